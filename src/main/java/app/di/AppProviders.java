/*
 * Groups plain static factory methods that the provider classes in this package call to build
 * app-level objects. The preference wrappers TokenPrefs, UiPrefs and UserPrefs are each built from
 * a SharedPreferences handed in, so they read the same store when given the same one. Nothing is
 * cached here: each call constructs a new wrapper, repository or controller.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.logging.LogController;
import app.prefs.TokenPrefs;
import app.prefs.UiPrefs;
import app.prefs.UserPrefs;
import app.repository.log.LogApi;
import app.repository.log.LogRepository;

import com.appsflyer.AppsFlyerLib;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import retrofit2.Retrofit;

public class AppProviders {
    static AppsFlyerLib createAppsFlyerLib() {
        return AppsFlyerLib.getInstance();
    }

    /**
     * The repository receives a LogApi implementation produced by retrofit.create, so its calls go
     * through that Retrofit's base URL, client and converters.
     */
    static LogRepository createLogRepository(Retrofit retrofit, UserPrefs prefs) {
        return new LogRepository(retrofit.create(LogApi.class), prefs);
    }

    static DexterBuilder.Permission createDexterPermission(Application application) {
        return Dexter.withContext(application);
    }

    static TokenPrefs createTokenPrefs(SharedPreferences preferences) {
        return new TokenPrefs(preferences);
    }

    static LogController createLogController(LogRepository repository) {
        return new LogController(repository);
    }

    static UiPrefs createUiPrefs(SharedPreferences preferences) {
        return new UiPrefs(preferences);
    }


    /**
     * The preferences file is named after the app's package name and opened in MODE_PRIVATE, so
     * only this app can read it.
     */
    static SharedPreferences createSharedPreferences(Application application) {
        return application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    }

    static UserPrefs createUserPrefs(SharedPreferences preferences) {
        return new UserPrefs(preferences);
    }

}
