/*
 * Declares the binding for a subscription history row. It holds one title text view and two
 * bindable variables, the item and a presenter, whose setters the concrete binding supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OnResultListener;
import app.model.response.subscriptionhistory.SubscriptionHistory;

public abstract class RowSubscriptionTypeBinding extends ViewDataBinding {

    @Bindable
    protected SubscriptionHistory item;
    @Bindable
    protected OnResultListener presenter;
    @NonNull
    public final TextView titleText;

    /**
     * The title view arrives already resolved from the layout, and the constructor stores it
     * unchanged.
     */
    protected RowSubscriptionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setPresenter(@Nullable OnResultListener presenter);

    public abstract void setItem(@Nullable SubscriptionHistory item);

}
