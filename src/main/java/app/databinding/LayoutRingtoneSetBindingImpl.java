/*
 * Concrete binding for the option card. sViewIds gives the title, close icon and four panels slots
 * 1 to 6, and the public constructor maps a seven-slot array. The private constructor casts the
 * slots into the parent's fields and keeps the root CardView. Nothing is bound, so the dirty flag
 * only marks a pending bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.R;

public class LayoutRingtoneSetBindingImpl extends LayoutRingtoneSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView rootCard;

    public LayoutRingtoneSetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    private LayoutRingtoneSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the slots: llAlarm is slot 5 and becomes leftPanel, and so alarmButton.
        // llContact 4 becomes centerLeftPanel, llNotification 6 becomes centerRightPanel,
        // llRingtone 3 becomes rightPanel and ivClose 2 becomes the icon. Reordering these
        // arguments changes which option each button field points to.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_title, 1);
        sViewIds.put(R.id.ivClose, 2);
        sViewIds.put(R.id.llRingtone, 3);
        sViewIds.put(R.id.llContact, 4);
        sViewIds.put(R.id.llAlarm, 5);
        sViewIds.put(R.id.llNotification, 6);
    }

}
