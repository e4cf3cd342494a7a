/*
 * Creates MyFirebaseMessagingService directly through Robolectric and feeds it a token and a data
 * message. It checks the effects in three places: shared preferences, the token saves the AppHost
 * server records, and the My_FMS log tag that logged searches.
 */
package biz.brimenix.ringtone.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import biz.brimenix.ringtone.AppHost;

/** The push service stores a new token, which the next TokenSave sends, and logs messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    private static boolean logged(String text) {
        // Matches whole log messages exactly, so any change in the logged wording fails the test.
        return ShadowLog.getLogsForTag("My_FMS").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void aNewTokenIsStoredAndSentWithTheNextTokenSaveAndMessagesAreLogged() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-460031");
        // The token and the NEW_TOKEN flag are asserted without waiting, while the topic
        // subscription result is awaited in the log.
        assertEquals("fcm-460031", AppHost.prefs().getString("FIREBASE_TOKEN", ""));
        assertTrue(AppHost.prefs().getBoolean("NEW_TOKEN", false));
        AppHost.idleUntil(() -> logged("subscribeToTopic: Subscribe Successfully"));

        AppHost.launch();
        // The token reaches the server only after MainActivity launches, which is when the stored
        // token gets sent.
        AppHost.idleUntil(() -> AppHost.server.tokens().stream().anyMatch(t -> "fcm-460031".equals(t.get("Token"))));

        Bundle data = new Bundle();
        data.putString("title", "New tones 460031");
        // The message carries one data key, and the expected log line is that data's map form,
        // {title=New tones 460031}.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(logged("onMessageReceived: {title=New tones 460031}"));
    }
}
