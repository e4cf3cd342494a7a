/*
 * Binds a song row: the thumbnail, name and artist come from the Song, and a tap on the row layout
 * sends the song, position and tab to the action listener. Setters record a dirty bit and request
 * a rebind. executeBindings redraws only when the song bit or the full-invalidate bit is set, and
 * it attaches the single click listener only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import app.ui.binding.ImageLoader;
import app.ui.listener.PositionClickListener;
import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public class RowLatestBindingImpl extends RowLatestBinding implements PositionClickListener.ItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * No id map is passed. The constructor reads slot 0 as the card, 1 as the row layout, 2 as the
	 * icon, 3 as the title and 4 as the subtitle.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private final ImageView iconView;
	private final TextView titleView;
	private final TextView subtitleView;
	private final View.OnClickListener clickListener;
	/**
	 * Bits: 0x1 position, 0x2 tab, 0x4 song, 0x8 listener, 0x10 full invalidate. The constructor
	 * replaces the -1 start with 0x10.
	 */
	private long dirtyFlags = -1;

	public RowLatestBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private RowLatestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (CardView) bindings[0]
				, (LinearLayout) bindings[1]
		);
		this.rootCard.setTag(null);
		this.rowLayout.setTag(null);
		this.iconView = (ImageView) bindings[2];
		this.iconView.setTag(null);
		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[4];
		this.subtitleView.setTag(null);
		setRootTag(root);
		// One listener serves the whole row, so onItemClick ignores callbackId.
		this.clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void setCategoryListener(CategoryActionListener categoryListener) {
		this.categoryListener = categoryListener;
		synchronized (this) {
			// Only the song and full-invalidate bits cause redraws, so this bit just requests a
			// pass that changes nothing on screen.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setItem(Song itemModel) {
		this.itemModel = itemModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setSelection(CategoryTab selectedItem) {
		this.selectedItem = selectedItem;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setPosition(Integer selectedPosition) {
		this.selectedPosition = selectedPosition;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int callbackId, View view) {
		// The fields are read at tap time, so the latest values are used. A null listener drops
		// the tap, while a null song or position is passed through as it is.
		Integer selectedPosition = this.selectedPosition;
		CategoryTab selectedItem = this.selectedItem;
		Song itemModel = this.itemModel;
		CategoryActionListener categoryListener = this.categoryListener;

		boolean listenerNotNull = categoryListener != null;
		if (listenerNotNull) {
			categoryListener.onCategoryAction(itemModel, selectedPosition, selectedItem);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copied and cleared under the lock, so bits set by a setter during the bind survive
			// to the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String artistNameItemModel = null;
		String artistThumbItemModel = null;
		Song itemModel = this.itemModel;
		String songNameItemModel = null;

		// Example: setItem alone sets 0x4, and 0x4 & 0x14 is 0x4. The fields are read and the
		// views redrawn, but the listener is not reattached.
		long itemModelIfModelNotNullNestedNeItemModel = dirtyFlags & 0x14L;
		if (itemModelIfModelNotNullNestedNeItemModel != 0) {
			// A null song leaves all three strings null, and they are passed on as null to the
			// image loader and both text views.
			if (itemModel != null) {
				artistNameItemModel = itemModel.artistName;
			}

			if (itemModel != null) {
				artistThumbItemModel = itemModel.artistThumb;
			}

			if (itemModel != null) {
				songNameItemModel = itemModel.songName;
			}
		}

		if ((dirtyFlags & 0x10L) != 0) {

			this.rowLayout.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			ImageLoader.loadImage(this.iconView,
					artistThumbItemModel,
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.place_holder),
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_music));
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, songNameItemModel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, artistNameItemModel);
		}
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
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the bits rather than combining them; 0x10 passes both checks in
			// executeBindings.
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}
}
