/*
 * Concrete binding for the phone number layout. The public constructor maps the inflated tree into
 * an array, and the private one casts the slots into the parent's view fields and schedules a
 * first bind. No variables are bound, so the single dirty bit only tracks whether a bind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class LayoutMobileNumberBindingImpl extends LayoutMobileNumberBinding  {

	
	
	
	
	
	///// View Variables Start //////
	
	private final android.widget.LinearLayout rootLayout;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each layout id to its slot in the bindings array. Slot 0 is the root, so the input,
	 * button and progress bar take slots 1, 2 and 3.
	 */
	private static final SparseIntArray viewIdMap;

	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = new SparseIntArray();
		
		
		viewIdMap.put(R.id.etPhoneNumber, 1);
		
		
		viewIdMap.put(R.id.btnSendOTP, 2);
		
		
		viewIdMap.put(R.id.progress_bar_number, 3);
		
		
	}
	
	
	public LayoutMobileNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root plus the three mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
	}
	
	private LayoutMobileNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(android.widget.TextView)bindings[2],
		(android.widget.EditText)bindings[1],
		(android.widget.ProgressBar)bindings[3]
		);
		this.rootLayout = (android.widget.LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		

		
		
		
		setRootTag(root);
		// Sets dirtyFlags to 1, so hasPendingBindings stays true until executeBindings clears it.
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
