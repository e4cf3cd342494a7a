/*
 * Abstract holder for the ringtone preview screen. It keeps the carousel list, the included
 * ringtone-set binding, the arrow and action image buttons, a progress bar and two text views,
 * plus the bindable Song that the subclass's setRingtone stores and binds. The included binding is
 * registered as a child during construction, so its rebinds run through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
    @NonNull
    public final DiscreteScrollView ringtoneList;
    @NonNull
    public final LayoutRingtoneSetBinding ringtoneSetLayout;
    @NonNull
    public final ImageView notificationButton;
    @NonNull
    public final ImageView ringButton;
    @NonNull
    public final ImageView alarmButton;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView artistText;
    @NonNull
    public final TextView nameText;
    /**
     * Current ringtone, read by the subclass's binding pass; it may be null, in which case the
     * texts are cleared and the visibilities fall back to their defaults.
     */
    @Bindable
    protected Song ringtone;

    /**
     * Views are matched by parameter position, so a subclass must pass them in exactly this order.
     */
    protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DiscreteScrollView ringtoneList, LayoutRingtoneSetBinding ringtoneSetLayout
            , ImageView ivNext, ImageView ringButton, ImageView alarmButton
            , ImageView ivPrevious, ProgressBar progressBar, LinearLayout llMain
            , TextView artistText, TextView nameText, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ringtoneList = ringtoneList;
        this.ringtoneSetLayout = ringtoneSetLayout;
        // Makes the included ringtone-set binding a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.ringtoneSetLayout);
        // PreviewFragment's previousButton moves the carousel to the next index and its
        // notificationButton to the previous one: they are the next and previous arrows.
        this.notificationButton = ivPrevious;
        this.ringButton = ringButton;
        this.alarmButton = alarmButton;
        this.previousButton = ivNext;
        this.progressBar = progressBar;
        this.artistText = artistText;
        this.nameText = nameText;
    }

    public abstract void setRingtone(@Nullable Song item);

}
