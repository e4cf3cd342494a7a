/*
 * Wires the profile stack: Retrofit yields a ProfileApi, the app's signature hash becomes a
 * String, and both go into a new ProfileRepository. The generated factories in this package call
 * these static methods.
 */
package app.di.config;

import android.app.Application;

import app.repository.profile.ProfileApi;
import app.repository.profile.ProfileRepository;
import app.util.AppSignatureHelper;

import retrofit2.Retrofit;

public class ConfigModule {

    static ProfileApi provideProfileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    static String provideAppHash(Application application) {
        // Only the first hash is used. An empty result fails here.
        return new AppSignatureHelper(application).getSignatureHashes().get(0);
    }


    static ProfileRepository provideProfileRepository(ProfileApi profileApi, String appHash) {
        return new ProfileRepository(profileApi,appHash);
    }
}
