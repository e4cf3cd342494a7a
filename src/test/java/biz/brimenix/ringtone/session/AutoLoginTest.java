/*
 * Simulates the device joining a mobile network while MainActivity is open. It checks what happens
 * with the operator number the AppHost server hands back: a number beginning 8801 becomes the
 * session's login, while another leaves the user logged out. mobileNetworkComesUp sets the shadow
 * ConnectivityManager's active network before sending the broadcast, so any receiver querying the
 * network sees the mobile connection.
 */
package biz.brimenix.ringtone.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.repository.Resource;
import biz.brimenix.ringtone.AppHost;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** On a connectivity change in the foreground, the operator's number logs in. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @After
    public void noOperatorNumber() {
        // The server lives for the whole class, so the number is cleared after each test to keep
        // it from reaching the next one.
        AppHost.server.setOperatorNumber(null);
    }

    /** The device comes onto the mobile network: the system's connectivity state, then its broadcast. */
    private static void mobileNetworkComesUp() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void theOperatorNumberLogsInWhenTheNetworkChanges() {
        MainActivity main = AppHost.launch();
        // The number is set after launch and before the broadcast, so the lookup started by the
        // network change is the one that sees it.
        AppHost.server.setOperatorNumber("8801919460041");
        mobileNetworkComesUp();
        AppHost.idleUntil(() -> main.isAuthenticated);
        assertEquals("8801919460041", main.authViewModel.getSessionData().getValue().data.msisdn);
        // The session's id must equal USER_ID in preferences; the default "-1" would mean nothing
        // was saved.
        assertEquals(String.valueOf(main.authViewModel.getSessionData().getValue().data.id),
                AppHost.prefs().getString("USER_ID", "-1"));
    }

    @Test
    public void aNumberNotStarting8801LogsNobodyIn() {
        MainActivity main = AppHost.launch();
        // This number lacks the 8801 prefix, so the lookup completes without a login.
        AppHost.server.setOperatorNumber("01919460042");
        mobileNetworkComesUp();
        AppHost.idleUntil(() -> {
            Resource<String> number = main.subscriptionViewModel.getMessageData().getValue();
            return number != null && number.status == Resource.ResourceStatus.SUCCESS;
        });
        // The message data ends as "WiFi" with status SUCCESS, and isAuthenticated stays false.
        assertEquals("WiFi", main.subscriptionViewModel.getMessageData().getValue().data);
        assertFalse(main.isAuthenticated);
    }
}
