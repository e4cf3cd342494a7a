/*
 * Checks, under Robolectric, that each of the app's layouts inflates through the data-binding
 * library to the generated binding class its users expect, and that none of that binding's public
 * view or nested-binding fields comes out null. The inflates helper does all the checking for the
 * three grouped tests, which only list layouts and classes. The last test instead launches the
 * whole app through AppHost, opens a drawer item and checks that the dialog it shows fills its
 * list from the test server. The server is started once, before the class, so the app's base URL
 * already points at it when the Application is built.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import biz.brimenix.ringtone.AppHost;
import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** Each layout inflates through DataBindingUtil to the binding its users cast it to, with every bound view present. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    static void inflates(int layout, Class<? extends ViewDataBinding> type) throws Exception {
        // Wrapping the application in the app's theme gives the inflater a theme to resolve any
        // theme attributes the layouts use.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_One));
        // With no parent and no attaching, the layout's root stays standalone, so its binding can
        // be checked on its own.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        // The binding class's simple name is the failure message, so a failing run names the
        // layout that went wrong.
        assertTrue(type.getSimpleName(), type.isInstance(binding));
        // Walks from the generated class up its superclasses, because generated bindings can split
        // their fields between an abstract base and an implementation subclass; the loop stops
        // before ViewDataBinding, so its own fields are never checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only public fields of a View or binding type are checked, which are the bound
                // views and included layouts; private state and fields of other types are skipped.
                if (java.lang.reflect.Modifier.isPublic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    // The message is Binding.field, for example DialogThemeBinding.someView,
                    // naming exactly which bound view was missing.
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void screensAndTheirIncludes() throws Exception {
        inflates(R.layout.activity_bkash, ActivityBkashBinding.class);
        inflates(R.layout.activity_robi, ActivityRobiBinding.class);
        inflates(R.layout.activity_login, ActivityLoginBinding.class);
        inflates(R.layout.activity_splash, ActivitySplashBinding.class);
        inflates(R.layout.fragment_preview, FragmentPreviewBinding.class);
        inflates(R.layout.fragment_ringtone_list, FragmentRingtoneListBinding.class);
        inflates(R.layout.fragment_setting, FragmentSettingBinding.class);
        inflates(R.layout.layout_mobile_number, LayoutMobileNumberBinding.class);
        inflates(R.layout.layout_otp_verification, LayoutOtpVerificationBinding.class);
        inflates(R.layout.layout_progress, LayoutProgressBinding.class);
        inflates(R.layout.layout_not_found, LayoutNotFoundBinding.class);
        inflates(R.layout.nav_header_main, NavHeaderBinding.class);
    }

    @Test
    public void dialogs() throws Exception {
        inflates(R.layout.dialog_loading, DialogLoadingBinding.class);
        inflates(R.layout.dialog_logout, DialogLogoutBinding.class);
        inflates(R.layout.dialog_payment, DialogPaymentBinding.class);
        inflates(R.layout.dialog_refer, DialogReferBinding.class);
        inflates(R.layout.dialog_subscription, DialogSubscriptionBinding.class);
        inflates(R.layout.dialog_subscription_operator, DialogSubscriptionOperatorBinding.class);
        inflates(R.layout.dialog_subscription_type, DialogSubscriptionTypeBinding.class);
        inflates(R.layout.dialog_theme, DialogThemeBinding.class);
        inflates(R.layout.dialog_unsubscribe, DialogUnsubscribeBinding.class);
        inflates(R.layout.layout_ringtone_set, LayoutRingtoneSetBinding.class);
    }

    @Test
    public void rows() throws Exception {
        inflates(R.layout.row_free, RowFreeBinding.class);
        inflates(R.layout.row_latest, RowLatestBinding.class);
        inflates(R.layout.row_library, RowLibraryBinding.class);
        inflates(R.layout.row_music, RowMusicBinding.class);
        inflates(R.layout.row_singer, RowSingerBinding.class);
        inflates(R.layout.row_payment, RowPaymentBinding.class);
        inflates(R.layout.row_ringtone, RowRingtoneBinding.class);
        inflates(R.layout.row_subscription, RowSubscriptionBinding.class);
        inflates(R.layout.row_subscription_operator, RowSubscriptionOperatorBinding.class);
        inflates(R.layout.row_subscription_type, RowSubscriptionTypeBinding.class);
    }

    @Test
    public void theMainScreenAndThePaymentDialogShowWhatTheyAreGiven() {
        MainActivity main = AppHost.launch();
        assertTrue(main.getBinding() instanceof ActivityMainBinding);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Runs the drawer item's action as a tap on it would, which is expected to open the
        // payment dialog.
        drawer.getMenu().performIdentifierAction(R.id.nav_buy_coin, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv);
        // getChildCount counts laid-out rows, so three children means the server's three payment
        // options have arrived and been bound, not just that the adapter exists.
        AppHost.idleUntil(() -> rows.getChildCount() == 3);
        assertTrue(dialog.isShowing());
        // The first child of the first row is its label text view; the first option must carry the
        // expected name from the server's data.
        assertEquals("bKash", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
