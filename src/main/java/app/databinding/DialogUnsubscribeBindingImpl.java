/*
 * Builds the binding for a dialog with no bound variables. The public constructor maps the root's
 * views into five slots, and the private one casts slots 1 to 4 into the parent's fields and keeps
 * the root card. Because nothing is bound, a pass only clears mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings zeroes it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class DialogUnsubscribeBindingImpl extends DialogUnsubscribeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root CardView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnLogout, 4);
    }

    private final CardView mboundView0;

    /**
     * Starts with every bit set until invalidateAll narrows it to the single flag 1.
     */
    private long mDirtyFlags = -1L;

    public DialogUnsubscribeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUnsubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: cancel (3), logout (4),
        // close (2), title (1).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // The root's tag is cleared once it has been mapped, then setRootTag links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Zero is the value hasPendingBindings treats as no pending work.
            mDirtyFlags = 0;
        }
    }
}
