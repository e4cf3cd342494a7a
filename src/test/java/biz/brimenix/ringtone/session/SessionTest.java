/*
 * Checks MainActivity's session handling against the AppHost server. It covers launching with and
 * without a saved login, a failed profile restore, the setup after login (subscription check,
 * token save, one-time install log) and logging out through the drawer. launchLoggedIn saves a
 * login, launches, and waits for isAuthenticated. header and itemVisible read the drawer's header
 * texts and menu items. One test drives SessionManager alone with a hand-fed LiveData, to check a
 * login that finishes after logout.
 */
package biz.brimenix.ringtone.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;

import app.core.SessionManager;
import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;
import app.repository.Resource;
import biz.brimenix.ringtone.AppHost;
import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** Restoring the login at launch, the after-login setup, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /** The header's texts: 1 the login button, 2 the number. */
    private static TextView header(MainActivity main, int child) {
        // The header is read as a ViewGroup by child position, so reordering its children changes
        // what 1 and 2 point at.
        return (TextView) ((ViewGroup) main.getBinding().navigationView.getHeaderView(0)).getChildAt(child);
    }

    private static boolean itemVisible(MainActivity main, int id) {
        return main.getBinding().navigationView.getMenu().findItem(id).isVisible();
    }

    /** Launches with the login a previous run saved (USER_ID) for the number. */
    private static MainActivity launchLoggedIn(String msisdn) {
        AppHost.saveLogin(msisdn);
        MainActivity main = AppHost.launch();
        // Restoring the saved login finishes asynchronously, so callers get the activity only once
        // isAuthenticated is true.
        AppHost.idleUntil(() -> main.isAuthenticated);
        return main;
    }

    private static boolean subscriptionAnswered(MainActivity main) {
        // A SUCCESS status on the loading data marks the end of the subscription check, letting
        // the non-subscriber test wait for an answer before asserting a negative.
        Resource<Boolean> check = main.subscriptionViewModel.getLoadingData().getValue();
        return check != null && check.status == Resource.ResourceStatus.SUCCESS;
    }

    @Test
    public void aSavedLoginIsRestoredAtLaunch() {
        MainActivity main = launchLoggedIn("8801919460011");
        assertEquals("8801919460011", header(main, 2).getText().toString());
        assertEquals(View.GONE, header(main, 1).getVisibility());
        assertTrue(itemVisible(main, R.id.nav_logOut));
    }

    @Test
    public void aSavedLoginTheServerFailsToRestoreStillOpensMain() {
        AppHost.saveLogin("8801919460015");
        // failNext makes the FindProfile restore fail, so the session status is ERROR, yet
        // MainActivity still opens, unauthenticated.
        AppHost.server.failNext("/serviceapi/api/ringtone/FindProfile");
        MainActivity main = AppHost.launch();
        assertEquals(AuthResource.AuthStatus.ERROR, main.authViewModel.getSessionData().getValue().status);
        assertFalse(main.isAuthenticated);
    }

    @Test
    public void aLoginStillLoadingWhenTheUserLogsOutDoesNotComeBack() {
        SessionManager session = new SessionManager();
        MutableLiveData<AuthResource<MsisdnInfo>> loading = new MutableLiveData<>();
        session.bindSessionData(loading);
        // The empty observer keeps the session data observed, so values from the bound source can
        // reach it.
        session.getSessionData().observeForever(state -> {
        });
        session.logout();
        // The login arrives after logout, and the status must stay NOT_AUTHENTICATED: a late
        // answer does not bring the session back.
        loading.setValue(AuthResource.authenticated(new MsisdnInfo()));
        assertEquals(AuthResource.AuthStatus.NOT_AUTHENTICATED, session.getSessionData().getValue().status);
    }

    @Test
    public void withoutASavedLoginMainOpensLoggedOut() {
        MainActivity main = AppHost.launch();
        assertEquals(AuthResource.AuthStatus.NOT_AUTHENTICATED, main.authViewModel.getSessionData().getValue().status);
        assertFalse(main.isAuthenticated);
        assertEquals(View.VISIBLE, header(main, 1).getVisibility());
        assertFalse(itemVisible(main, R.id.nav_logOut));
    }

    @Test
    public void afterLoginASubscriberSeesUnsubscribeAndTheTokenAndInstallAreReportedOnce() {
        String number = "8801919460012";
        AppHost.server.markPaid(number);
        // A known ANDROID_ID lets the token save be matched by its DeviceId field.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-460012");
        // commit writes the token and the conversion data before launch, so the setup after login
        // finds both.
        AppHost.prefs().edit().putString("FIREBASE_TOKEN", "fcm-460012")
                .putString("CONVERSION_DATA", "media_source=test-460012&").commit();
        MainActivity main = launchLoggedIn(number);
        // The USER_ID saved by the login is the value the token save's UserID must match; UserID
        // is compared through Number.intValue, as the server's map holds it as a Number.
        String id = AppHost.prefs().getString("USER_ID", "-1");

        AppHost.idleUntil(() -> main.isSubscribed && itemVisible(main, R.id.nav_iv_unsubscribe));
        AppHost.idleUntil(() -> AppHost.server.tokens().stream().anyMatch(t -> "fcm-460012".equals(t.get("Token"))
                && "device-460012".equals(t.get("DeviceId")) && id.equals(String.valueOf(((Number) t.get("UserID")).intValue()))));
        // Waits for exactly one install log, then checks that CONVERSION_DATA reads NO_DATA and
        // that the count is still one, so the kept data is reported once.
        AppHost.idleUntil(() -> installLogs().count() == 1);
        assertEquals("NO_DATA", AppHost.prefs().getString("CONVERSION_DATA", "NO_DATA"));
        assertEquals(1, installLogs().count());
    }

    private static java.util.stream.Stream<Map<String, Object>> installLogs() {
        // Only logs ending with this test's conversion data count, so install logs from other
        // tests on the shared server are left out.
        return AppHost.server.logs().stream().filter(l -> "MainActivity: AppsFlyer".equals(l.get("Type"))
                && String.valueOf(l.get("DeviceName")).endsWith("media_source=test-460012&"));
    }

    @Test
    public void afterLoginANonSubscriberHasNoUnsubscribeItem() {
        MainActivity main = launchLoggedIn("8801919460013");
        AppHost.idleUntil(() -> subscriptionAnswered(main));
        assertFalse(main.isSubscribed);
        assertFalse(itemVisible(main, R.id.nav_iv_unsubscribe));
    }

    @Test
    public void logOutEndsTheSessionAndTheSubscription() {
        String number = "8801919460014";
        AppHost.server.markPaid(number);
        MainActivity main = launchLoggedIn(number);
        // Logout is tested from a fully set up subscriber, so both flags have something to clear.
        AppHost.idleUntil(() -> main.isSubscribed && itemVisible(main, R.id.nav_iv_unsubscribe));

        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_logOut, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's btnLogout ends the session; the drawer is then checked to have
        // returned to its logged-out state.
        confirm.findViewById(R.id.btnLogout).performClick();
        AppHost.idleUntil(() -> !main.isAuthenticated && !main.isSubscribed);

        assertFalse(confirm.isShowing());
        // USER_ID goes back to "-1", the same value the tests use as the default for no login.
        assertEquals("-1", AppHost.prefs().getString("USER_ID", "-1"));
        assertEquals(View.VISIBLE, header(main, 1).getVisibility());
        assertEquals(View.GONE, header(main, 2).getVisibility());
        assertFalse(itemVisible(main, R.id.nav_logOut));
        assertFalse(itemVisible(main, R.id.nav_iv_unsubscribe));
    }
}
