/*
 * Binds the ringtone list fragment layout, which has no variables of its own. Its work is to hold
 * a progress layout and a not-found layout as included child bindings and keep them in step.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each forward to both
 * children, and the local dirty flag only records that a pass is due.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;

public class FragmentRingtoneListBindingImpl extends FragmentRingtoneListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Six slots in all: the progress layout is included inside the view at slot 1 with its
        // binding in slot 3, and the not-found layout sits inside slot 2 with its binding in slot
        // 4.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1,
                new String[]{"layout_progress"},
                new int[]{3},
                new int[]{R.layout.layout_progress});
        includes.setIncludes(2,
                new String[]{"layout_not_found"},
                new int[]{4},
                new int[]{R.layout.layout_not_found});
    }

    static {
        // The recycler view is found by id and lands in slot 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_category, 5);

    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Child bindings are assigned in the constructor before invalidateAll, which dereferences
     * both.
     */
    private final LayoutProgressBinding progressLayout;
    private final LayoutNotFoundBinding notFoundLayout;
    private long dirtyFlags = -1L;

    public FragmentRingtoneListBindingImpl(@NonNull DataBindingComponent bindingComponent,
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

    /**
     * Slots 2, 1 and 5 go to the base class in that order, and slot 0 is the root layout.
     */
    private FragmentRingtoneListBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root,
                                    @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[5]);

        // Clears the tags of the bound views once they have been located.
        this.progressContainer.setTag(null);
        this.notFoundContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (LayoutProgressBinding) bindings[3];
        setContainedBinding(this.progressLayout);
        this.notFoundLayout = (LayoutNotFoundBinding) bindings[4];
        setContainedBinding(this.notFoundLayout);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Hands the same lifecycle owner to both included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.notFoundLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the flag without reading it, since no view here depends on it, then runs both
     * children's pending bindings.
     */
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.notFoundLayout);
    }

    /**
     * Also returns true while either child binding has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.notFoundLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Sets bit 1, invalidates both children and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.progressLayout.invalidateAll();
        this.notFoundLayout.invalidateAll();
        super.requestRebind();
    }

}
