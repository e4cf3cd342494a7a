/*
 * Declares a category row binding with five bindable variables, six view references and abstract
 * setters that a subclass fills in. The constructor stores the views once. The five concrete set
 * methods at the end each pass their argument unchanged to one abstract setter, so both names
 * reach the same subclass logic and the same protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

/**
 * Base for a category card with four images, a progress bar and five bindable variables; the
 * setters are left to a subclass.
 */
public abstract class RowFreeBinding extends ViewDataBinding {

    /**
     * Written by setCategoryDetail, which setCategoryTab forwards to.
     */
    @Bindable
    protected CategoryTab categoryDetail;
    /**
     * Holds a Song, written through setCategoryLabel whenever setSong is called.
     */
    @Bindable
    protected Song categoryLabel;
    /**
     * A boxed Integer, so null is a valid value distinct from zero.
     */
    @Bindable
    protected Integer categoryCount;
    /**
     * Written through setCategoryItem, the target of setItemListener.
     */
    @Bindable
    protected CategoryItemListener categoryItem;
    /**
     * Written through setCategoryExtra, the target of setActionListener.
     */
    @Bindable
    protected CategoryActionListener categoryExtra;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView imageFour;

    /**
     * extraLayout is accepted here but no field keeps it.
     */
    protected RowFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView rootCard,
                              ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                              ProgressBar progressBar,
                              ImageView imageFour, LinearLayout extraLayout) {
        // The base must be set up before any field is assigned, as Java requires the super call
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.progressBar = progressBar;
        this.imageFour = imageFour;
    }

    /**
     * All five setters accept null.
     */
    public abstract void setCategoryItem(@Nullable CategoryItemListener categoryItem);

    public abstract void setCategoryExtra(@Nullable CategoryActionListener categoryExtra);

    public abstract void setCategoryLabel(@Nullable Song categoryLabel);

    public abstract void setCategoryDetail(@Nullable CategoryTab categoryDetail);

    public abstract void setCategoryCount(@Nullable Integer categoryCount);

    /**
     * The names CategoryAdapter binds every row with.
     */
    public void setSong(@Nullable Song song) {
        // Pure forwarding with no null check, so a null song reaches setCategoryLabel as null.
        setCategoryLabel(song);
    }

    public void setPosition(@Nullable Integer position) {
        // For example, setPosition(3) makes the same call as setCategoryCount(3).
        setCategoryCount(position);
    }

    public void setActionListener(@Nullable CategoryActionListener listener) {
        // Forwards to setCategoryExtra, filling the categoryExtra variable.
        setCategoryExtra(listener);
    }

    public void setItemListener(@Nullable CategoryItemListener listener) {
        // Forwards to setCategoryItem, filling the categoryItem variable.
        setCategoryItem(listener);
    }

    public void setCategoryTab(@Nullable CategoryTab categoryTab) {
        setCategoryDetail(categoryTab);
    }
}
