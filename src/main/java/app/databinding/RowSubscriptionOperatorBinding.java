package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.response.activesubscription.ActiveSubscription;
import app.ui.listener.OnDetailListener;

/**
 * Base for an active subscription row. Subclasses show title and details and pass the item to
 * listener on click.
 */
public abstract class RowSubscriptionOperatorBinding extends ViewDataBinding  {

	
	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.TextView actionView;

	
	///// View Variables End //////
	
	


	protected RowSubscriptionOperatorBinding(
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
     * Sets the variable item with value ActiveSubscription to the binding
     *
     * @param item the value to set item
     */
    abstract public void setItem(ActiveSubscription item);
    
	
    /**
     * The setter assigns this before its dirty bit, so the rebind it triggers sees it.
     */
    protected ActiveSubscription item;
	

    /**
     * Sets the variable listener with value OnDetailListener to the binding
     *
     * @param listener the value to set listener
     */
    abstract public void setListener(OnDetailListener listener);

    protected OnDetailListener listener;


  
	

	

	

  
    
}
