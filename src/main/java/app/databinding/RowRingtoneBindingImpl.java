/*
 * Loads a Song's songThumb into the cover image of a card row and handles no clicks. setRingtone
 * stores the song, sets bit 2 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and reloads the image whenever bit 2 or bit 4 is set. The constructor calls
 * invalidateAll, so a first load happens before any song is set.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import app.ui.binding.ImageLoader;
import biz.brimenix.ringtone.R;

public class RowRingtoneBindingImpl extends RowRingtoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    @NonNull
    private final CardView cardView;
    /**
     * Bit 2 marks the ringtone and bit 4 a full pass. invalidateAll replaces the starting value of
     * -1 with 4.
     */
    private long dirtyFlags = -1L;

    public RowRingtoneBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // The two bound views are the card at index 0 and the cover image at index 1.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        includes,
                        viewIdMap));
    }

    private RowRingtoneBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1]);

        this.coverImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setRingtone(@Nullable Song item) {
        this.ringtone = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen in one lock, so bits set by a concurrent setter are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        java.lang.String stringValueSongThumb = null;
        Song ringtone = this.ringtone;
        // Mask 6 is bits 2 and 4. setRingtone gives 2, and 2&6 is 2, so the image reloads.
        // invalidateAll gives 4, and 4&6 is 4, so it also reloads.
        if ((dirtyFlags & 6L) != 0) {

            // A null song leaves the URL null, and that null is passed to ImageLoader.
            if (ringtone != null) {
                // read ringtone.songThumb
                stringValueSongThumb = ringtone.songThumb;
            }
        }
        if ((dirtyFlags & 6L) != 0) {

            // Both drawable arguments are the same place_holder resource, each fetched again from
            // the image's context on every pass.
            ImageLoader.loadImage(this.coverImage, stringValueSongThumb, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.place_holder), AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.place_holder));
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

}
