/*
 * Follows one number through an operator subscription: saved login, the Mobile operator choice,
 * the Daily package, then RobiActivity loading the server's operator payment page. The server
 * marks the number paid before the Confirm link is shown, so the app's check passes. RobiActivity
 * then starts a new MainActivity and finishes, and that screen reports the user as subscribed.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.robi.RobiActivity;

/** Subscription types → operator packages → RobiActivity and the stand-in's operator page. */
@RunWith(RobolectricTestRunner.class)
public class OperatorPaymentTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void operatorSubscriptionSucceedsOncePaid() {
        String msisdn = "8801710000830";
        AppHost.saveLogin(msisdn);
        MainActivity main = SubscribeTest.launchLoggedIn();
        View packages = SubscribeTest.pick(SubscribeTest.subscriptionTypes(main), "Mobile operator");
        // AppStart.texts joins every text in the dialog, each followed by a space, which gives the
        // trailing blank.
        assertEquals("Choose a subscription 2 Tk for 1 day Daily 10 Tk for 7 days Weekly ", AppStart.texts(packages));
        AppHost.withText(packages, "Daily").performClick();

        RobiActivity robi = AppHost.follow(main, RobiActivity.class);
        WebView web = robi.findViewById(R.id.webView);
        String page = AppHost.loadedUrl(web);
        // The package picked as Daily reaches the page as cycle=daily, next to the logged-in
        // msisdn.
        assertEquals(AppHost.server.baseUrl() + "pay/operator?msisdn=" + msisdn + "&cycle=daily", page);
        AppHost.showPage(web, page);
        // Payment is recorded before Confirm loads; in the reverse order the check would find the
        // number unpaid.
        AppHost.server.markPaid(msisdn);
        AppHost.showPage(web, AppHost.link(page, "Confirm"));
        MainActivity home = AppHost.follow(robi, MainActivity.class);
        AppHost.idleUntil(robi::isFinishing);
        assertEquals("Payment Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isSubscribed);
    }
}
