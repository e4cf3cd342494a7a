// Stands in for the listener type of Xiaomi's GetApps install-referrer library (not served), which the served AppsFlyer
// SDK links against. Only the type is given: the SDK finds no GetAppsReferrerClient and skips that referrer, as on a
// device without the library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
