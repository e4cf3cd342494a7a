/*
 * Base type for the logout dialog's binding. It keeps the cancel text view, the logout text view
 * and the close icon as public final fields, and passes the component, root and local field count
 * up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLogoutBinding extends ViewDataBinding  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.TextView cancelButton;
	public final android.widget.TextView logoutButton;
	public final android.widget.ImageView closeIcon;

	
	///// View Variables End //////
	
	


	protected DialogLogoutBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.TextView cancelButton
	, 
    android.widget.TextView logoutButton
	, 
    android.widget.ImageView closeIcon
	, 
    android.widget.TextView titleView
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.cancelButton = cancelButton;
    	this.logoutButton = logoutButton;
    	this.closeIcon = closeIcon;
    	
        
		
	}


	

  
	

	

	

  
    
}
