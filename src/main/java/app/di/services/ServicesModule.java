/*
 * Creates the ringtone-side services. A RingtoneApi comes from Retrofit and feeds a
 * RingtoneRepository. StoragePaths and SoundPrefs together with the Application feed a
 * RingtoneSetter. The generated factories in this package call each method.
 */
package app.di.services;

import android.app.Application;
import android.content.SharedPreferences;

import app.data.ringtone.RingtoneApi;
import app.data.ringtone.RingtoneRepository;
import app.util.PermissionHelper;
import app.util.RingtoneSetter;
import app.prefs.SoundPrefs;
import app.storage.StoragePaths;

import com.karumi.dexter.DexterBuilder;

import retrofit2.Retrofit;

public class ServicesModule {

    static RingtoneApi provideRingtoneApi(Retrofit retrofit) {
        // retrofit.create builds an implementation of the RingtoneApi interface, whose requests
        // use that Retrofit's base URL and converters.
        return retrofit.create(RingtoneApi.class);
    }


    static RingtoneRepository provideRingtoneRepository(RingtoneApi ringtoneApi) {
        // The repository depends only on the API, so it can be built with any RingtoneApi,
        // including a stub.
        return new RingtoneRepository(ringtoneApi);
    }


    static StoragePaths provideFileStorage(Application application) {
        // StoragePaths receives the Application rather than a shorter-lived Context.
        return new StoragePaths(application);
    }


    /**
     * The Dexter Permission goes straight to PermissionHelper, and no permission is checked
     * here.
     */
    static PermissionHelper providePermissionHelper(Application application, DexterBuilder.Permission permission) {
        return new PermissionHelper(application, permission);
    }


    static SoundPrefs providePreferenceHelper(SharedPreferences sharedPreferences) {
        // The preferences file is chosen by whoever provides SharedPreferences, not here.
        return new SoundPrefs(sharedPreferences);
    }

    /**
     * The order of the arguments must match the RingtoneSetter constructor: the Application, then
     * StoragePaths, then SoundPrefs.
     */
    static RingtoneSetter provideRingtoneSetter(Application application, StoragePaths fileStorage, SoundPrefs preferenceHelper) {

        return new RingtoneSetter(application, fileStorage, preferenceHelper);
    }


}
