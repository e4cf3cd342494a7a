/*
 * Holds the views of a dialog layout for the code that shows it: one close icon and eight cards,
 * each stored once at construction in a final field. A subclass maps the layout's views and passes
 * them to the constructor, which hands the root and field count to ViewDataBinding before storing
 * each view. The title TextView arrives as the last argument but is dropped, so no caller can
 * reach it through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the close button and eight theme cards as public final fields.
 */
public abstract class DialogThemeBinding extends ViewDataBinding {

    /**
     * Each field takes the view passed at the same argument position, so which layout view lands
     * here depends only on the order the subclass passes them.
     */
    public final ImageView closeButton;
    public final CardView themeOneCard;
    public final CardView themeTwoCard;
    public final CardView themeThreeCard;
    public final CardView themeFourCard;
    public final CardView themeFiveCard;
    public final CardView themeSixCard;
    public final CardView themeSevenCard;
    public final CardView themeEightCard;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields. Callers pass the
     * views already cast from the mapped bindings.
     */
    protected DialogThemeBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView closeButton,
                                       CardView themeOneCard, CardView themeTwoCard,
                                       CardView themeThreeCard, CardView themeFourCard,
                                       CardView themeFiveCard, CardView themeSixCard,
                                       CardView themeSevenCard, CardView themeEightCard,
                                       TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.themeOneCard = themeOneCard;
        this.themeTwoCard = themeTwoCard;
        this.themeThreeCard = themeThreeCard;
        this.themeFourCard = themeFourCard;
        this.themeFiveCard = themeFiveCard;
        this.themeSixCard = themeSixCard;
        this.themeSevenCard = themeSevenCard;
        this.themeEightCard = themeEightCard;
    }
}
