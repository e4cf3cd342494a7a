/*
 * Binds the login layout. mapBindings fills six slots by binding tag and by view id, and builds
 * the two nested layouts into slots 3 and 4 as bindings of their own. This binding owns both
 * nested bindings. It forwards the lifecycle owner and invalidation to them, counts their pending
 * work as its own, and runs their bindings after it clears its own flags.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import biz.brimenix.ringtone.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Each setIncludes call names a container slot, then the include's tag, target slot and
        // layout: slot 1 holds the mobile-number layout at slot 3, and slot 2 holds the OTP layout
        // at slot 4.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1,
                new String[]{"layout_mobile_number"},
                new int[]{3},
                new int[]{R.layout.layout_mobile_number});
        includes.setIncludes(2,
                new String[]{"layout_otp_verification"},
                new int[]{4},
                new int[]{R.layout.layout_otp_verification});
    }

    static {
        viewIdMap = new SparseIntArray();
        // appTitle is found by its id and placed in slot 5.
        viewIdMap.put(R.id.appTitle, 5);

    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits are set here until the constructor's invalidateAll call writes 4.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
                        @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        includes,
                        viewIdMap));
    }

    private ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
                         @NonNull View root,
                         @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (TextView) bindings[5],
                (LayoutMobileNumberBinding) bindings[3],
                (LayoutOtpVerificationBinding) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2]);

        // Clears the binding tags that mapBindings used to find these views.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * The included bindings get the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftIncluded.setLifecycleOwner(lifecycleOwner);
        this.rightIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.leftIncluded);
        executeBindingsOn(this.rightIncluded);
    }

    /**
     * Returns true if this binding's own flags or either included binding has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftIncluded.hasPendingBindings()) {
            return true;
        }
        if (this.rightIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Marks this binding and both included ones dirty, then asks for a single rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.leftIncluded.invalidateAll();
        this.rightIncluded.invalidateAll();
        super.requestRebind();
    }

}
