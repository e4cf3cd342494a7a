/*
 * Builds the UserPrefs wrapper from SharedPreferences: get() fetches the preferences from
 * sharedPreferencesProvider, then providePrefsCache delegates to AppProviders.createUserPrefs and
 * throws NullPointerException with the fixed message on a null result.
 */
package app.di;

import android.content.SharedPreferences;

import app.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsCacheProvider implements Factory<UserPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefsCacheProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PrefsCacheProvider create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsCacheProvider(sharedPreferencesProvider);
  }

  /**
   * The UserPrefs returned is later handed to LogRepository through RepositoryProvider.
   */
  public static UserPrefs providePrefsCache(SharedPreferences preferences) {
    UserPrefs userPrefs = AppProviders.createUserPrefs(preferences);
    Preconditions.checkNotNull(userPrefs, "Cannot return null from a non-@Nullable @Provides method");
    return userPrefs;
  }

  @Override
  public UserPrefs get() {
    return providePrefsCache(sharedPreferencesProvider.get());
  }
}
