/*
 * Static setters that fill MainActivity's package-private dependency fields, one per dependency.
 * Each only assigns the instance it is given, so all of them must run before the activity reads
 * those fields in onCreate or later callbacks.
 */
package biz.brimenix.ringtone.ui.activity.main;

import android.content.SharedPreferences;

import app.util.PermissionHelper;
import app.util.RingtoneSetter;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.storage.StoragePaths;

import com.appsflyer.AppsFlyerLib;

public final class MainActivityInjector {

    public static void injectAppsFlyerLib(MainActivity main, AppsFlyerLib appsFlyerLib) {
        main.appsFlyer = appsFlyerLib;
    }

    public static void injectStoragePaths(MainActivity main, StoragePaths storagePaths) {
        main.storagePaths = storagePaths;
    }

    public static void injectTokenPrefs(MainActivity main, TokenPrefs tokenPrefs) {
        main.tokenPrefs = tokenPrefs;
    }

    public static void injectPermissionHelper(MainActivity main, PermissionHelper permissionHelper) {
        main.permissionHelper = permissionHelper;
    }

    /**
     * These are the preferences that logout wipes entirely.
     */
    public static void injectSharedPreferences(MainActivity main, SharedPreferences preferences) {
        main.sharedPreferences = preferences;
    }

    public static void injectRingtoneSetter(MainActivity main, RingtoneSetter ringtoneSetter) {
        main.ringtoneSetter = ringtoneSetter;
    }

    /**
     * These also feed the msisdn login check and the one-time AppsFlyer login event.
     */
    public static void injectUserPrefs(MainActivity main, UserPrefs userPrefs) {
        main.userPrefs = userPrefs;
    }
}
