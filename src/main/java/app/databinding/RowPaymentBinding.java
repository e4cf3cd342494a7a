/*
 * Declares the one text view and the two bindable variables of a service row;
 * RowPaymentBindingImpl writes the model's name into titleText and, when that text is clicked,
 * passes the model to handler.onItemLoaded unless handler is null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.response.service.ServiceItem;
import app.ui.listener.OnItemLoadedListener;

/**
 * Base for a single text row showing a service item's name. The handler receives the item on
 * click.
 */
public abstract class RowPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    protected ServiceItem model;
    /**
     * Read only at click time, so changing it updates no view.
     */
    @Bindable
    protected OnItemLoadedListener handler;

    protected RowPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setModel(@Nullable ServiceItem item);

    public abstract void setHandler(@Nullable OnItemLoadedListener item);

}
