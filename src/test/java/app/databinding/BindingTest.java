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
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_One));
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        assertTrue(type.getSimpleName(), type.isInstance(binding));
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isPublic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void screensAndTheirIncludes() throws Exception {
        inflates(R.layout.activity_bkash, WebFragmentBinding.class);
        inflates(R.layout.activity_robi, WebViewBinding.class);
        inflates(R.layout.activity_login, ContentBinding.class);
        inflates(R.layout.activity_splash, LoadingDotsBindingBase.class);
        inflates(R.layout.fragment_preview, RingtoneListBinding.class);
        inflates(R.layout.fragment_ringtone_list, CategoryListBinding.class);
        inflates(R.layout.fragment_setting, SettingsBindingBase.class);
        inflates(R.layout.layout_mobile_number, SendOtpBindingBase.class);
        inflates(R.layout.layout_otp_verification, PhoneInputBindingBase.class);
        inflates(R.layout.layout_progress, AbstractProgressBinding.class);
        inflates(R.layout.layout_not_found, ContainerBindingBase.class);
        inflates(R.layout.nav_header_main, NavHeaderBinding.class);
    }

    @Test
    public void dialogs() throws Exception {
        inflates(R.layout.dialog_loading, ProgressBindingBase.class);
        inflates(R.layout.dialog_logout, DialogBindingBase.class);
        inflates(R.layout.dialog_payment, RecyclerLayoutBindingBase.class);
        inflates(R.layout.dialog_refer, AbstractTextImageBinding.class);
        inflates(R.layout.dialog_subscription, AbstractImageRecyclerBinding.class);
        inflates(R.layout.dialog_subscription_operator, AbstractRecyclerImageBinding.class);
        inflates(R.layout.dialog_subscription_type, AbstractImageRecyclerTextBinding.class);
        inflates(R.layout.dialog_theme, ThemeSelectorBaseBinding.class);
        inflates(R.layout.dialog_unsubscribe, LogoutDialogBinding.class);
        inflates(R.layout.layout_ringtone_set, AbstractFourPanelBinding.class);
    }

    @Test
    public void rows() throws Exception {
        inflates(R.layout.row_free, CategoryBinding.class);
        inflates(R.layout.row_latest, ListItemBaseBinding.class);
        inflates(R.layout.row_library, RingtoneItemBinding.class);
        inflates(R.layout.row_music, CategoryItemBinding.class);
        inflates(R.layout.row_singer, CategoryItemBindingBase.class);
        inflates(R.layout.row_payment, ItemTextBinding.class);
        inflates(R.layout.row_ringtone, ImageItemBinding.class);
        inflates(R.layout.row_subscription, ChoiceItemBindingBase.class);
        inflates(R.layout.row_subscription_operator, ItemTextBindingBase.class);
        inflates(R.layout.row_subscription_type, AbstractTextBinding.class);
    }

    @Test
    public void theMainScreenAndThePaymentDialogShowWhatTheyAreGiven() {
        MainActivity main = AppHost.launch();
        assertTrue(main.getBinding() instanceof DrawerBinding);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_buy_coin, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv);
        AppHost.idleUntil(() -> rows.getChildCount() == 3);
        assertTrue(dialog.isShowing());
        assertEquals("bKash", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
