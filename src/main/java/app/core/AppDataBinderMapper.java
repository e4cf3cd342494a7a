package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import biz.brimenix.ringtone.R;

import app.databinding.LogoutDialogBindingImpl;
import app.databinding.RingtoneItemBindingImpl;
import app.databinding.WebFragmentBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.CategoryTrackBinding;
import app.databinding.LoginBinding;
import app.databinding.RingtoneListBindingImpl;
import app.databinding.CategoryListBindingImpl;
import app.databinding.ItemTextBindingImpl;
import app.databinding.DrawerBindingImpl;
import app.databinding.ImageItemBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.SettingsBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.SendOtpBinding;
import app.databinding.ChoiceItemBinding;
import app.databinding.ContainerBinding;
import app.databinding.ItemTextBinding2;
import app.databinding.CardRecyclerBinding;
import app.databinding.OtpVerifyBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ShareCardBinding;
import app.databinding.ProgressBarLayoutBinding;
import app.databinding.SubscriptionCardBinding;
import app.databinding.RingtoneOptionsBinding;
import app.databinding.SubscriptionListBinding;
import app.databinding.NavHeaderMainBinding;
import app.databinding.SubscriptionTypeBinding;
import app.databinding.CategoryItemBinding3;
import app.databinding.ThemeSelectorBinding;
import app.databinding.ListItemBinding;
import app.databinding.LoadingDotsBinding;
import app.databinding.ProgressBinding;
import app.databinding.DialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout to the binding class that wraps it, and checks the root view's tag
 * before building one.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Maps a layout resource id to a small index from 1 to 34. The capacity of 34 matches the
     * number of entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(34);

    static {
        // Each index here must equal a case label in getDataBinder. Adding a layout needs both a
        // put and a case with the same number. Index 0 is never used, because SparseIntArray.get
        // returns 0 for an unknown id.
        layoutIds.put(R.layout.activity_bkash, 1);
        layoutIds.put(R.layout.activity_login, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_robi, 4);
        layoutIds.put(R.layout.activity_splash, 5);
        layoutIds.put(R.layout.dialog_loading, 6);
        layoutIds.put(R.layout.dialog_logout, 7);
        layoutIds.put(R.layout.dialog_payment, 8);
        layoutIds.put(R.layout.dialog_refer, 9);
        layoutIds.put(R.layout.dialog_subscription, 10);
        layoutIds.put(R.layout.dialog_subscription_operator, 11);
        layoutIds.put(R.layout.dialog_subscription_type, 12);
        layoutIds.put(R.layout.dialog_theme, 13);
        layoutIds.put(R.layout.dialog_unsubscribe, 14);
        layoutIds.put(R.layout.fragment_home, 15);
        layoutIds.put(R.layout.fragment_preview, 16);
        layoutIds.put(R.layout.fragment_ringtone_list, 17);
        layoutIds.put(R.layout.fragment_setting, 18);
        layoutIds.put(R.layout.layout_mobile_number, 19);
        layoutIds.put(R.layout.layout_not_found, 20);
        layoutIds.put(R.layout.layout_otp_verification, 21);
        layoutIds.put(R.layout.layout_progress, 22);
        layoutIds.put(R.layout.layout_ringtone_set, 23);
        layoutIds.put(R.layout.nav_header_main, 24);
        layoutIds.put(R.layout.row_free, 25);
        layoutIds.put(R.layout.row_latest, 26);
        layoutIds.put(R.layout.row_library, 27);
        layoutIds.put(R.layout.row_music, 28);
        layoutIds.put(R.layout.row_payment, 29);
        layoutIds.put(R.layout.row_ringtone, 30);
        layoutIds.put(R.layout.row_singer, 31);
        layoutIds.put(R.layout.row_subscription, 32);
        layoutIds.put(R.layout.row_subscription_operator, 33);
        layoutIds.put(R.layout.row_subscription_type, 34);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Listed as a dependency so that bindings this mapper doesn't know can still be resolved
        // by that mapper.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for a layout not in the table, leaving it to the dependency mappers. For a
     * known layout it throws if the root view has no tag, or if the tag is not the one this case
     * expects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A result of 0 means the layout id is not in the table.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view carries no tag cannot be matched to any binding,
                // so this fails instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Every case compares the tag with one exact string, "layout/<name>_0". Any other tag,
            // even for the right layout, ends in IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_bkash_0".equals(tag)) {
                        // Binding class names do not follow the layout names, e.g. activity_bkash
                        // gets WebFragmentBindingImpl. The pairing can only be read from this
                        // switch, so a renamed binding class must be renamed here too.
                        return new WebFragmentBindingImpl(bindingComponent, view);
                    }
                    // The message repeats the tag actually received, so a mismatch can be traced
                    // to the layout that was inflated.
                    throw new IllegalArgumentException("The tag for activity_bkash is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_robi_0".equals(tag)) {
                        return new WebPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_robi is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        // The splash layout is bound with LoadingDotsBinding, so its binding is
                        // created here like any other.
                        return new LoadingDotsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new ProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_logout_0".equals(tag)) {
                        return new DialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_payment_0".equals(tag)) {
                        return new CardRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dialog_refer_0".equals(tag)) {
                        return new ShareCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_refer is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/dialog_subscription_0".equals(tag)) {
                        return new SubscriptionCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/dialog_subscription_operator_0".equals(tag)) {
                        return new SubscriptionListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription_operator is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/dialog_subscription_type_0".equals(tag)) {
                        return new SubscriptionTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription_type is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/dialog_theme_0".equals(tag)) {
                        return new ThemeSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_theme is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/dialog_unsubscribe_0".equals(tag)) {
                        // dialog_unsubscribe is paired with LogoutDialogBindingImpl, while
                        // dialog_logout above uses DialogBinding.
                        return new LogoutDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_unsubscribe is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_preview_0".equals(tag)) {
                        return new RingtoneListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_ringtone_list_0".equals(tag)) {
                        return new CategoryListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ringtone_list is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/layout_mobile_number_0".equals(tag)) {
                        return new SendOtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mobile_number is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/layout_not_found_0".equals(tag)) {
                        return new ContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_not_found is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/layout_otp_verification_0".equals(tag)) {
                        return new OtpVerifyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_otp_verification is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_progress_0".equals(tag)) {
                        return new ProgressBarLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/layout_ringtone_set_0".equals(tag)) {
                        return new RingtoneOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ringtone_set is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/nav_header_main_0".equals(tag)) {
                        return new NavHeaderMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/row_free_0".equals(tag)) {
                        return new CategoryItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_free is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/row_latest_0".equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_latest is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/row_library_0".equals(tag)) {
                        return new RingtoneItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_library is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/row_music_0".equals(tag)) {
                        return new CategoryTrackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_music is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/row_payment_0".equals(tag)) {
                        return new ItemTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_payment is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/row_ringtone_0".equals(tag)) {
                        return new ImageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_ringtone is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/row_singer_0".equals(tag)) {
                        return new CategoryItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_singer is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/row_subscription_0".equals(tag)) {
                        return new ChoiceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/row_subscription_operator_0".equals(tag)) {
                        return new ItemTextBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription_operator is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/row_subscription_type_0".equals(tag)) {
                        return new ClickableTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription_type is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts not in the table; a known layout either returns a binding or
        // throws above.
        return null;
    }

    /**
     * Overload for layouts with several root views. A null or empty array gives null. For a known
     * layout only the first view's tag is checked, and no binding is built from several roots, so
     * the result is always null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other views are not examined.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
