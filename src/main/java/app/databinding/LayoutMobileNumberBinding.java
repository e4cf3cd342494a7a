/*
 * Abstract binding for the phone number entry layout that keeps its send button, number input and
 * progress bar as final public fields. Callers reach these views without lookups, and a subclass
 * finds them and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutMobileNumberBinding extends ViewDataBinding  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.TextView sendOtpButton;
	public final android.widget.EditText phoneInput;
	public final android.widget.ProgressBar sendOtpProgress;

	
	///// View Variables End //////
	
	


	protected LayoutMobileNumberBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.TextView sendOtpButton
	, 
    android.widget.EditText phoneNumberInput
	, 
    android.widget.ProgressBar progressBar
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.sendOtpButton = sendOtpButton;
    	this.phoneInput = phoneNumberInput;
    	this.sendOtpProgress = progressBar;
    	
        
		
	}


	

  
	

	

	

  
    
}
