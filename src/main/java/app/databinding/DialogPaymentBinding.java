/*
 * Base type for the payment dialog's binding. It keeps the icon and the recycler view as public
 * final fields, and passes the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPaymentBinding extends ViewDataBinding  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.ImageView icon;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	
	///// View Variables End //////
	
	


	protected DialogPaymentBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.ImageView icon
	, 
    androidx.recyclerview.widget.RecyclerView recyclerView
	, 
    android.widget.TextView textView
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.icon = icon;
    	this.recyclerView = recyclerView;
    	
        
		
	}


	

  
	

	

	

  
    
}
