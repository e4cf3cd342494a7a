/*
 * Binds the refer dialog's layout, which has no variables. mapBindings fills three slots: the root
 * card at slot 0, and the views with ids ivClose and btnShare at slots 1 and 2. The constructor
 * passes slot 2 as the base class's text view and slot 1 as its image. It then clears the card's
 * tag, registers on the root and requests a first rebind; executeBindings only clears mDirtyFlags.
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

import biz.brimenix.ringtone.R;

public class DialogReferBindingImpl extends DialogReferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView rootCard;

    public DialogReferBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root card plus the two views mapped in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private DialogReferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
        // Filled during class initialization, before any constructor hands sViewIds to
        // mapBindings: ivClose goes to slot 1 and btnShare to slot 2.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ivClose, 1);
        sViewIds.put(R.id.btnShare, 2);
    }

}
