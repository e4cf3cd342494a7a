// Stands in for Pivot of com.yarolegovich:discrete-scrollview, which is not served here: where an
// item is scaled from.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        LEFT(0f), CENTER(0.5f), RIGHT(1f);

        private final float fraction;

        X(float fraction) {
            this.fraction = fraction;
        }

        void setOn(View view) {
            view.setPivotX(view.getWidth() * fraction);
        }
    }

    public enum Y {
        TOP(0f), CENTER(0.5f), BOTTOM(1f);

        private final float fraction;

        Y(float fraction) {
            this.fraction = fraction;
        }

        void setOn(View view) {
            view.setPivotY(view.getHeight() * fraction);
        }
    }
}
