package app.ui.binding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DiscreteScrollHelper {
    /**
     * Both pivots are fixed to CENTER; only closeValue and farValue change from call to call.
     */
    public static void applyTransformer(DiscreteScrollView view, float closeValue, float farValue) {
        com.yarolegovich.discretescrollview.g.c_2.a_2 builder = new com.yarolegovich.discretescrollview.g.c_2.a_2();
        builder.c(closeValue);
        builder.d(farValue);
        builder.e(com.yarolegovich.discretescrollview.g.b_2.b_3.CENTER);
        builder.g(com.yarolegovich.discretescrollview.g.b_2.c_2.CENTER);
        view.setItemTransformer(builder.b());
    }

    /**
     * time is in milliseconds and is handed to the view unchanged.
     */
    public static void setTransitionTime(DiscreteScrollView view, int time) {
        view.setItemTransitionTimeMillis(time);
    }
}
