package biz.brimenix.ringtone.base;

import app.core.ContentViewModel;
import app.logging.LogController;
import app.repository.log.LogRepository;
import app.prefs.UserPrefs;

import com.appsflyer.AppsFlyerLib;

/**
 * Assigns the package-private fields of BaseApplication directly, so those fields must stay
 * non-private and in this package.
 */
public final class BaseApplicationInjector {
    public static void setAppsFlyer(BaseApplication object, AppsFlyerLib value) {
        object.appsFlyer = value;
    }

    public static void setSyncManager(BaseApplication object, ContentViewModel value) {
        object.syncManager = value;
    }

    public static void setAnalytics(BaseApplication object, LogController value) {
        object.analytics = value;
    }

    public static void setNetworkInfoProvider(BaseApplication object, LogRepository value) {
        object.networkInfoProvider = value;
    }

    public static void setAttributionStore(BaseApplication object, UserPrefs value) {
        object.attributionStore = value;
    }
}
