/*
 * Wraps the SharedPreferences from its provider in a new SoundPrefs through
 * ServicesModule.providePreferenceHelper, and rejects a null result.
 */
package app.di.services;

import android.content.SharedPreferences;

import app.prefs.SoundPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceHelperFactory implements Factory<SoundPrefs> {
  /**
   * Whichever SharedPreferences instance this provider yields is the one handed to SoundPrefs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceHelperFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SoundPrefs get() {
    // A new SoundPrefs is built on each call. Two instances made from the same SharedPreferences
    // share its stored values.
    return proxyProvidePreferenceHelper(sharedPreferencesProvider.get());
  }

  public static PreferenceHelperFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceHelperFactory(sharedPreferencesProvider);
  }

  public static SoundPrefs proxyProvidePreferenceHelper(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        ServicesModule.providePreferenceHelper(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
