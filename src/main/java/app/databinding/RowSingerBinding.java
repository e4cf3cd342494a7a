package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

/**
 * Base for a category list item. Subclasses bind item to the views and report clicks to listener.
 */
public abstract class RowSingerBinding extends ViewDataBinding  {

	
	
	
	
	
	
		
	///// View Variables Start //////
	
	public final androidx.cardview.widget.CardView cardView;
	public final android.widget.LinearLayout container;

	
	///// View Variables End //////
	
	


	protected RowSingerBinding(
    Object bindingComponent
	, View root
	, int localFieldCount
	
	, 
    androidx.cardview.widget.CardView cardView
	, 
    android.widget.LinearLayout container
	) {
		super(bindingComponent, root, localFieldCount);
		   
        
        
        this.cardView = cardView;
    	this.container = container;
    	
        
		
	}


	
    /**
     * Sets the variable item with value Song to the binding
     *
     * @param item the value to set item
     */
    abstract public void setItem(Song item);
    
	
    /**
     * Each setter assigns this before it sets its dirty bit, so the rebind it triggers reads the
     * new value.
     */
    protected Song item;
	

    /**
     * Sets the variable category with value CategoryTab to the binding
     *
     * @param category the value to set category
     */
    abstract public void setCategory(CategoryTab category);
    
	
    protected CategoryTab category;
	

    /**
     * Sets the variable position with value Integer to the binding
     *
     * @param position the value to set position
     */
    abstract public void setPosition(Integer position);
    
	
    /**
     * This is not shown in any view. It is only handed on when the item is clicked.
     */
    protected Integer position;
	

    /**
     * Sets the variable listener with value CategoryActionListener to the binding
     *
     * @param listener the value to set listener
     */
    abstract public void setListener(CategoryActionListener listener);
    
	
    protected CategoryActionListener listener;

    /**
     * The names CategoryAdapter binds every row with.
     */
    public void setSong(Song song) {
        setItem(song);
    }

    public void setActionListener(CategoryActionListener listener) {
        setListener(listener);
    }

    public void setCategoryTab(CategoryTab categoryTab) {
        setCategory(categoryTab);
    }
	



  
	

	

	

  
    
}
