package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.p.j_2;
import com.bumptech.glide.load.r.d.i_2;
import com.bumptech.glide.load.r.d.y;
import com.bumptech.glide.q.f_2;

public class ImageLoader {

    public static void loadImage(ImageView view, String url, Drawable placeHolder, Drawable error) {
        // Options are built fresh on each call, so one view's placeholder or error drawable never
        // carries over to another.
        f_2 option = new f_2()
                .d()
                .e0(placeHolder)
                .l(error)
                .r0(new i_2(), new y(15))
                .h(j_2.c)
                .f0(com.bumptech.glide.f_2.HIGH);

        com.bumptech.glide.b_2
                .t(view.getContext())
                .s(url)
                .b(option)
                .F0(view);
    }

}
