/*
 * Binds one song row, which shows a thumbnail, name and artist, plus three views whose visibility
 * follows the song's purchaseChecked and selected flags. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then copies and clears the bits, and it
 * redraws only when the song bit or the full-invalidate bit is set. Four PositionClickListener
 * objects are built with this binding as callback and ids 1 to 4, the ids onItemClick switches on,
 * and that method reads the current fields at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import app.ui.binding.ImageLoader;
import app.ui.listener.PositionClickListener;
import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public class RowFreeBindingImpl extends RowFreeBinding implements PositionClickListener.ItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only llControl has an id entry, at slot 9; slots 1 to 8 have none here.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.llControl, 9);
	}

	private final RelativeLayout containerLayout;
	private final TextView titleView;
	private final TextView subtitleView;
	private final View.OnClickListener clickListenerThree;
	private final View.OnClickListener clickListenerFour;
	private final View.OnClickListener clickListenerTwo;
	private final View.OnClickListener clickListenerOne;
	/**
	 * Bits: 0x1 count, 0x2 tab, 0x4 song, 0x8 item listener, 0x10 action listener, 0x20 full
	 * invalidate. The constructor replaces the -1 start with 0x20.
	 */
	private long dirtyFlags = -1;

	public RowFreeBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private RowFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent receives slots 0, 2, 7, 5, 6, 8 and 9 in that order. Slots 1, 3 and 4 stay in
		// this class as the container and the two text views.
		super(bindingComponent, root, 0
				, (CardView) bindings[0]
				, (ImageView) bindings[2]
				, (ImageView) bindings[7]
				, (ImageView) bindings[5]
				, (ProgressBar) bindings[6]
				, (ImageView) bindings[8]
				, (LinearLayout) bindings[9]
		);
		this.rootCard.setTag(null);
		this.imageOne.setTag(null);
		this.imageTwo.setTag(null);
		this.imageThree.setTag(null);
		this.progressBar.setTag(null);
		this.imageFour.setTag(null);
		this.containerLayout = (RelativeLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[4];
		this.subtitleView.setTag(null);
		setRootTag(root);
		// The listeners are created once, each with a fixed id, and are attached only during a
		// full bind.
		this.clickListenerThree = new PositionClickListener(this, 3);
		this.clickListenerFour = new PositionClickListener(this, 4);
		this.clickListenerTwo = new PositionClickListener(this, 2);
		this.clickListenerOne = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void setCategoryItem(CategoryItemListener categoryItem) {
		this.categoryItem = categoryItem;
		synchronized (this) {
			// Marks only the item-listener bit, and executeBindings redraws nothing for it,
			// because onItemClick reads categoryItem when the tap happens.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setCategoryExtra(CategoryActionListener categoryExtra) {
		this.categoryExtra = categoryExtra;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setCategoryLabel(Song categoryLabel) {
		this.categoryLabel = categoryLabel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setCategoryDetail(CategoryTab categoryDetail) {
		this.categoryDetail = categoryDetail;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setCategoryCount(Integer categoryCount) {
		this.categoryCount = categoryCount;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int callbackId, View view) {
		// Every case copies the fields to locals first and does nothing if its listener is null,
		// so a tap made before the listeners are set is dropped.
		switch (callbackId) {
			// Id 1, attached to containerLayout: passes the song, count and tab to the action
			// listener.
			case 1: {
				Integer categoryCount = this.categoryCount;
				CategoryTab categoryTab = this.categoryDetail;
				Song categoryLabel = this.categoryLabel;
				CategoryActionListener categoryListener = this.categoryExtra;

				boolean listenerNotNull = categoryListener != null;
				if (listenerNotNull) {
					categoryListener.onCategoryAction(categoryLabel, categoryCount, categoryTab);
				}
				break;
			}
			// Id 2, attached to imageThree.
			case 2: {
				CategoryItemListener categoryItem = this.categoryItem;
				Song categoryLabel = this.categoryLabel;
				boolean listenerNotNull = categoryItem != null;
				if (listenerNotNull) {
					categoryItem.onItemClicked(categoryLabel);
				}
				break;
			}
			// Id 3, attached to imageTwo.
			case 3: {
				CategoryItemListener categoryItem = this.categoryItem;
				Song categoryLabel = this.categoryLabel;

				boolean listenerNotNull = categoryItem != null;
				if (listenerNotNull) {
					categoryItem.onItemLongClicked(categoryLabel);
				}
				break;
			}
			// Id 4, attached to imageFour.
			case 4: {
				CategoryItemListener categoryItem = this.categoryItem;
				Song categoryLabel = this.categoryLabel;

				boolean listenerNotNull = categoryItem != null;
				if (listenerNotNull) {
					categoryItem.onItemSelected(categoryLabel);
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a setter running during the bind sets bits for
			// the next pass instead of losing them.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Song categoryLabel = this.categoryLabel;
		String songNameLabel = null;
		int video = 0;
		int rowVisibility = 0;
		int loaderVisibility = 0;
		boolean selected = false;
		boolean isAudio = false;
		String artistNameLabel = null;
		String resourceName = null;

		// 0x24 is the song bit plus the full-invalidate bit. Changing only the count, tab or
		// listeners leaves the visible views untouched.
		long categoryLabelIfLabelUrlOtherAudio = dirtyFlags & 0x24L;

		if (categoryLabelIfLabelUrlOtherAudio != 0) {
			// With a null song, every value keeps its default: no texts, no thumbnail URL and both
			// flags false.
			if (categoryLabel != null) {
				isAudio = categoryLabel.purchaseChecked;
			}

			if (categoryLabel != null) {
				artistNameLabel = categoryLabel.artistName;
			}

			if (categoryLabel != null) {
				songNameLabel = categoryLabel.songName;
			}

			if (categoryLabel != null) {
				resourceName = categoryLabel.artistThumb;
			}

			if (categoryLabel != null) {
				selected = categoryLabel.selected;
			}

			if (isAudio) {
				dirtyFlags = dirtyFlags | 0x80L | 0x800L;
			} else {
				dirtyFlags = dirtyFlags | 0x40L | 0x400L;
			}

			if ((dirtyFlags & 0x24L) != 0) {
				if (selected) {
					dirtyFlags = dirtyFlags | 0x200L;
				} else {
					dirtyFlags = dirtyFlags | 0x100L;
				}
			}

			// 0 is View.VISIBLE and 0x8 is View.GONE. imageTwo shows only for a purchase-checked
			// song, and the progress bar shows only for a selected one.
			video = isAudio ? 0 : 0x8;
			loaderVisibility = selected ? 0 : 0x8;
		}
		long categoryLabelElseNestedFreeRingtoneIsAudio = dirtyFlags & 0x24L;
		{
			if (categoryLabelElseNestedFreeRingtoneIsAudio != 0) {
				// A purchase-checked song is treated as selected here, after loaderVisibility was
				// already computed. It therefore hides imageThree without showing the progress
				// bar.
				if (isAudio) {
					selected = true;
				}

				if (categoryLabelElseNestedFreeRingtoneIsAudio != 0) {
					if (selected) {
						dirtyFlags = dirtyFlags | 0x2000L;
					} else {
						dirtyFlags = dirtyFlags | 0x1000L;
					}
				}

				// Hidden once the item is selected or purchase-checked
				rowVisibility = selected ? 0x8 : 0;
			}
		}

		// Example: purchaseChecked true with selected false gives imageTwo visible, progress bar
		// gone and imageThree gone. Both flags false gives imageTwo and the progress bar gone,
		// with imageThree visible.
		if ((dirtyFlags & 0x24L) != 0) {
			ImageLoader.loadImage(this.imageOne,
					resourceName,
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.place_holder),
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.ic_music));
			this.imageTwo.setVisibility(video);
			this.imageThree.setVisibility(rowVisibility);
			this.progressBar.setVisibility(loaderVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, songNameLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, artistNameLabel);
		}
		// Only a full invalidate reattaches the click listeners, since the listener objects never
		// change.
		if ((dirtyFlags & 0x20L) != 0) {
			this.imageTwo.setOnClickListener(this.clickListenerThree);
			this.imageThree.setOnClickListener(this.clickListenerTwo);
			this.imageFour.setOnClickListener(this.clickListenerFour);
			this.containerLayout.setOnClickListener(this.clickListenerOne);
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
			// Replaces all bits with 0x20, which passes both the redraw check and the listener
			// check in executeBindings.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}
}
