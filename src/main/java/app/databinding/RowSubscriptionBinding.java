package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.response.subscription.Subscription;
import app.ui.listener.OnDataListener;

/**
 * Base for a subscription choice row. Subclasses show the item's title and details and hand the
 * item to listener on click.
 */
public abstract class RowSubscriptionBinding extends ViewDataBinding  {

	
	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.TextView actionView;

	
	///// View Variables End //////
	
	


	protected RowSubscriptionBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.TextView actionView
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.actionView = actionView;
    	
        
		
	}


	
    /**
     * Sets the variable item with value Subscription to the binding
     *
     * @param item the value to set item
     */
    abstract public void setItem(Subscription item);
    
	
    /**
     * The setter assigns this before its dirty bit, so the rebind it triggers reads it.
     */
    protected Subscription item;
	

    /**
     * Sets the variable listener with value OnDataListener to the binding
     *
     * @param listener the value to set listener
     */
    abstract public void setListener(OnDataListener listener);

    protected OnDataListener listener;


  
	

	

	

  
    
}
