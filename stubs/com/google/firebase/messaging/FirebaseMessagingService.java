/*
 * Stands in for com.google.firebase.messaging.FirebaseMessagingService of com.google.firebase:firebase-messaging,
 * which is not served here. A plain Service whose two callbacks, onNewToken and onMessageReceived, do nothing
 * until a subclass overrides them; nothing here talks to Firebase, so they run only when called.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
