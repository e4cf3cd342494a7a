/*
 * Binds the logout dialog's layout, which has no variables. mapBindings fills five slots: the root
 * card at slot 0, and the views with ids tv_title, ivClose, btnCancel and btnLogout at slots 1 to
 * 4. The constructor passes these views to the base class, clears the card's binding tag,
 * registers this binding on the root and requests a first rebind. executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class DialogLogoutBindingImpl extends DialogLogoutBinding  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	private final androidx.cardview.widget.CardView rootCard;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	/**
	 * -1 is replaced by 1 when the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = new SparseIntArray();
		
		
		viewIdMap.put(R.id.btnCancel, 3);
		
		
		viewIdMap.put(R.id.btnLogout, 4);
		
		
		viewIdMap.put(R.id.ivClose, 2);
		
		
		viewIdMap.put(R.id.tv_title, 1);
		
		
	}
	
	
	public DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
	}
	
	private DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor takes cancel, logout, close icon and title in that order, so the
		// slots passed are 3, 4, 2 and 1.
		super(bindingComponent, root, 0, 
		(android.widget.TextView)bindings[3],
		(android.widget.TextView)bindings[4],
		(android.widget.ImageView)bindings[2],
		(android.widget.TextView)bindings[1]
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
