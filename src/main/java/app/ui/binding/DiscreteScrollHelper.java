/*
 * Static helpers that configure a DiscreteScrollView: one installs a scaling transformer for the
 * items, the other sets how long an item transition takes.
 */
package app.ui.binding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DiscreteScrollHelper {
    public static void applyTransformer(DiscreteScrollView view, float closeValue, float farValue) {
        com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder builder = new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder();
        // The item at the centre is drawn at closeValue and items further away shrink toward
        // farValue, each scaling about its own centre.
        builder.setMaxScale(closeValue);
        builder.setMinScale(farValue);
        builder.setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER);
        builder.setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER);
        view.setItemTransformer(builder.build());
    }

    public static void setTransitionTime(DiscreteScrollView view, int time) {
        view.setItemTransitionTimeMillis(time);
    }
}
