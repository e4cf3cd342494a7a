/*
 * Concrete binding for the verification layout. The id table gives each view a slot, the public
 * constructor maps the tree into six slots, and the private one casts them into the parent's
 * fields and keeps the root LinearLayout. No variables are bound, so the dirty flag only marks a
 * pending bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class LayoutOtpVerificationBindingImpl extends LayoutOtpVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public LayoutOtpVerificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private LayoutOtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the slots through sViewIds: btnResend is 4 and becomes resendButton, btnVerify 2
        // becomes verifyButton, etOTP 1 becomes otpInput, progress_bar_otp 3 becomes
        // verifyProgress and tv_countDown 5 becomes countDownText.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (EditText) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first bind.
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
            // Clearing the flag is all a bind does here, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.etOTP, 1);
        sViewIds.put(R.id.btnVerify, 2);
        sViewIds.put(R.id.progress_bar_otp, 3);
        sViewIds.put(R.id.btnResend, 4);
        sViewIds.put(R.id.tv_countDown, 5);
    }
}
