/*
 * Assigns each dependency directly to the matching package-private BaseApplication field, one
 * static method per field. No setter checks its value, so each field simply holds whatever was
 * passed in, null included.
 */
package biz.brimenix.ringtone.base;

import app.core.ContentViewModel;
import app.logging.LogController;
import app.repository.log.LogRepository;
import app.prefs.UserPrefs;

import com.appsflyer.AppsFlyerLib;

public final class BaseApplicationInjector {
    public static void injectAppsFlyerLib(BaseApplication object, AppsFlyerLib value) {
        object.appsFlyer = value;
    }

    public static void injectContentViewModel(BaseApplication object, ContentViewModel value) {
        object.syncManager = value;
    }

    public static void injectLogController(BaseApplication object, LogController value) {
        object.analytics = value;
    }

    public static void injectLogRepository(BaseApplication object, LogRepository value) {
        object.networkInfoProvider = value;
    }

    public static void injectUserPrefs(BaseApplication object, UserPrefs value) {
        object.attributionStore = value;
    }
}
