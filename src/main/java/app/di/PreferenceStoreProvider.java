/*
 * Builds the TokenPrefs wrapper from SharedPreferences: get() fetches the preferences from
 * sharedPreferencesProvider, then providePreferenceStore delegates to
 * AppProviders.createTokenPrefs and throws NullPointerException with the fixed message if the
 * result is null.
 */
package app.di;

import android.content.SharedPreferences;

import app.prefs.TokenPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreProvider implements Factory<TokenPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStoreProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PreferenceStoreProvider create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceStoreProvider(sharedPreferencesProvider);
  }

  /**
   * Every call wraps the given preferences in a new TokenPrefs.
   */
  public static TokenPrefs providePreferenceStore(SharedPreferences preferences) {
    TokenPrefs tokenPrefs = AppProviders.createTokenPrefs(preferences);
    Preconditions.checkNotNull(tokenPrefs, "Cannot return null from a non-@Nullable @Provides method");
    return tokenPrefs;
  }

  @Override
  public TokenPrefs get() {
    return providePreferenceStore(sharedPreferencesProvider.get());
  }
}
