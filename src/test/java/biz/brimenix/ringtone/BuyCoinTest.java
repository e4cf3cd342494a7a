package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import androidx.lifecycle.LiveData;

import java.util.Arrays;

import app.core.ContentViewModel;
import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** Drawer "Buy coin" → payment list → BkashActivity with the picked method. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void operatorPaymentLeavesUnpaidUnsubscribed() {
        String msisdn = "8801710000820";
        AppHost.saveLogin(msisdn);
        MainActivity main = SubscribeTest.launchLoggedIn();

        View list = paymentList(main);
        assertEquals("Buy coin bKash Mobile operator Card ", AppStart.texts(list));
        AppHost.withText(list, "Card").performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        BkashActivity bkash = PaymentPageTest.operatorPayment(main);
        WebView web = bkash.findViewById(R.id.webView);
        // Confirm leads to the Subscription address, which checks the subscription: not paid
        AppHost.showPage(web, AppHost.link(web.getUrl(), "Confirm"));
        AppHost.idleUntil(bkash::isFinishing);
        assertEquals("Payment Unsuccessful", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isSubscribed);
    }

    @Test
    public void bkashOnAFreshStartOpensTheBkashPackages() {
        AppHost.saveLogin("8801710000822");
        MainActivity main = SubscribeTest.launchLoggedIn();
        AppHost.withText(paymentList(main), "bKash").performClick();
        View packages = AppHost.dialogShowing("Daily");
        assertNull(shadowOf(main).peekNextStartedActivity());
        // the package picked there is bought through the bKash gateway
        SubscribeTest.gatewayPageShown(main, packages);
    }

    @Test
    public void bkashOnDemandForThePickedPackageSubscribesOncePaid() {
        String msisdn = "8801710000821";
        AppHost.saveLogin(msisdn);
        MainActivity main = SubscribeTest.launchLoggedIn();
        // the package picked in the subscription list is the one bought on demand
        AppHost.withText(SubscribeTest.pick(SubscribeTest.subscriptionTypes(main), "bKash"), "Daily").performClick();
        AppHost.follow(main, BkashActivity.class).finish();

        AppHost.withText(paymentList(main), "bKash").performClick();
        BkashActivity bkash = SubscribeTest.bkashPageShown(main);
        WebView web = bkash.findViewById(R.id.webView);
        AppHost.server.markPaid(msisdn);
        // the gateway's Pay leads to its callback, whose transaction CheckPayment verifies
        AppHost.showPage(web, AppHost.link(web.getUrl(), "Pay"));
        AppHost.idleUntil(bkash::isFinishing);
        assertEquals("Payment Successfully", ShadowToast.getTextOfLatestToast());
        AppHost.idleUntil(() -> main.isSubscribed);
    }

    @Test
    public void thePaymentDialogsLetGoOfTheScreenWhenItGoes() {
        // the lists live as long as the app: a screen that is gone must not stay among their observers
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ContentViewModel lists = controller.get().subscriptionViewModel;
        controller.destroy();
        for (LiveData<?> list : Arrays.asList(lists.getPaymentListData(), lists.getSubscriptionListData(),
                lists.getOperatorSubscriptionData(), lists.getSubscriptionTypeData())) {
            assertFalse(list.hasObservers());
        }
    }

    /** Opens the drawer's "Buy coin" and returns the payment list dialog's content once it shows its rows. */
    static View paymentList(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_buy_coin, 0);
        return AppHost.dialogShowing("Card");
    }
}
