/*
 * Shows a SubscriptionHistory's title in a row's title text and sends clicks on that text to an
 * OnResultListener presenter. The two setters store their value, set a dirty bit and request a
 * rebind. executeBindings clears the bits under the lock, refreshes the title on the item bit or a
 * full pass, and attaches the click listener only on a full pass. Clicks reach onItemClick through
 * a PositionClickListener built with this object, and onItemClick hands the current item to the
 * presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OnResultListener;
import app.model.response.subscriptionhistory.SubscriptionHistory;
import app.ui.listener.PositionClickListener;

public class RowSubscriptionTypeBindingImpl extends RowSubscriptionTypeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    // 0x1: item changed, 0x2: presenter changed, 0x4: initial binding
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallback1;

    public RowSubscriptionTypeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root layout at index 0 and the title text at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }

    private RowSubscriptionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending item or presenter bits, but 0x4 passes mask 0x5,
                // so the title is still read again.
                mDirtyFlags = 0x4L;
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
    public void setPresenter(@Nullable OnResultListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // executeBindings has no mask that selects 0x2, so a new presenter redraws nothing and
            // is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable SubscriptionHistory item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one lock keeps bits that a setter sets during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        SubscriptionHistory item = this.item;

        // Mask 0x5 joins the item bit and the full pass. After only setItem the flags are 0x1, so
        // the title updates, and 0x1&0x4 is 0, so the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view){
        // item
        SubscriptionHistory item = this.item;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        OnResultListener presenter = this.presenter;

        // A null presenter ignores the click. A null item is passed to onResult as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onResult((item));
        }
    }

}
