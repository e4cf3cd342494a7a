package app.di.config;

import android.app.Application;

import app.repository.profile.ProfileApi;
import app.repository.profile.ProfileRepository;
import app.util.AppSignatureHelper;

import retrofit2.Retrofit;

public class ConfigModule {

    static ProfileApi provideSettings(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    static String provideAppName(Application application) {
        // Only the first name is used. An empty result fails here, and the cast fails if that
        // entry is not a String.
        return (String) new AppSignatureHelper(application).getSignatureHashes().get(0);
    }


    static ProfileRepository provideCacheManager(ProfileApi settingsApi, String appName) {
        return new ProfileRepository(settingsApi,appName);
    }
}
