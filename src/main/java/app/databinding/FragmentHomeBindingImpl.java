/*
 * Binds the home fragment layout, whose only variable is a HomeViewModel; setting it marks the
 * binding dirty, and executeBindings passes the model's pagerAdapter to the view pager. Two
 * included layouts, a progress view and a not-found view, have their own bindings. Invalidation,
 * lifecycle owner, pending checks and binding passes are all forwarded to them so parent and
 * children stay in step. Dirty bit 1 marks a new item and bit 2 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.HomeViewModel;

import com.google.android.material.tabs.TabLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: the progress layout is included inside the view at slot 1 with its
        // binding in slot 4, and the not-found layout sits inside slot 2 with its binding in slot
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"layout_progress"}
            , new int[] {4}
            , new int[] {R.layout.layout_progress});
        sIncludes.setIncludes(2
            , new String[] {"layout_not_found"}
            , new int[] {5}
            , new int[] {R.layout.layout_not_found});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 6);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Included-layout bindings; they must be assigned before invalidateAll runs at the end of the
     * constructor, because it dereferences both.
     */
    private final app.databinding.LayoutProgressBinding mboundView01;
    private final app.databinding.LayoutNotFoundBinding mboundView02;

    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 1, 6 and 3 go to the base class in that order, and slot 0 is the root LinearLayout.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TabLayout) bindings[6]
            , (ViewPager) bindings[3]
            );
        this.tabContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (app.databinding.LayoutProgressBinding) bindings[4];
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (app.databinding.LayoutNotFoundBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 2 and drops any pending item bit; this is harmless because executeBindings
     * tests both bits together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets item bit 1, notifies observers of the bindable property with id 12 and schedules a
     * rebind; a null item is accepted.
     */
    @Override
    public void setItem(HomeViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setItem during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.adapter.TabPagerAdapter itemPagerAdapter = null;
        HomeViewModel item = mItem;

        // Mask 3 covers a new item or a full invalidate. A null item leaves the adapter null, and
        // null is then passed to the pager helper. The model's pagerAdapter is read only here, so
        // a later change to it shows up only after another setItem or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemPagerAdapter = item.pagerAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.binding.PagerBindings.setPagerAdapter(this.viewPager, itemPagerAdapter);
        }
        // Included layouts are bound after this binding's own views.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
