/*
 * Binds the loading dialog's layout, which has no variables. mapBindings fills two slots: the root
 * card at slot 0 and the view with id progress_barr at slot 1, which is passed to the base
 * constructor. The constructor then clears the card's binding tag, makes this binding the root's
 * tag and calls invalidateAll so that a rebind is requested. executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding  {

	
	
	
	
	
	///// View Variables Start //////
	
	
	private final androidx.cardview.widget.CardView rootCard;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = new SparseIntArray();
		
		
		viewIdMap.put(R.id.progress_barr, 1);
		
		
	}
	
	
	public DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Uses two slots: 0 for the root card and 1 for progress_barr.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
	}
	
	private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(android.widget.ProgressBar)bindings[1]
		);
		this.rootCard = (androidx.cardview.widget.CardView)bindings[0];
		this.rootCard.setTag(null);
		

		
		
		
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
