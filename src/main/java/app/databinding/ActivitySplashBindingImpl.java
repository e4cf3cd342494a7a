/*
 * Binds the splash layout, which has no variables. mapBindings fills two slots: the root relative
 * layout at slot 0 and the view with id progress at slot 1, which goes to the base class as the
 * loading-dots view. The constructor clears the root's binding tag, sets this binding as the
 * root's tag and calls invalidateAll to request a rebind. executeBindings only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.widget.ViewLoadingDotsGrow;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

	
	
	
	
	
	///// View Variables Start //////
	
	private final android.widget.RelativeLayout rootLayout;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	/**
	 * All bits are set at first; invalidateAll in the constructor replaces this with 1.
	 */
	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = new SparseIntArray();
		
		
		viewIdMap.put(R.id.progress, 1);
		
		
	}
	
	
	public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
	}
	
	private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(ViewLoadingDotsGrow)bindings[1]
		);
		this.rootLayout = (android.widget.RelativeLayout)bindings[0];
		this.rootLayout.setTag(null);
		

		
		
		
		setRootTag(root);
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
