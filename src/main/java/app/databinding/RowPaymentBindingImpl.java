/*
 * Shows a ServiceItem's name in a row's title text and passes clicks on that text back to a
 * handler. Each setter stores its variable, marks a bit in dirtyFlags and asks the library for a
 * rebind. executeBindings takes and clears those bits under the object lock, then updates only the
 * views that depend on them. The click path goes through a PositionClickListener that holds this
 * object as its callback, so onItemClick reads the model and handler current at click time. The
 * constructor ends with invalidateAll, so the first pass also attaches the click listener.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.response.service.ServiceItem;
import app.ui.listener.OnItemLoadedListener;
import app.ui.listener.PositionClickListener;

public class RowPaymentBindingImpl extends RowPaymentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the model, bit 2 the handler and bit 4 a full pass. The starting value of -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RowPaymentBindingImpl(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The count of 2 sizes the bindings array: index 0 holds the root layout and index 1 the
        // title text.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        includes,
                        viewIdMap));
    }

    private RowPaymentBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The callback id 1 reaches onItemClick, which ignores it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setHandler(@Nullable OnItemLoadedListener item) {
        this.handler = item;
        synchronized (this) {
            // No mask in executeBindings selects bit 2 alone, so a new handler changes no view. It
            // only matters when onItemClick reads it.
            dirtyFlags |= 2L;

        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setModel(@Nullable ServiceItem item) {
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 1L;

        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View sender) {
        // A null model is passed to the handler unchanged.
        ServiceItem model = this.model;
        OnItemLoadedListener handler = this.handler;

        boolean isListenerNotNull = handler != null;

        if (isListenerNotNull) {
            handler.onItemLoaded(model);
        }
    }

    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        // Copying and zeroing the bits inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and none are lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        java.lang.String stringValueName = null;
        ServiceItem model = this.model;
        // Mask 5 is bits 1 and 4. After only setModel the flags are 1: 1&5 is 1, so the text
        // updates, but 1&4 is 0, so the click listener is not attached again.
        if ((dirtyFlags & 5L) != 0) {

            // With a null model the name stays null, and setText is given null.
            if (model != null) {
                // read model.name
                stringValueName = model.name;
            }
        }
        if ((dirtyFlags & 4L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stringValueName);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops pending bits 1 and 2. Bit 4 still passes
            // mask 5, so the title is read again anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

}
