/*
 * Abstract binding for the code verification layout, with final references to its resend and
 * verify buttons, code input, progress bar and countdown text. The subclass supplies these views
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutOtpVerificationBinding extends ViewDataBinding  {

	
	
	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.TextView resendButton;
	public final android.widget.TextView verifyButton;
	public final android.widget.EditText otpInput;
	public final android.widget.ProgressBar verifyProgress;
	public final android.widget.TextView countDownText;

	
	///// View Variables End //////
	
	


	protected LayoutOtpVerificationBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.TextView labelView
	, 
    android.widget.TextView hintView
	, 
    android.widget.EditText inputField
	, 
    android.widget.ProgressBar progressBar
	, 
    android.widget.TextView footerView
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        // Fields are filled by parameter position, not by name: labelView becomes resendButton,
        // hintView becomes verifyButton and footerView becomes countDownText.
        this.resendButton = labelView;
    	this.verifyButton = hintView;
    	this.otpInput = inputField;
    	this.verifyProgress = progressBar;
    	this.countDownText = footerView;
    	
        
		
	}


	

  
	

	

	

  
    
}
