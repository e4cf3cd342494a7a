/*
 * Concrete binding for the layout with no exposed views. It maps only the root LinearLayout,
 * stores it and schedules one bind. Nothing is bound, so that bind only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutNotFoundBindingImpl extends LayoutNotFoundBinding  {

	
	
	
	
	
	
	
	
	
	
	
	private final android.widget.LinearLayout rootLayout;

	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;

	private long dirtyFlags = -1L;
	
	static {
		
		// No id or include maps are needed, because nothing besides the root is looked up.
		viewIdMap = null;
		
		
		includes = null;
		
		
	}
	
	
	public LayoutNotFoundBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot, holding the root at index 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
	}
	
	private LayoutNotFoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.rootLayout = (android.widget.LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		

		
		
		
		setRootTag(root);
		// Sets dirtyFlags to 1, so hasPendingBindings reports true until the first executeBindings
		// clears it.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		

	}
	
	////// Init Binding End ////////	

	
	
	
	
    
}
