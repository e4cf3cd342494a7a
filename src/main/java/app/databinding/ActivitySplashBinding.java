/*
 * Base type for the splash screen's binding. It keeps the loading-dots view as a public final
 * field and passes the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.widget.ViewLoadingDotsGrow;

public abstract class ActivitySplashBinding extends ViewDataBinding  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	public final ViewLoadingDotsGrow progressDots;

	
	///// View Variables End //////
	
	


	protected ActivitySplashBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    ViewLoadingDotsGrow progressDots
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.progressDots = progressDots;
    	
        
		
	}


	

  
	

	

	

  
    
}
