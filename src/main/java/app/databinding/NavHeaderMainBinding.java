/*
 * Concrete header binding that shows either the title view or the phone-number view, depending on
 * whether header info is set. The constructor maps the layout's views into fields, then marks
 * everything dirty. setHeaderInfo sets a dirty bit and requests a rebind, and executeBindings
 * later takes and clears the dirty bits and pushes visibility and text to the views. The dirty
 * flags are read and written only inside synchronized(this) blocks, so setter and binding calls
 * share them under one lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.response.msisdn.MsisdnInfo;
import biz.brimenix.ringtone.R;

public class NavHeaderMainBinding extends NavHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    /**
     * Starting with all bits set makes hasPendingBindings report true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public NavHeaderMainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a four-slot array: slot 0 is the root layout, slots 1 and 2 are the tagged text
        // views, and slot 3 is the image found through sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    private NavHeaderMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used to locate these views once they are mapped.
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh because executeBindings tests the mask 0x3, which
                // also covers the headerInfo bit 0x1.
                mDirtyFlags = 0x2L;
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
    public void setHeaderInfo(@Nullable MsisdnInfo headerInfo) {
        this.headerInfo = headerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setHeaderInfo call that
            // arrives mid-binding sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsisdnInfo headerInfo = this.headerInfo;
        int headerInfoTitleVisibility = 0;
        java.lang.String headerInfoMsisdn = null;
        int headerInfoSubtitleVisibility = 0;
        boolean headerInfoNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                    // read headerInfo == null
                    headerInfoNull = (headerInfo) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(headerInfoNull) {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // With no header info the number stays null, so setText below empties the subtitle
                // view.
                if (headerInfo != null) {
                        // read headerInfo.msisdn
                        headerInfoMsisdn = headerInfo.msisdn;
                }
            // the title shows only without header info, the number only with it
            headerInfoTitleVisibility = ((headerInfoNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            headerInfoSubtitleVisibility = ((headerInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with headerInfo null the login view is VISIBLE and the subtitle is GONE with
        // empty text, and with info set the login view is GONE and the subtitle shows info.msisdn.
        if ((dirtyFlags & 0x3L) != 0) {
                this.loginButton.setVisibility(headerInfoTitleVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, headerInfoMsisdn);
                this.subtitleText.setVisibility(headerInfoSubtitleVisibility);
        }
    }

    static {
        sViewIds = new SparseIntArray();
        // The image has no binding tag in the layout, so its id is mapped to slot 3 for
        // mapBindings to find.
        sViewIds.put(R.id.img_profile, 3);
    }

}
