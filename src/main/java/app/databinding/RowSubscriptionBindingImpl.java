/*
 * Shows a Subscription's title in the action view and its details in the subtitle, and reports
 * clicks on the action view. setItem and setListener store their values, set bits 1 and 2 and
 * request a rebind. executeBindings clears the bits under the lock and refreshes both texts on bit
 * 1 or 4, but attaches the click listener only on bit 4. onItemClick, reached through a
 * PositionClickListener that holds this object, passes the current item to the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.response.subscription.Subscription;
import app.ui.listener.OnDataListener;
import app.ui.listener.PositionClickListener;

public class RowSubscriptionBindingImpl extends RowSubscriptionBinding implements PositionClickListener.ItemClickCallback  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.TextView subtitleView;
	private final View.OnClickListener clickListener;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;

	/**
	 * Bit 1 is item, 2 listener and 4 a full pass.
	 */
	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = null;
		
		
		includes = null;
		
		
	}
	
	
	public RowSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Three views are mapped: root layout 0, subtitle 1 and action view 2, which goes to the
		// superclass.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}
	
	private RowSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(android.widget.TextView)bindings[2]
		);
		this.rootLayout = (android.widget.LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		

		
		this.subtitleView = (android.widget.TextView)bindings[1];
		this.subtitleView.setTag(null);
		this.actionView.setTag(null);
		
		
		setRootTag(root);
		this.clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replacing the bits with 4 is enough because 4 passes both masks in executeBindings.
			dirtyFlags = 4;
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
		final long dirtyFlagsTemp;
		synchronized (this) {
			dirtyFlagsTemp = dirtyFlags;
			dirtyFlags = 0;
		}
		
		Subscription item = this.item;
		String details = null;
		String title = null;
		// Mask 5 is bits 1 and 4. After only setItem the flags are 1, so both texts refresh, but
		// 1&4 is 0, so the listener is not attached again.
		long dirtyFlagsTempItem = dirtyFlagsTemp & 0x5L;
		if(dirtyFlagsTempItem != 0) {
			// A null item leaves the title and details null, so both views are given null text.
			if (item != null) {
					title = item.title;
					details = item.details;
				}
		}
		if (dirtyFlagsTempItem != 0) {
			
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, title);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, details);
		}
		if ((dirtyFlagsTemp & 4) != 0) {
			this.actionView.setOnClickListener(this.clickListener);
		}
	}
	
	////// Init Binding End ////////	

	
	
	
	

	@Override
	public void setItem(Subscription item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}
        
	

	@Override
	public void setListener(OnDataListener listener) {
		this.listener = listener;
		synchronized (this) {
			// Bit 2 is tested by no mask, so a new listener redraws nothing and only takes effect
			// on the next click.
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
        
	
    // callback impls
	@Override
	public final void onItemClick(int sourceId, android.view.View view) {
		// localize variables for thread safety
		Subscription item = this.item;
		OnDataListener listener = this.listener;
		// Without a listener the click is dropped. A null item is passed as is.
		final boolean listenerJavaLangObjectNull = (listener) != null;

		if (listenerJavaLangObjectNull) {
			listener.onData(item);
		}
	}
    
}
