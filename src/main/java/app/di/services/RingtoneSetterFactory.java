/*
 * Builds a RingtoneSetter from three inputs, the Application, StoragePaths and SoundPrefs, each
 * read from its own provider on every get(). They are passed to
 * ServicesModule.provideRingtoneSetter, and a null result becomes a NullPointerException.
 */
package app.di.services;

import android.app.Application;

import app.util.RingtoneSetter;
import app.prefs.SoundPrefs;
import app.storage.StoragePaths;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingtoneSetterFactory implements Factory<RingtoneSetter> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies StoragePaths. If this is backed by an unscoped FileStorageFactory, each setter gets
   * its own StoragePaths.
   */
  private final Provider<StoragePaths> fileStorageProvider;

  /**
   * Supplies SoundPrefs. If this is backed by an unscoped PreferenceHelperFactory, each setter
   * gets a new SoundPrefs over the same SharedPreferences.
   */
  private final Provider<SoundPrefs> preferenceHelperProvider;

  public RingtoneSetterFactory(Provider<Application> applicationProvider,
      Provider<StoragePaths> fileStorageProvider, Provider<SoundPrefs> preferenceHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public RingtoneSetter get() {
    // Providers are read in parameter order, and they are read again on every call, so no argument
    // is cached here.
    return proxyProvideRingtoneSetter(applicationProvider.get(), fileStorageProvider.get(), preferenceHelperProvider.get());
  }

  public static RingtoneSetterFactory create(Provider<Application> applicationProvider,
      Provider<StoragePaths> fileStorageProvider, Provider<SoundPrefs> preferenceHelperProvider) {
    return new RingtoneSetterFactory(applicationProvider, fileStorageProvider, preferenceHelperProvider);
  }

  public static RingtoneSetter proxyProvideRingtoneSetter(Application application,
      StoragePaths fileStorage, SoundPrefs preferenceHelper) {
    return Preconditions.checkNotNull(
        ServicesModule.provideRingtoneSetter(application, fileStorage, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
