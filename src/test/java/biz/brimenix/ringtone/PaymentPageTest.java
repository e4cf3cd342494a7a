package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.robi.RobiActivity;

/** The page addresses the payment screens' WebViewClient.onPageFinished follows (BkashActivity, RobiActivity). */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void bkashScreenFollowsThePageAddresses() {
        String msisdn = "8801710000850";
        AppHost.saveLogin(msisdn);
        MainActivity main = SubscribeTest.launchLoggedIn();

        // the operator page shows; its Cancel (QPapp?result=failed) closes the screen without a check
        BkashActivity bkash = operatorPayment(main);
        WebView web = bkash.findViewById(R.id.webView);
        AppHost.showPage(web, AppHost.link(web.getUrl(), "Cancel"));
        assertTrue(bkash.isFinishing());

        // Confirm leads to the Subscription address, which checks the subscription: subscribed once paid
        AppHost.server.markPaid(msisdn);
        bkash = operatorPayment(main);
        web = bkash.findViewById(R.id.webView);
        AppHost.showPage(web, AppHost.link(web.getUrl(), "Confirm"));
        AppHost.idleUntil(bkash::isFinishing);
        assertEquals("Payment Successfully", ShadowToast.getTextOfLatestToast());
        AppHost.idleUntil(() -> main.isSubscribed);
    }

    @Test
    public void robiScreenFollowsThePageAddresses() {
        AppHost.saveLogin("8801710000851");
        MainActivity main = SubscribeTest.launchLoggedIn();
        AppHost.withText(SubscribeTest.pick(SubscribeTest.subscriptionTypes(main), "Mobile operator"), "Weekly")
                .performClick();
        RobiActivity robi = AppHost.follow(main, RobiActivity.class);
        WebView web = robi.findViewById(R.id.webView);
        String page = AppHost.loadedUrl(web);
        assertTrue(page, page.endsWith("&cycle=weekly"));

        // any other page is shown; QPapp?result=failed closes the screen, opening nothing
        AppHost.showPage(web, page);
        assertEquals(View.VISIBLE, web.getVisibility());
        AppHost.showPage(web, AppHost.link(page, "Cancel"));
        assertTrue(robi.isFinishing());
        assertNull(shadowOf(robi).peekNextStartedActivity());
    }

    /** Drawer "Buy coin" → "Mobile operator": BkashActivity with the operator payment page, shown. */
    static BkashActivity operatorPayment(MainActivity main) {
        AppHost.withText(BuyCoinTest.paymentList(main), "Mobile operator").performClick();
        return SubscribeTest.bkashPageShown(main);
    }
}
