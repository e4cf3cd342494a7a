/*
 * Builds a binding over an inflated view tree. mapBindings fills a four-slot array by tag and view
 * id, and the private constructor passes the typed views to the base class and then marks a pass
 * as pending. No variables are bound, so a binding pass only clears mDirtyFlags, and
 * hasPendingBindings reports whether a pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class ActivityBkashBindingImpl extends ActivityBkashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the web view, close icon and progress bar, and the constructor casts
        // them in that order.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    private final RelativeLayout mboundView0;

    /**
     * Starts fully dirty until invalidateAll sets the single flag 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBkashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root RelativeLayout plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBkashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields or variables are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned; it narrows the -1 flags to 1 and
        // requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this 64-bit write visible to hasPendingBindings and executeBindings on
        // other threads.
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
            // No view is written; setting 0 makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
