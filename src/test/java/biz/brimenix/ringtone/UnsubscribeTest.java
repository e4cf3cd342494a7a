/*
 * Runs the unsubscribe flow for a logged-in subscriber. The test saves a login and has the server
 * treat the number as paid. It then launches through SubscribeTest's logged-in launch and follows
 * the drawer item through the confirmation dialog to the server's answer.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** The drawer's Unsubscribe (shown only while subscribed) → UnsubscribeDialog → Unsub → the check again. */
@RunWith(RobolectricTestRunner.class)
public class UnsubscribeTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void unsubscribeFromTheDrawer() {
        String msisdn = "8801710000840";
        AppHost.saveLogin(msisdn);
        // The number is marked paid before launch, so the subscription check made at launch
        // answers subscribed.
        AppHost.server.markPaid(msisdn);
        MainActivity main = SubscribeTest.launchLoggedIn();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        MenuItem unsubscribe = drawer.getMenu().findItem(R.id.nav_iv_unsubscribe);
        // The Unsubscribe item turns visible only after that check returns, so the test waits for
        // it before asserting isSubscribed.
        AppHost.idleUntil(unsubscribe::isVisible);
        assertTrue(main.isSubscribed);

        drawer.getMenu().performIdentifierAction(R.id.nav_iv_unsubscribe, 0);
        // The dialog is found by its question text, and clicking its btnCancel is what sends the
        // unsubscription, as the success toast that follows shows.
        AppHost.dialogShowing("Do you want to cancel your subscription?").findViewById(R.id.btnCancel).performClick();
        AppHost.idleUntil(() -> "Unsubscribe Successful".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idleUntil(() -> !unsubscribe.isVisible());
        assertFalse(main.isSubscribed);
    }
}
