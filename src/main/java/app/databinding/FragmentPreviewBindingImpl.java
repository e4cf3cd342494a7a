/*
 * Binds the ringtone preview layout to one Song. setRingtone stores the song and sets dirty bit 2,
 * and invalidateAll sets bit 4. executeBindings reads the flags once under the lock, copies the
 * artist and song names into the text views, and shows or hides the ring button, alarm button and
 * progress bar from the song's purchaseChecked and selected fields. Bit 4 alone also configures
 * the carousel's transition time and item transformer, so that setup runs only after a full
 * invalidate. The included ringtone-set layout is invalidated, checked and bound together with
 * this binding.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.model.response.song.Song;
import app.ui.binding.DiscreteScrollHelper;
import biz.brimenix.ringtone.R;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Thirteen slots in all; the ringtone-set layout is included inside the view at slot 1,
        // and its binding is placed in slot 8.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1,
                new String[]{"layout_ringtone_set"},
                new int[]{8},
                new int[]{R.layout.layout_ringtone_set});
    }
    static {
        // Only slots 9 to 12 are found by id; slots 1 to 7 are not listed here and are located by
        // mapBindings through their binding tags, while slot 0 is the root scroll view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_main, 9);
        viewIdMap.put(R.id.view_line, 10);
        viewIdMap.put(R.id.ivPrevious, 11);
        viewIdMap.put(R.id.ivNext, 12);

    }

    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout mainLayout;
    /**
     * Bit 2 marks a new ringtone and bit 4 a full invalidate; the starting value of -1 keeps the
     * binding pending until its first pass.
     */
    private long dirtyFlags = -1L;

    public FragmentPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        13,
                        includes,
                        viewIdMap));
    }

    private FragmentPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root,
                                    @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (DiscreteScrollView) bindings[4],
                (LayoutRingtoneSetBinding) bindings[8],
                (ImageView) bindings[12],
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[11],
                (ProgressBar) bindings[6],
                (LinearLayout) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[10]);

        this.ringtoneList.setTag(null);
        this.ringButton.setTag(null);
        this.alarmButton.setTag(null);
        this.progressBar.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.mainLayout = (LinearLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.artistText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Forwards the owner to the included binding as well, so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.ringtoneSetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Notifies observers of the bindable property with id 3; a null song is allowed and clears
     * both texts on the next pass.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void setRingtone(@Nullable Song item) {
        this.ringtone = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setRingtone during the pass
        // sets a new bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        java.lang.String stringValueArti = null;
        boolean itemPurchaseChecked = false;
        boolean Selected = false;
        int categoryHeaderViewModelImagePlayIconVisibleInitial = 0;
        int itemPreviewVisibility = 0;
        java.lang.String stringValueName = null;
        Song item = ringtone;
        // Mask 6 means either a new ringtone or a full invalidate; with a null item every flag
        // below stays false and both names stay null.
        if ((dirtyFlags & 6L) != 0) {

            if (item != null) {
                // read item.purchaseChecked
                itemPurchaseChecked = item.purchaseChecked;
                // read item.artistName
                stringValueArti = item.artistName;
                // read item.songName
                stringValueName = item.songName;
                // read item.selected
                Selected = item.selected;
            }
            if ((dirtyFlags & 6L) != 0) {
                if (itemPurchaseChecked) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (Selected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }


            // read itemPurchaseChecked ? View.VISIBLE : View.GONE
            categoryHeaderViewModelImagePlayIconVisibleInitial = itemPurchaseChecked ? View.VISIBLE : View.GONE;
            // read Selected ? View.VISIBLE : View.GONE
            itemPreviewVisibility = Selected ? View.VISIBLE : View.GONE;
        }
        // Worked example: with purchaseChecked true and selected false, the ring button is
        // VISIBLE, the progress bar GONE and the alarm button GONE. With a null song, the ring
        // button and progress bar are GONE and the alarm button is VISIBLE.
        int categoryHeaderViewModelImageFavoriteVisibleInitial = 0;
        if ((dirtyFlags & 6L) != 0) {
            // the alarm button is hidden once the item is purchased or selected
            boolean purchasedOrSelected = itemPurchaseChecked || Selected;
            if ((dirtyFlags & 6L) != 0) {
                if (purchasedOrSelected) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }


            // read purchasedOrSelected ? View.GONE : View.VISIBLE
            categoryHeaderViewModelImageFavoriteVisibleInitial = purchasedOrSelected ? View.GONE : View.VISIBLE;
        }
        // Bit 4 is set only by invalidateAll, so the transition time of 150 and the scale
        // transformer are applied after a full invalidate and not on each setRingtone.
        if ((dirtyFlags & 4L) != 0) {

            DiscreteScrollHelper.setTransitionTime(this.ringtoneList, 150);
            DiscreteScrollHelper.applyTransformer(this.ringtoneList, 1.05f, 0.8f);
        }
        // Texts and visibilities are written only when the ringtone changed or everything was
        // invalidated.
        if ((dirtyFlags & 6L) != 0) {

            this.ringButton.setVisibility(categoryHeaderViewModelImagePlayIconVisibleInitial);
            this.alarmButton.setVisibility(categoryHeaderViewModelImageFavoriteVisibleInitial);
            this.progressBar.setVisibility(itemPreviewVisibility);

            TextViewBindingAdapter.setText(this.artistText, stringValueArti);
            TextViewBindingAdapter.setText(this.nameText, stringValueName);
        }
        // The included layout's pending bindings run after this binding's own views are updated.
        executeBindingsOn(this.ringtoneSetLayout);
    }

    /**
     * Also returns true while the included ringtone-set layout has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (ringtoneSetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Replaces the flags with bit 4 alone; a pending bit 2 is not needed because the pass tests
     * both bits together. The child binding is invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        ringtoneSetLayout.invalidateAll();
        requestRebind();
    }

}
