/*
 * Abstract holder for a settings screen with three rows (language, theme and unsubscribe), each a
 * RelativeLayout paired with an ImageView icon; the fields are public final and set once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingBinding extends ViewDataBinding  {

	
	
	
	
	
	
	///// View Variables Start //////
	
	public final android.widget.ImageView languageIcon;
	public final android.widget.RelativeLayout languageRow;
	public final android.widget.ImageView themeIcon;
	public final android.widget.RelativeLayout themeRow;
	public final android.widget.ImageView unsubscribeIcon;
	public final android.widget.RelativeLayout unsubscribeRow;

	
	///// View Variables End //////
	
	


	protected FragmentSettingBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    android.widget.ImageView languageIcon
	, 
    android.widget.ImageView themeIcon
	, 
    android.widget.ImageView unsubscribeIcon
	, 
    android.widget.RelativeLayout languageRow
	, 
    android.widget.RelativeLayout themeRow
	, 
    android.widget.RelativeLayout unsubscribeRow
	) {
		// Parameters arrive as three icons and then three rows, unlike the field declaration
		// order, so a subclass must pass them in this order.
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.languageIcon = languageIcon;
    	this.themeIcon = themeIcon;
    	this.unsubscribeIcon = unsubscribeIcon;
    	this.languageRow = languageRow;
    	this.themeRow = themeRow;
    	this.unsubscribeRow = unsubscribeRow;
    	
        
		
	}


	

  
	

	

	

  
    
}
