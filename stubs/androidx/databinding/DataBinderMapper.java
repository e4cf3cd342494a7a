// Stands in for androidx.databinding.DataBinderMapper of androidx.databinding:databinding-runtime, which is not
// served: the type of the per-module tables from layout id to binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding of a layout it knows, or returns null for a layout it does not know.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                                  View[] views, int layoutId);

    /** Mappers of the modules this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
