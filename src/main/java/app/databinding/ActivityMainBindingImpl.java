/*
 * Binds the main screen, which has no variables. mapBindings fills a two-slot array: slot 0 is the
 * root drawer layout and slot 1 is the view with id nav_view, and the constructor passes both to
 * the base class. After clearing the root's tag and registering itself on the root, it calls
 * invalidateAll so that a rebind is requested. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import biz.brimenix.ringtone.R;

import com.google.android.material.navigation.NavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nav_view, 1);

    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll call sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 0 local fields because no observable values are bound here.
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (NavigationView) bindings[1]);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
