/*
 * Stands in for com.google.firebase.analytics.FirebaseAnalytics of com.google.firebase:firebase-analytics, which
 * is not served here. The app only calls getInstance(Context), which starts the real SDK's automatic collection;
 * here it only hands back the one instance.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
