/*
 * Receives Firebase Cloud Messaging callbacks. Incoming data messages are only logged. Each new
 * registration token triggers a topic subscription and is then written to the token store with its
 * updated flag raised. The store is set through dagger injection in onCreate, and onNewToken
 * depends on it.
 */
package biz.brimenix.ringtone.service;

import android.util.Log;

import app.prefs.TokenPrefs;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set by the injection in onCreate. onNewToken dereferences it, so it must be populated before
     * a token arrives.
     */
    TokenPrefs tokenStore;

    private void subscribeToTopic(String topic) {

        // The subscription completes asynchronously, and the listener only logs the outcome, so a
        // failure is neither retried nor passed back to the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = "Subscribe Successfully";
                    if (!task.isSuccessful()) {
                        msg = String.valueOf(task.getException());
                    }
                    Log.d("My_FMS", "subscribeToTopic: " + msg);

                });
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, the usual dagger order, so tokenStore is set
        // before any messaging callback can run.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Notification-only messages have an empty data map and are not logged.
        if (message.getData().size() > 0) {
            Log.d("My_FMS", "onMessageReceived: " + message.getData());
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("My_FMS", "onNewToken: " + token);

        // This runs on every token refresh, not once per install.
        subscribeToTopic("General");

        tokenStore.setFirebaseToken(token);
        Log.d("My_FMS", " Set Firebase Token: " + token);
        // The flag is raised only after the new token has been stored.
        tokenStore.setTokenUpdated(true);

    }
}
