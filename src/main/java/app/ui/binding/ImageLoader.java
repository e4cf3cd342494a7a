/*
 * Loads an image from a URL into an ImageView with Glide, showing the given placeholder while
 * loading and the error drawable if loading fails.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static void loadImage(ImageView view, String url, Drawable placeHolder, Drawable error) {
        // The image is cropped to fill the view and given corners of radius 15 pixels. The fetched
        // source data is cached on disk, and the request runs at high priority.
        RequestOptions option = new RequestOptions()
                .centerCrop()
                .placeholder(placeHolder)
                .error(error)
                .transform(new CenterCrop(), new RoundedCorners(15))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(com.bumptech.glide.Priority.HIGH);

        com.bumptech.glide.Glide
                .with(view.getContext())
                .load(url)
                .apply(option)
                .into(view);
    }

}
