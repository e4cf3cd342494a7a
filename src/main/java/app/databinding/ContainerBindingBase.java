package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a container layout that exposes no child views.
 */
public abstract class ContainerBindingBase extends ViewDataBinding  {

	
	
	
	
	
	
	
	
	
	
	
	


	protected ContainerBindingBase(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	
	
	
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        
        
        
        
    	
        
		
	}


	

  
	

	

	

  
    
}
