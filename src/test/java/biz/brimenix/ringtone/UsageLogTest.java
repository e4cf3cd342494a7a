package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** App open/close and drawer clicks post activity logs; AppsFlyer's first-install conversion is kept once and logged. */
@RunWith(RobolectricTestRunner.class)
public class UsageLogTest {
    private final List<Activity> started = new ArrayList<>();
    private int seen;

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
        freshAppsFlyer();
    }

    /**
     * The AppsFlyer SDK is one per JVM here and keeps the listener of the first init (a second init is ignored, as in
     * one process): give the next test's app a fresh SDK, as a new process has.
     */
    @After
    public void freshAppsFlyerForNextTest() throws Exception {
        freshAppsFlyer();
    }

    static void freshAppsFlyer() throws Exception {
        Class<?> sdk = AppsFlyerLib.getInstance().getClass();
        for (Field field : sdk.getDeclaredFields()) {
            if (field.getType() == sdk && Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, sdk.getDeclaredConstructor().newInstance());
            }
        }
    }

    /** The baseline is taken once the logs an earlier test's app still had on their way have arrived. */
    @Before
    public void baseline() throws InterruptedException {
        do {
            seen = AppHost.server.logs().size();
            Thread.sleep(500);
        } while (AppHost.server.logs().size() != seen);
    }

    /** Records the activities this test starts. */
    void recordActivities() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { started.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Waits for a log the server records from now on with these fields, and returns it. */
    Map<String, Object> awaitLog(String path, String field, String value) {
        Map<String, Object>[] found = new Map[1];
        AppHost.idleUntil(() -> {
            List<Map<String, Object>> logs = AppHost.server.logs();
            for (Map<String, Object> log : logs.subList(seen, logs.size())) {
                if (path.equals(log.get("path")) && value.equals(log.get(field))) {
                    found[0] = log;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void openClicksAndCloseAreLogged() throws Exception {
        recordActivities();
        MainActivity main = AppHost.launch();
        Map<String, Object> open = awaitLog("VUMate/api/log/ActivityLog", "Comment", "app_open");
        assertEquals("app_life_cycle", open.get("Type"));
        assertEquals("-1", open.get("UserId"));
        assertEquals("BDTone", open.get("AppName"));
        assertEquals("Android", open.get("Os"));
        assertEquals("BDTone, VERSION_NAME: 1.0.12, VERSION_CODE: 12, SDK: " + Build.VERSION.SDK_INT + ", DeviceId: "
                + Build.MODEL, open.get("GiftName"));

        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        assertEquals("click", awaitLog("VUMate/api/log/ActivityLog", "Comment", "button_nav_setting").get("Type"));
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_refer, 0);
        awaitLog("VUMate/api/log/ActivityLog", "Comment", "button_nav_refer");

        // the user leaves the app: every activity pauses and stops (the finished splash too)
        seen = AppHost.server.logs().size();
        for (Activity activity : started) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
        assertEquals("app_life_cycle", awaitLog("VUMate/api/log/ActivityLog", "Comment", "app_close").get("Type"));
    }

    @Test
    public void firstInstallConversionIsStoredOnceAndLogged() throws Exception {
        AppHost.launch();
        AppsFlyerConversionListener listener = null;
        for (Field field : AppsFlyerLib.getInstance().getClass().getDeclaredFields()) {
            if (field.getType() == AppsFlyerConversionListener.class) {
                field.setAccessible(true);
                listener = (AppsFlyerConversionListener) field.get(AppsFlyerLib.getInstance());
            }
        }
        Map<String, Object> install = new LinkedHashMap<>();
        install.put("af_status", "Non-organic");
        install.put("media_source", "friends_net");
        listener.onConversionDataSuccess(install);

        Map<String, Object> log = awaitLog("bdnewapi/DataOther/Log", "Type", "FirstInstall: AppsFlyer");
        assertEquals(Build.PRODUCT + "-----af_status=Non-organic&media_source=friends_net&", log.get("DeviceName"));
        assertEquals("", log.get("MSISDN"));
        assertEquals(Build.MODEL, log.get("DeviceModel"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE);
        assertEquals("af_status=Non-organic&media_source=friends_net&", prefs.getString("CONVERSION_DATA", null));
        assertFalse(prefs.getBoolean("FIRST_INSTALL", true));

        // a later conversion callback is not a first install: nothing stored
        listener.onConversionDataSuccess(Map.of("af_status", "Organic"));
        assertEquals("af_status=Non-organic&media_source=friends_net&", prefs.getString("CONVERSION_DATA", null));

        // the next start with a login hands the kept data on once, as its own log
        AppHost.saveLogin("8801716000422");
        AppHost.launch();
        log = awaitLog("bdnewapi/DataOther/Log", "Type", "MainActivity: AppsFlyer");
        assertEquals(Build.PRODUCT + "-----af_status=Non-organic&media_source=friends_net&", log.get("DeviceName"));
        AppHost.idleUntil(() -> "NO_DATA".equals(prefs.getString("CONVERSION_DATA", null)));
    }
}
