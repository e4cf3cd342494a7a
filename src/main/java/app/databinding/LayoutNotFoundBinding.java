/*
 * Abstract binding for a layout that exposes no views or variables. The constructor only forwards
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutNotFoundBinding extends ViewDataBinding  {

	
	
	
	
	
	
	
	
	
	
	
	


	protected LayoutNotFoundBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	
	
	
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        
        
        
        
    	
        
		
	}


	

  
	

	

	

  
    
}
