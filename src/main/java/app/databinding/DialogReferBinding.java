/*
 * Base type for the refer dialog's binding. It stores the title text view and the icon image as
 * public final fields, and passes the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReferBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    protected DialogReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView titleText,
                                       ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
