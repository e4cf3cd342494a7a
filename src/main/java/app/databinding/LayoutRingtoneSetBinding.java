/*
 * Abstract binding for a card with an icon and four panels. The constructor stores the icon and
 * panels, then stores the same panel objects a second time under option names. It also keeps the
 * root view as layoutRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRingtoneSetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout centerLeftPanel;
    @NonNull
    public final LinearLayout centerRightPanel;
    @NonNull
    public final LinearLayout rightPanel;
    /** The card itself, and the panels under the names of the options they set. */
    public final View layoutRoot;
    public final LinearLayout ringtoneButton;
    public final LinearLayout contactButton;
    public final LinearLayout alarmButton;
    public final LinearLayout notificationButton;

    protected LayoutRingtoneSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView iconImage,
                                       LinearLayout leftPanel, LinearLayout centerLeftPanel,
                                       LinearLayout centerRightPanel, LinearLayout rightPanel,
                                       TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.centerLeftPanel = centerLeftPanel;
        this.centerRightPanel = centerRightPanel;
        this.rightPanel = rightPanel;
        // The same object as the root handed to ViewDataBinding.
        this.layoutRoot = _root;
        // These are aliases, not copies: ringtoneButton is rightPanel, contactButton is
        // centerLeftPanel, alarmButton is leftPanel and notificationButton is centerRightPanel. A
        // listener set through either field lands on the same view.
        this.ringtoneButton = rightPanel;
        this.contactButton = centerLeftPanel;
        this.alarmButton = leftPanel;
        this.notificationButton = centerRightPanel;
    }
}
