/*
 * Base type for the subscription dialog's binding. It keeps the icon image and the recycler list
 * as public final fields, and passes the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerList;

    protected DialogSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView iconImage, RecyclerView recyclerList,
                                           TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
    }
}
