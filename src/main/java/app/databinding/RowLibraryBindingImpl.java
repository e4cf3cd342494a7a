/*
 * Binds one Song to a library row and routes the row's four clicks to listeners. Each setter
 * stores its value in a field of RowLibraryBinding, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only what they touch. Song data drives the texts, an image load and three visibilities, while
 * the click callbacks are attached only on a full invalidate. onItemClick reads the current fields
 * at click time, so position and listener changes need no view update.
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

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public class RowLibraryBindingImpl extends RowLibraryBinding implements app.ui.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts mIncludes;
    private static final SparseIntArray mViewsWithIds;
    static {
        mIncludes = null;
        mViewsWithIds = new SparseIntArray();
        // mapBindings puts the llControl view, found by id, in slot 9 of the ten-slot bindings
        // array; slots 0 to 8 come from the layout.
        mViewsWithIds.put(R.id.llControl, 9);
    }

    // views
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each callback carries an id from 1 to 4 that onItemClick switches on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    /**
     * Pending-change bits: 0x1 position, 0x2 the CategoryTab, 0x4 the Song, 0x8 the item listener,
     * 0x10 the category listener, 0x20 full invalidate. It starts with every bit set, and the
     * constructor's invalidateAll then replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public RowLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, mIncludes, mViewsWithIds));
    }
    /**
     * Casts fixed slots of the bindings array to each view in the superclass parameter order, so
     * for example slot 7 becomes moreIcon, slot 8 thumbnail and slot 9 the llControl argument.
     */
    private RowLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            );
        this.cardView.setTag(null);
        this.favoriteIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.playIcon.setTag(null);
        this.progressBar.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.listener.PositionClickListener(this, 3);
        mCallback1 = new app.ui.listener.PositionClickListener(this, 1);
        mCallback4 = new app.ui.listener.PositionClickListener(this, 4);
        mCallback2 = new app.ui.listener.PositionClickListener(this, 2);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped; 0x20 alone makes
                // executeBindings refresh both the Song-driven views and the click listeners.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a binding pass runs, because invalidateAll leaves 0x20
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(app.model.response.song.Song Item) {
        // Of all the setter bits, only 0x4 meets the 0x24 mask in executeBindings, so a new Song
        // refreshes the texts, image and visibilities but does not reattach listeners.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(CategoryTab ItemPosition) {
        this.mItemListener = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItemListener(biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener ItemListener) {
        this.mItemListener2 = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // Position has no view to update: 0x1 & 0x24 is 0, so the rebind after setPosition changes
        // nothing on screen, and the new value is read only when the row is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCategoryListener(CategoryActionListener CategoryListener) {
        this.mCategoryListener = CategoryListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the pending bits and clears them under the lock, so a setter that runs during
        // this pass sets fresh bits and requests another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.response.song.Song item = mItem;
        boolean itemPurchaseChecked = false;
        java.lang.String itemArtistName = null;
        java.lang.String itemSongName = null;
        java.lang.String itemArtistThumb = null;
        boolean itemSelected = false;
        boolean itemPurchaseCheckedOrSelected = false;
        int itemPurchaseCheckedViewVISIBLEViewGONE = 0;
        int itemSelectedViewVISIBLEViewGONE = 0;
        int itemPurchaseCheckedOrSelectedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x24L) != 0) {
                // With a null Song both flags stay false and all strings null, which gives
                // moreIcon GONE, playIcon VISIBLE, progressBar GONE and null for both texts and
                // the image URL.
                if (item != null) {
                    itemPurchaseChecked = item.purchaseChecked;
                    itemArtistName = item.artistName;
                    itemSongName = item.songName;
                    itemArtistThumb = item.artistThumb;
                    itemSelected = item.selected;
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(itemPurchaseChecked) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: purchaseChecked true with selected false gives moreIcon VISIBLE,
                // playIcon GONE and progressBar GONE; selected alone shows the progress bar, hides
                // moreIcon and still hides play.
                itemPurchaseCheckedViewVISIBLEViewGONE = ((itemPurchaseChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemSelectedViewVISIBLEViewGONE = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the play button is hidden while the song is purchased or selected
                itemPurchaseCheckedOrSelected = itemPurchaseChecked || itemSelected;
                if(itemPurchaseCheckedOrSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                itemPurchaseCheckedOrSelectedViewGONEViewVISIBLE = ((itemPurchaseCheckedOrSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Fetches both drawables from favoriteIcon's context on every Song refresh and hands
            // them, with artistThumb, to ImageLoader.loadImage targeting favoriteIcon; thumbnail
            // gets only a click callback.
            app.ui.binding.ImageLoader.loadImage(this.favoriteIcon, itemArtistThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteIcon.getContext(), R.drawable.place_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteIcon.getContext(), R.drawable.ic_music));
            this.moreIcon.setVisibility(itemPurchaseCheckedViewVISIBLEViewGONE);
            this.playIcon.setVisibility(itemPurchaseCheckedOrSelectedViewGONEViewVISIBLE);
            this.progressBar.setVisibility(itemSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemArtistName);
        }
        // Listeners are set only under the full-invalidate bit, so they are attached on the first
        // pass and after any later invalidateAll, never from a plain setter.
        if ((dirtyFlags & 0x20L) != 0) {
            // Wiring: callback 3 on moreIcon, 2 on playIcon, 4 on thumbnail and 1 on the
            // RelativeLayout from slot 1; onItemClick turns these into long-click, click, select
            // and category action.
            this.moreIcon.setOnClickListener(mCallback3);
            this.playIcon.setOnClickListener(mCallback2);
            this.thumbnail.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View viewClicked) {
        // Each case copies the fields it needs into locals first, so it uses the values current at
        // click time, and a null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                java.lang.Integer position = mPosition;
                boolean categoryListenerJavaLangObjectNull1 = false;
                biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab itemPosition = mItemListener;
                biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener categoryListener = mCategoryListener;
                app.model.response.song.Song item = mItem;

                categoryListenerJavaLangObjectNull1 = (categoryListener) != (null);
                if (categoryListenerJavaLangObjectNull1) {
                    // Passes the Song, the Integer position and the tab stored by setItemPosition;
                    // position or Song may still be null if never set.
                    categoryListener.onCategoryAction(item, position, itemPosition);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean itemListenerJavaLangObjectNull1 = false;
                biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener itemListener1 = mItemListener2;
                app.model.response.song.Song item1 = mItem;

                itemListenerJavaLangObjectNull1 = (itemListener1) != (null);
                if (itemListenerJavaLangObjectNull1) {
                    itemListener1.onItemClicked(item1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean itemListenerJavaLangObjectNull1 = false;
                biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener itemListener1 = mItemListener2;
                app.model.response.song.Song item1 = mItem;

                itemListenerJavaLangObjectNull1 = (itemListener1) != (null);
                if (itemListenerJavaLangObjectNull1) {
                    itemListener1.onItemLongClicked(item1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean itemListener3JavaLangObjectNull = false;
                biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener itemListener3 = mItemListener2;
                app.model.response.song.Song item2 = mItem;

                itemListener3JavaLangObjectNull = (itemListener3) != (null);
                if (itemListener3JavaLangObjectNull) {
                    // Thumbnail clicks end here and report the Song through onItemSelected.
                    itemListener3.onItemSelected(item2);
                }
                break;
            }
        }
    }

}
