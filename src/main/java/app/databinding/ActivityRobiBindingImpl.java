/*
 * Binds the Robi screen's layout, which has no variables. mapBindings fills four slots: slot 0 is
 * the root relative layout, and slots 1 to 3 are the views with ids webView, ivClose and progress.
 * The constructor passes those views to the base class, clears the root's tag, registers itself on
 * the root and requests a first rebind. That rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class ActivityRobiBindingImpl extends ActivityRobiBinding  {

	
	
	
	
	///// View Variables Start //////
	
	private final android.widget.RelativeLayout rootLayout;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	/**
	 * All bits are set until invalidateAll in the constructor replaces this with 1.
	 */
	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = new SparseIntArray();
		
		
		viewIdMap.put(R.id.webView, 1);
		
		
		viewIdMap.put(R.id.ivClose, 2);
		
		
		viewIdMap.put(R.id.progress, 3);
		
		
	}
	
	
	public ActivityRobiBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
	}
	
	/**
	 * The base constructor takes the image view, progress bar and web view in that order, so the
	 * slots passed are 2, 3 and 1.
	 */
	private ActivityRobiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(android.widget.ImageView)bindings[2],
		(android.widget.ProgressBar)bindings[3],
		(android.webkit.WebView)bindings[1]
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
