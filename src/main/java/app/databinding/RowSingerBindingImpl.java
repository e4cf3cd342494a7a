/*
 * Shows a Song's artist name and artist thumbnail in a card row and reports clicks on the row's
 * container. Four setters store item, category, position and listener, each setting its own dirty
 * bit and requesting a rebind. Only the item bit and the full-pass bit change views. Position,
 * category and listener are read only in onItemClick, which hands all three plus the item to the
 * listener through the PositionClickListener created with this object as its callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import app.ui.binding.ImageLoader;
import app.ui.listener.PositionClickListener;
import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public class RowSingerBindingImpl extends RowSingerBinding implements PositionClickListener.ItemClickCallback  {

	
	
	
	
	///// View Variables Start //////
	
	private final android.widget.ImageView thumbnail;
	private final android.widget.TextView titleView;
	private final View.OnClickListener clickListener;

	
	///// View Variables End //////
	
	
	
	
	////// Init Binding Start ////////

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;

	/**
	 * Bit 1 is position, 2 category, 4 item, 8 listener and 16 a full pass. The starting value of
	 * -1 is replaced by 16 in invalidateAll.
	 */
	private long dirtyFlags = -1L;
	
	static {
		
		viewIdMap = null;
		
		includes = null;
		
		
	}
	
	
	public RowSingerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four views are mapped: card 0, container 1, thumbnail 2 and title 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
	}
	
	private RowSingerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 
		(androidx.cardview.widget.CardView)bindings[0],
		(android.widget.LinearLayout)bindings[1]
		);
		this.cardView.setTag(null);
		

		this.container.setTag(null);
		this.thumbnail = (android.widget.ImageView)bindings[2];
		this.thumbnail.setTag(null);
		this.titleView = (android.widget.TextView)bindings[3];
		this.titleView.setTag(null);
		
		
		
		setRootTag(root);
		this.clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns 16 rather than ORing it, which is enough because 16 passes both masks
			// used in executeBindings.
			dirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		final long dirtyFlagsTemp;
		synchronized (this) {
			dirtyFlagsTemp = dirtyFlags;
			dirtyFlags = 0;
		}
		
		Song item = this.item;
		String artistName = null;
		String artistThumb = null;
		// 0x14 is 20, bits 4 and 16. setItem gives 4, and 4&20 is 4, so the image and text
		// refresh. setPosition gives 1, and 1&20 is 0, so nothing is redrawn.
		long dirtyFlagsTempItem = dirtyFlagsTemp & 0x14L;
		if(dirtyFlagsTempItem != 0) {
			// A null item leaves both strings null, so the text is cleared and ImageLoader gets a
			// null URL.
			if (item != null) {
					artistName = item.artistName;
					artistThumb = item.artistThumb;
				}
		}
		if (dirtyFlagsTempItem != 0) {
			
			// The drawables are place_holder first and ic_music second.
			ImageLoader.loadImage(this.thumbnail, artistThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.place_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_music));
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, artistName);
		}
		// The click listener is attached only on a full pass, and the same instance is reused.
		if ((dirtyFlagsTemp & 16) != 0) {
			this.container.setOnClickListener(this.clickListener);
		}
	}
	
	////// Init Binding End ////////	

	
	
	
	

	@Override
	public void setItem(Song item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
        
	

	@Override
	public void setCategory(CategoryTab category) {
		this.category = category;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
        
	

	@Override
	public void setPosition(Integer position) {
		this.position = position;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}
        
	

	@Override
	public void setListener(CategoryActionListener listener) {
		this.listener = listener;
		synchronized (this) {
			dirtyFlags |= 8;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
        
	
    // callback impls
	@Override
	public final void onItemClick(int sourceId, android.view.View view) {
		// localize variables for thread safety
		Integer position = this.position;
		CategoryTab category = this.category;
		Song item = this.item;
		CategoryActionListener listener = this.listener;
		// With no listener a click does nothing. Item, position and category are passed even if
		// null.
		final boolean listenerJavaLangObjectNull = (listener) != null;

		if (listenerJavaLangObjectNull) {
			listener.onCategoryAction(item,position,category);
		}
	}
    
}
