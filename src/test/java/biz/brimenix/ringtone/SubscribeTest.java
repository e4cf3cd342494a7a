package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.DexterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.repository.Resource;
import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/**
 * An unpurchased song → subscription types → bKash packages → BkashActivity and the stand-in's bKash page,
 * unpaid and paid.
 * Its helpers are the subscription path the other payment tests take too.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void bkashSubscriptionIsRefusedWhileUnpaid() {
        AppHost.saveLogin("8801710000810");
        MainActivity main = launchLoggedIn();

        View types = subscriptionTypes(main);
        assertEquals("Choose a payment method bKash Mobile operator ", AppStart.texts(types));
        View packages = pick(types, "bKash");
        assertEquals("Subscribe 2 Tk for 1 day Daily 10 Tk for 7 days Weekly ", AppStart.texts(packages));
        BkashActivity bkash = gatewayPageShown(main, packages);
        WebView web = bkash.findViewById(R.id.webView);
        // the gateway's Pay ends on the failed result page: the screen closes
        AppHost.showPage(web, AppHost.link(web.getUrl(), "Pay"));
        assertTrue(bkash.isFinishing());
        assertFalse(main.isSubscribed);
        // the song stays refused: setting it opens the subscription types again
        assertEquals("Choose a payment method bKash Mobile operator ", AppStart.texts(subscriptionTypes(main)));
    }

    @Test
    public void paidBkashSubscriptionSubscribesAndTheUnpaidSongDownloads() {
        String msisdn = "8801710000811";
        AppHost.saveLogin(msisdn);
        MainActivity main = launchLoggedIn();
        BkashActivity bkash = gatewayPageShown(main, pick(subscriptionTypes(main), "bKash"));
        WebView web = bkash.findViewById(R.id.webView);
        AppHost.server.markPaid(msisdn);
        AppHost.showPage(web, AppHost.link(web.getUrl(), "Pay"));
        AppHost.idleUntil(() -> main.isSubscribed);
        assertEquals("Payment Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(bkash.isFinishing());

        // the set-ringtone choice on the unpaid song now goes to the download's permission request
        setControl(main.getWindow().getDecorView(), "Ekla Cholo Re").performClick();
        AppHost.dialogShowing("Ringtone").findViewById(R.id.llRingtone).performClick();
        AppHost.idleUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        assertEquals(DexterActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks the Daily package: BkashActivity with the GenericSub page of the bKash gateway, shown. */
    static BkashActivity gatewayPageShown(MainActivity main, View packages) {
        AppHost.withText(packages, "Daily").performClick();
        return bkashPageShown(main);
    }

    /** The BkashActivity the app opens next, once the page it loads shows (the WebView visible). */
    static BkashActivity bkashPageShown(MainActivity main) {
        BkashActivity bkash = AppHost.follow(main, BkashActivity.class);
        WebView web = bkash.findViewById(R.id.webView);
        AppHost.showPage(web, AppHost.loadedUrl(web));
        assertEquals(View.VISIBLE, web.getVisibility());
        return bkash;
    }

    /** Launches the app (a login saved before) and waits for the login and the subscription check to land. */
    static MainActivity launchLoggedIn() {
        MainActivity main = AppHost.launch();
        AppHost.idleUntil(() -> main.isAuthenticated && main.subscriptionViewModel.getLoadingData().getValue() != null
                && main.subscriptionViewModel.getLoadingData().getValue().status == Resource.ResourceStatus.SUCCESS);
        return main;
    }

    /** Whether a subscription check has answered since the value before. */
    static boolean checkedSince(MainActivity main, Resource<Boolean> before) {
        Resource<Boolean> now = main.subscriptionViewModel.getLoadingData().getValue();
        return now != before && now.status == Resource.ResourceStatus.SUCCESS;
    }

    /** Home's Library tab → "Set as ringtone" on the unpurchased "Ekla Cholo Re" → Ringtone: the subscription types. */
    static View subscriptionTypes(MainActivity main) {
        TabLayout tabs = AppStart.find(main.getWindow().getDecorView(), TabLayout.class);
        AppHost.idleUntil(() -> tabs.getTabCount() > 3);
        tabs.getTabAt(3).select();
        ViewPager pager = AppStart.find(main.getWindow().getDecorView(), ViewPager.class);
        AppHost.idleUntil(() -> setControl(pager, "Ekla Cholo Re") != null);
        setControl(pager, "Ekla Cholo Re").performClick();
        AppHost.dialogShowing("Ringtone").findViewById(R.id.llRingtone).performClick();
        return AppHost.dialogShowing("bKash");
    }

    /** Picks a subscription type: its package list. */
    static View pick(View types, String type) {
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.withText(types, type).performClick();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return AppHost.dialogShowing("Daily");
    }

    /** The "Set as ringtone" control of the song's row. */
    static View setControl(View root, String song) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Set as ringtone", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View control : found) {
            View row = control;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (AppHost.withText(row, song) != null) {
                return control;
            }
        }
        return null;
    }
}
