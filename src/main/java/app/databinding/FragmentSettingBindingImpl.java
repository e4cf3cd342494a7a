/*
 * Binds the settings layout, which has no variables. mapBindings fills a seven-slot array from the
 * id map, the constructor hands six of those views to FragmentSettingBinding, and the dirty flag
 * only marks whether a rebind pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

	
	
	
	
	
	///// View Variables Start //////
	
	private final android.widget.LinearLayout rootLayout;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	/**
	 * Starts at -1, so the binding reports pending work until its first pass.
	 */
	private long dirtyFlags = -1L;
	
	static {
		
		// Slot assignments: theme row 1, theme icon 2, language row 3, language icon 4,
		// unsubscribe row 5, unsubscribe icon 6; slot 0 is the root LinearLayout.
		viewIdMap = new SparseIntArray();
		
		
		viewIdMap.put(R.id.llTheme, 1);
		
		
		viewIdMap.put(R.id.iv_theme, 2);
		
		
		viewIdMap.put(R.id.ll_language, 3);
		
		
		viewIdMap.put(R.id.iv_language, 4);
		
		
		viewIdMap.put(R.id.ll_unsubscribe, 5);
		
		
		viewIdMap.put(R.id.iv_unsubscribe, 6);
		
		
	}
	
	
	public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
	}
	
	/**
	 * Icons are passed from slots 4, 2 and 6 and rows from slots 3, 1 and 5, which matches the
	 * base constructor's language, theme, unsubscribe order.
	 */
	private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(android.widget.ImageView)bindings[4],
		(android.widget.ImageView)bindings[2],
		(android.widget.ImageView)bindings[6],
		(android.widget.RelativeLayout)bindings[3],
		(android.widget.RelativeLayout)bindings[1],
		(android.widget.RelativeLayout)bindings[5]
		);
		this.rootLayout = (android.widget.LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		

		
		
		
		// Stores this binding on the root view so it can be looked up from that view later.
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

	/**
	 * Only resets the flag, since no view depends on a variable.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		

	}
	
	////// Init Binding End ////////	

	
	
	
	
    
}
