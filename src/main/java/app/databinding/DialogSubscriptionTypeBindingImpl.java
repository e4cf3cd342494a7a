/*
 * Concrete binding for the subscription-type dialog, which has no bindable variables. The
 * constructor locates the views through mapBindings, and the dirty flag only records whether a
 * rebind pass is due: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;

public class DialogSubscriptionTypeBindingImpl extends DialogSubscriptionTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    /**
     * Starts at -1, so the binding counts as pending from creation; any non-zero value means a
     * pass is due.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView rootCard;

    /**
     * Walks the root's view tree into a four-slot array: slot 0 is the root card, and slots 1 to 3
     * come from the id map in the static block.
     */
    public DialogSubscriptionTypeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    /**
     * Each cast must match the view type found in its slot, or construction throws
     * ClassCastException.
     */
    private DialogSubscriptionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Maps each view id to its slot in the bindings array; an id that is missing from the
        // inflated layout leaves its slot null.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_title, 1);
        sViewIds.put(R.id.ivClose, 2);
        sViewIds.put(R.id.rv_subscription_type, 3);
    }

}
