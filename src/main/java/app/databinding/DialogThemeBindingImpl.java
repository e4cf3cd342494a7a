/*
 * Concrete binding for a theme-picker dialog. mapBindings fills an eleven-slot array with the root
 * card, a title, a close icon and eight theme cards, and the constructor hands those views to
 * DialogThemeBinding. There are no bindable variables, so the dirty flag only records whether a
 * rebind pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class DialogThemeBindingImpl extends DialogThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is reserved for the root card, so numbering
     * starts at 1, and the array size of 11 must exceed the largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.themeOne, 3);
        sViewsWithIds.put(R.id.themeTwo, 4);
        sViewsWithIds.put(R.id.themeThree, 5);
        sViewsWithIds.put(R.id.themeFour, 6);
        sViewsWithIds.put(R.id.themeFive, 7);
        sViewsWithIds.put(R.id.themeSix, 8);
        sViewsWithIds.put(R.id.themeSeven, 9);
        sViewsWithIds.put(R.id.themeEight, 10);
    }

    private final CardView rootCard;
    /**
     * Begins at -1, so hasPendingBindings is true from creation until the first pass.
     */
    private long dirtyFlags = -1;

    public DialogThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The slot order here must match the DialogThemeBinding constructor: the close icon, then
     * eight theme cards, then the title text.
     */
    private DialogThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (CardView) bindings[10],
                (CardView) bindings[7],
                (CardView) bindings[6],
                (CardView) bindings[3],
                (CardView) bindings[9],
                (CardView) bindings[8],
                (CardView) bindings[5],
                (CardView) bindings[4],
                (TextView) bindings[1]);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Only resets the flag, since no view property depends on a variable.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
