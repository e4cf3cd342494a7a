/*
 * Turns an inflated view and its layout resource id into the generated binding object for that
 * layout. A static table maps each R.layout id to a local number from 1 to 34. getDataBinder looks
 * that number up, checks the root view's tag against the expected "layout/<name>_0" string, and
 * constructs the binding class for that layout. Ids missing from the table give null, while a
 * known id with a missing or mismatched tag throws. collectDependencies returns the base adapters
 * module's mapper as the one other mapper this one depends on.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import biz.brimenix.ringtone.R;

import app.databinding.DialogUnsubscribeBindingImpl;
import app.databinding.RowLibraryBindingImpl;
import app.databinding.ActivityBkashBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.RowMusicBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.FragmentPreviewBindingImpl;
import app.databinding.FragmentRingtoneListBindingImpl;
import app.databinding.RowPaymentBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.RowRingtoneBindingImpl;
import app.databinding.ActivityRobiBindingImpl;
import app.databinding.FragmentSettingBindingImpl;
import app.databinding.RowSingerBindingImpl;
import app.databinding.LayoutMobileNumberBindingImpl;
import app.databinding.RowSubscriptionBindingImpl;
import app.databinding.LayoutNotFoundBindingImpl;
import app.databinding.RowSubscriptionOperatorBindingImpl;
import app.databinding.DialogPaymentBindingImpl;
import app.databinding.LayoutOtpVerificationBindingImpl;
import app.databinding.RowSubscriptionTypeBindingImpl;
import app.databinding.DialogReferBindingImpl;
import app.databinding.LayoutProgressBindingImpl;
import app.databinding.DialogSubscriptionBindingImpl;
import app.databinding.LayoutRingtoneSetBindingImpl;
import app.databinding.DialogSubscriptionOperatorBindingImpl;
import app.databinding.NavHeaderMainBinding;
import app.databinding.DialogSubscriptionTypeBindingImpl;
import app.databinding.RowFreeBindingImpl;
import app.databinding.DialogThemeBindingImpl;
import app.databinding.RowLatestBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.DialogLoadingBindingImpl;
import app.databinding.DialogLogoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state; every lookup goes through the static layoutIds table, so any two
 * instances behave the same.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the local case numbers. 34 is only the
     * starting capacity, matching the 34 puts below; SparseIntArray grows if more entries are
     * added.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(34);

    static {
        // Local numbers run from 1 to 34 with no gaps, in alphabetical order of layout name. Each
        // number must equal a case label in getDataBinder, and 0 is never used as a value, because
        // get() returns 0 for a missing key.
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
        // Adding a layout means a put here with the next number, 35, plus a case 35 in
        // getDataBinder. Without that case the lookup succeeds and the tag is still checked, but
        // the switch matches nothing and the method returns null.
        layoutIds.put(R.layout.row_subscription_type, 34);
    }

    /**
     * Builds a fresh one-element list holding a new mapper for the library's base adapters module
     * on every call; nothing is cached between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a layout with a single root view. Example: R.layout.row_music looks up 28, the
     * view's tag must equal "layout/row_music_0", and the result is a new RowMusicBindingImpl
     * built on that view. If that same layout id comes with the tag "layout/row_latest_0", it
     * throws IllegalArgumentException naming row_music and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so any resource id outside
        // the 34 layouts above becomes 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only values 1 to 34 pass this check; an unknown id skips the tag check entirely and
        // falls through to return null rather than throwing.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null check runs before the switch, so a known layout with an untagged root fails
            // with this generic RuntimeException, not with the layout-specific message below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, the layout name wrapped as
            // "layout/<name>_0". equals is called on the literal, so any other value, including a
            // tag object that is not a String, fails the comparison and reaches that case's throw.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_bkash_0".equals(tag)) {
                        // Each binding class is named after its layout, e.g. activity_bkash gets
                        // ActivityBkashBindingImpl, so a renamed layout renames its classes too.
                        return new ActivityBkashBindingImpl(bindingComponent, view);
                    }
                    // The received tag is joined into the message by string concatenation, so a
                    // tag from another layout, such as "layout/activity_main_0", shows up as it
                    // is.
                    throw new IllegalArgumentException("The tag for activity_bkash is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_robi_0".equals(tag)) {
                        return new ActivityRobiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_robi is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_logout_0".equals(tag)) {
                        return new DialogLogoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_payment_0".equals(tag)) {
                        return new DialogPaymentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dialog_refer_0".equals(tag)) {
                        return new DialogReferBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_refer is invalid. Received: " + tag);
                }
                // Names that share a prefix stay distinct: a dialog_subscription_operator root
                // carries "layout/dialog_subscription_operator_0", which fails this case's exact
                // equals and is matched only through its own id and case 11.
                case  10: {
                    if ("layout/dialog_subscription_0".equals(tag)) {
                        return new DialogSubscriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/dialog_subscription_operator_0".equals(tag)) {
                        return new DialogSubscriptionOperatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription_operator is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/dialog_subscription_type_0".equals(tag)) {
                        return new DialogSubscriptionTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription_type is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/dialog_theme_0".equals(tag)) {
                        return new DialogThemeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_theme is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/dialog_unsubscribe_0".equals(tag)) {
                        return new DialogUnsubscribeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_unsubscribe is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_preview_0".equals(tag)) {
                        return new FragmentPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_ringtone_list_0".equals(tag)) {
                        return new FragmentRingtoneListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ringtone_list is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/layout_mobile_number_0".equals(tag)) {
                        return new LayoutMobileNumberBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mobile_number is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/layout_not_found_0".equals(tag)) {
                        return new LayoutNotFoundBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_not_found is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/layout_otp_verification_0".equals(tag)) {
                        return new LayoutOtpVerificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_otp_verification is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_progress_0".equals(tag)) {
                        return new LayoutProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/layout_ringtone_set_0".equals(tag)) {
                        return new LayoutRingtoneSetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ringtone_set is invalid. Received: " + tag);
                }
                // This case builds NavHeaderMainBinding, the one class here without the Impl
                // suffix, so renaming it means changing both the import and this constructor call.
                case  24: {
                    if ("layout/nav_header_main_0".equals(tag)) {
                        return new NavHeaderMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/row_free_0".equals(tag)) {
                        return new RowFreeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_free is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/row_latest_0".equals(tag)) {
                        return new RowLatestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_latest is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/row_library_0".equals(tag)) {
                        return new RowLibraryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_library is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/row_music_0".equals(tag)) {
                        return new RowMusicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_music is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/row_payment_0".equals(tag)) {
                        return new RowPaymentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_payment is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/row_ringtone_0".equals(tag)) {
                        return new RowRingtoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_ringtone is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/row_singer_0".equals(tag)) {
                        return new RowSingerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_singer is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/row_subscription_0".equals(tag)) {
                        return new RowSubscriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/row_subscription_operator_0".equals(tag)) {
                        return new RowSubscriptionOperatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription_operator is invalid. Received: " + tag);
                }
                // 34 is the highest local number in the table; a value with no matching case
                // leaves the switch without returning and ends at the final return null.
                case  34: {
                    if ("layout/row_subscription_type_0".equals(tag)) {
                        return new RowSubscriptionTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription_type is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids not in layoutIds, and for a positive number that has no case. A layout
        // that has a case never gets here, because its case either returns or throws.
        return null;
    }

    /**
     * Overload that takes an array of root views. A null or empty array returns null before any
     * lookup. For a known layout only the first view's tag is read, and a null tag there throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
