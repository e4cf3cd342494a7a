/*
 * Declares the data-binding base for a library song row. It keeps the row's Song, a CategoryTab,
 * two kinds of listener and a position in protected fields, and exposes six row views as final
 * fields that the constructor sets once. RowLibraryBindingImpl fills in the abstract setters: each
 * one records its value, marks it dirty and requests a rebind. setSong, setActionListener and
 * setCategoryTab only forward to setItem, setCategoryListener and setItemPosition.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public abstract class RowLibraryBinding extends ViewDataBinding {
  protected app.model.response.song.Song mItem;

  /**
   * Holds a CategoryTab, not a listener; setItemPosition writes it, and the row-click handler
   * passes it on as the third argument of onCategoryAction.
   */
  protected CategoryTab mItemListener;

  protected biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener mItemListener2;

  protected Integer mPosition;

  protected CategoryActionListener mCategoryListener;

  public final CardView cardView;

  public final ImageView favoriteIcon;

  public final ImageView moreIcon;

  public final ImageView playIcon;

  public final ProgressBar progressBar;

  public final ImageView thumbnail;

  protected RowLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView favoriteIcon, ImageView moreIcon, ImageView playIcon,
      ProgressBar progressBar, ImageView thumbnail, LinearLayout llControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.favoriteIcon = favoriteIcon;
    this.moreIcon = moreIcon;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
  }

  public abstract void setItem(app.model.response.song.Song item);

  public abstract void setItemPosition(CategoryTab categoryTab);

  public abstract void setItemListener(biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener categoryItemListener);

  public abstract void setPosition(Integer position);

  public abstract void setCategoryListener(
      CategoryActionListener categoryActionListener);

  /**
   * The names CategoryAdapter binds every row with.
   */
  public void setSong(app.model.response.song.Song song) {
    setItem(song);
  }

  public void setActionListener(CategoryActionListener listener) {
    setCategoryListener(listener);
  }

  /**
   * Forwards to setItemPosition, so the tab ends up in mItemListener.
   */
  public void setCategoryTab(CategoryTab categoryTab) {
    setItemPosition(categoryTab);
  }
}
