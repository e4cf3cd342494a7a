/*
 * Declares the cover image and the song variable of a cover card; RowRingtoneBindingImpl stores
 * the song in setRingtone, marks it dirty, and on the next binding pass loads its songThumb URL
 * into coverImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;

/**
 * Base for a cover image card showing a song's thumbnail.
 */
public abstract class RowRingtoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @Bindable
    protected Song ringtone;

    protected RowRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

    public abstract void setRingtone(@Nullable Song item);

}
