/*
 * Stands in for com.google.firebase.messaging.FirebaseMessaging of firebase-messaging, which is not served here:
 * subscribing to a topic succeeds at once, since there is no messaging server to tell.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
