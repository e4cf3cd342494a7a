/*
 * Binds a Song to a music row and routes three clicks to listeners, using the same dirty-bit
 * scheme as the library row. The five setters store into fields inherited from RowMusicBinding,
 * each sets one bit and each requests a rebind. executeBindings snapshots and clears the bits
 * under the lock. When the Song or a full invalidate is pending, it refreshes the title, subtitle,
 * thumbnail and three visibilities, and it attaches click callbacks only on a full invalidate.
 * onItemClick reads the current fields when a click arrives.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.response.song.Song;
import app.ui.binding.ImageLoader;
import app.ui.listener.PositionClickListener;
import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public class RowMusicBindingImpl extends RowMusicBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // llControl is placed at slot 8 of the nine-slot array that mapBindings fills; slots 0 to
        // 7 come from the layout.
        viewIdMap.put(R.id.llControl, 8);
    }

    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener rootClickListener;
    /**
     * Pending-change bits: 1 position, 2 the CategoryTab, 4 the Song, 8 the item listener, 16 the
     * selection listener, 32 full invalidate. All bits start set, and the constructor's
     * invalidateAll replaces them with 32.
     */
    private long dirtyFlags = -1L;

    public RowMusicBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        9,
                        includes,
                        viewIdMap));
    }

    private RowMusicBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Passes six views to the superclass; of the nine slots, 1, 3 and 4 are kept here as
        // layoutRoot, titleText and subtitleText.
        super(
                bindingComponent,
                root,
                0,
                (CardView) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ProgressBar) bindings[6],
                (LinearLayout) bindings[8]);

        this.cardView.setTag(null);
        this.thumbnail.setTag(null);
        this.playIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.progressBar.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 are the sourceIds onItemClick switches on; building the listeners before
        // invalidateAll lets the first pass, with bit 32, attach non-null listeners.
        this.secondaryClickListener = new PositionClickListener(this, 2);
        this.primaryClickListener = new PositionClickListener(this, 3);
        this.rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItemListener(@Nullable CategoryItemListener item) {
        this.itemListener = item;
        synchronized (this) {
            // Bit 8 meets neither the 36 nor the 32 mask, so a new listener changes no view and
            // simply takes effect at the next click.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setSelectionListener(@Nullable CategoryActionListener item) {
        this.categoryListener = item;
        synchronized (this) {
            dirtyFlags |= 16L;

        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setRingtone(@Nullable Song item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 meets mask 36, so a new Song refreshes texts, thumbnail and visibilities, but
            // not the click listeners, which need bit 32.
            dirtyFlags |= 4L;

        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setHeaderListener(@Nullable CategoryTab item) {
        // The CategoryTab goes into categoryItemListener, which case 1 of onItemClick passes as
        // the third argument of onCategoryAction.
        this.categoryItemListener = item;
        synchronized (this) {
            dirtyFlags |= 2L;

        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPosition(@Nullable Integer item) {
        this.position = item;
        synchronized (this) {
            dirtyFlags |= 1L;

        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View sender) {
        switch (callbackId) {
            case 1: {
                // Reads position, tab and Song at click time; the null check covers only
                // categoryListener, so a null position or Song reaches onCategoryAction as is.
                Integer pos = position;
                CategoryTab listener = categoryItemListener;
                Song ringtone = item;


                boolean isListenerNotNull = categoryListener != null;
                if (isListenerNotNull) {
                    categoryListener.onCategoryAction(ringtone, pos, listener);
                }
                break;
            }
            case 2: {
                CategoryItemListener listener = itemListener;
                Song ringtone = item;

                boolean isListenerNotNull = listener != null;
                // Reached from a favoriteIcon click through secondaryClickListener.
                if (isListenerNotNull) {
                    listener.onItemClicked(ringtone);
                }
                break;
            }
            case 3: {
                CategoryItemListener listener = itemListener;
                Song ringtone = item;

                boolean isListenerNotNull = listener != null;
                // Reached from a playIcon click through primaryClickListener and forwarded as
                // onItemLongClicked.
                if (isListenerNotNull) {
                    listener.onItemLongClicked(ringtone);
                }
                break;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits a setter sets during this pass stay pending
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        java.lang.String stringValueArti = null;
        boolean itemPurchaseChecked = false;
        boolean Selected = false;
        int categoryHeaderViewModelImagePlayIconVisibleInitial = 0;
        int itemPreviewVisibility = 0;
        String itemSongThumb = null;
        java.lang.String stringValueName = null;
        Song item = this.item;
        int categoryHeaderViewModelImageFavoriteVisibleInitial = 0;

        if ((dirtyFlags & 36L) != 0) {

            // A null Song leaves both flags false and all strings null: playIcon GONE,
            // favoriteIcon VISIBLE, progressBar GONE, and null passed as title, subtitle and image
            // URL.
            if (item != null) {
                // read item.purchaseChecked
                itemPurchaseChecked = item.purchaseChecked;
                // read item.artistName
                stringValueArti = item.artistName;
                // read item.songName
                stringValueName = item.songName;
                // read item.artistThumb
                itemSongThumb = item.artistThumb;
                // read item.selected
                Selected = item.selected;
            }
            if ((dirtyFlags & 36L) != 0) {
                if (itemPurchaseChecked) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 36L) != 0) {
                if (Selected) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }


            // read itemPurchaseChecked ? View.VISIBLE : View.GONE
            categoryHeaderViewModelImagePlayIconVisibleInitial = itemPurchaseChecked ? View.VISIBLE : View.GONE;
            // read Selected ? View.VISIBLE : View.GONE
            itemPreviewVisibility = Selected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 36L) != 0) {
            // the favourite icon is hidden once the item is purchased or selected
            boolean purchasedOrSelected = itemPurchaseChecked || Selected;

            if ((dirtyFlags & 36L) != 0) {
                if (purchasedOrSelected) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }


            // read purchasedOrSelected ? View.GONE : View.VISIBLE
            categoryHeaderViewModelImageFavoriteVisibleInitial = purchasedOrSelected ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 36L) != 0) {

            // Loads the thumbnail from artistThumb, held in the local itemSongThumb, with
            // place_holder and ic_music drawables fetched from the thumbnail's context on every
            // Song refresh.
            ImageLoader.loadImage(this.thumbnail, itemSongThumb, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.place_holder), AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_music));
            // Example: purchased and not selected yields play visible, favourite gone and progress
            // gone; selected alone yields play gone, favourite gone and progress visible.
            this.playIcon.setVisibility(categoryHeaderViewModelImagePlayIconVisibleInitial);
            this.favoriteIcon.setVisibility(categoryHeaderViewModelImageFavoriteVisibleInitial);
            this.progressBar.setVisibility(itemPreviewVisibility);
            TextViewBindingAdapter.setText(this.titleText, stringValueName);
            TextViewBindingAdapter.setText(this.subtitleText, stringValueArti);
        }
        // Only a full invalidate attaches listeners; cardView and thumbnail get none here.
        if ((dirtyFlags & 32L) != 0) {

            this.playIcon.setOnClickListener(this.primaryClickListener);
            this.favoriteIcon.setOnClickListener(this.secondaryClickListener);
            this.layoutRoot.setOnClickListener(this.rootClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until the first binding pass clears bit 32.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by 32, which alone
            // makes executeBindings redo both the content and the listeners.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

}
