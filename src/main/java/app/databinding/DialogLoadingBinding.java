/*
 * Base type for the loading dialog's binding. Its constructor takes the progress bar and hands the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding  {

	
	
	
	
	
	


	protected DialogLoadingBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.ProgressBar progressBarr
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        
        
		
	}


	

  
	

	

	

  
    
}
