/*
 * Sets up the application process: it builds the Dagger graph, starts AppsFlyer attribution and
 * reports process-wide foreground and background changes. A connectivity receiver is registered on
 * each start and unregistered on each stop, so network checks and data refreshes happen only while
 * the app is visible. First-install conversion data goes from the AppsFlyer callback into
 * UserPrefs, then through a LiveData to an observer that logs it via LogController. The injected
 * fields are package-private so that BaseApplicationInjector can assign them.
 */
package biz.brimenix.ringtone.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.core.ContentViewModel;
import app.logging.LogController;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.repository.log.LogRepository;
import app.util.NetworkUtil;
import app.prefs.UserPrefs;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.util.Map;

public class BaseApplication extends DaggerApplication implements LifecycleObserver {

    ContentViewModel syncManager;
    LogRepository networkInfoProvider;

    LogController analytics;

    /**
     * Starts as true until the first broadcast arrives and is only updated by the receiver, so it
     * can be stale while the app is in the background.
     */
    public boolean networkConnected = true;

    AppsFlyerLib appsFlyer;

    UserPrefs attributionStore;

    // Holds the first-install conversion data once AppsFlyer delivers it
    private MutableLiveData<String> attributionData = new MutableLiveData<>();

    // Re-checks connectivity on every network change and refreshes data when back online
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("BaseApplication", "Network Change");

            // Connectivity is read again on every broadcast rather than taken from the intent, so
            // the flag always reflects the state at receipt time.
            networkConnected = NetworkUtil.isNetworkConnected(getApplicationContext());

            Log.d("BaseApplication", "Network Connected: " + networkConnected);

            if (networkConnected) {
                // Runs on every broadcast that finds a connection, not only on a change from
                // offline to online, so repeated broadcasts trigger repeated refreshes.
                syncManager.bindMessageData(networkInfoProvider.getWifiMsisdn());
            }

        }
    };

    private void initAppsFlyer() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {
                // Joins each entry as name=value followed by an ampersand, so a map of a→1 and b→2
                // yields "a=1&b=2&" with a trailing separator, in the map's key order.
                StringBuilder newUser = new StringBuilder();
                for (String attrName : conversionDataMap.keySet()) {
                    Log.d("BaseApplication", "attribute: " + attrName + " = " + conversionDataMap.get(attrName));
                    newUser.append(attrName).append("=").append(conversionDataMap.get(attrName)).append("&");
                }

                // Clearing the flag right after saving means later conversion callbacks are only
                // logged; any failure in the prefs calls is logged and swallowed.
                try {
                    // Only the first install's conversion data is stored and reported
                    if (attributionStore.isFirstInstall()) {
                        String data = newUser.toString();
                        attributionStore.setConversionData(data);
                        attributionStore.setFirstInstall(false);
                        // postValue lets this callback run on any thread, because LiveData
                        // delivers the value to the observer on the main thread.
                        attributionData.postValue(data);
                    }
                    Log.d("BaseApplication", "onConversionDataSuccess: " + newUser);
                } catch (Exception e) {
                    Log.d("BaseApplication", "onConversionDataSuccess: " + e.getMessage());
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("BaseApplication", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    Log.d("BaseApplication", "attribute: " + attrName + " = " + attributionData.get(attrName));

            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("BaseApplication", "error onAttributionFailure : " + errorMessage);
            }
        };

        // init must run before start so the conversion listener is in place when tracking
        // begins.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this);
        appsFlyer.start(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {

        // Binds this application instance into the component that DaggerApplication uses to inject
        // this class.
        AppComponent.Builder builder = AppComponentImpl.builder();
        builder.application(this);
        return builder.build();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // DaggerApplication injects the fields during super.onCreate, so appsFlyer and analytics
        // are set before AppsFlyer starts and before any lifecycle callback uses them.
        super.onCreate();
        // Observe process-wide foreground/background transitions
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initAppsFlyer();

        // observeForever has no lifecycle owner, so this observer stays attached for the life of
        // the process; null values are skipped and logging errors are only logged.
        attributionData.observeForever(data -> {
            if (data != null) {
                try {
                    analytics.logConversion("FirstInstall: AppsFlyer", data);
                } catch (Exception e) {
                    Log.d("BaseApplication", "onCreate: " + e.getMessage());
                }
            }
        });

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Log.d("BaseApplication", "App in Background");
        try {
            // Unregistering a receiver that was never registered throws, so the exception is
            // caught to keep the close event logged.
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        analytics.logActivity("app_life_cycle", "app_close");
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d("BaseApplication", "App is not in Background");
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        analytics.logActivity("app_life_cycle", "app_open");
    }

}
