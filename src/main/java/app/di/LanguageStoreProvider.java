/*
 * Builds the UiPrefs wrapper from SharedPreferences: get() fetches the preferences from
 * sharedPreferencesProvider, then provideLanguageStore delegates to AppProviders.createUiPrefs and
 * throws NullPointerException with the fixed message if that returns null.
 */
package app.di;

import android.content.SharedPreferences;

import app.prefs.UiPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguageStoreProvider implements Factory<UiPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LanguageStoreProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static LanguageStoreProvider create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LanguageStoreProvider(sharedPreferencesProvider);
  }

  /**
   * The result feeds LanguageInterceptorProvider, whose interceptor reads the stored language from
   * it on every request.
   */
  public static UiPrefs provideLanguageStore(SharedPreferences preferences) {
    UiPrefs uiPrefs = AppProviders.createUiPrefs(preferences);
    Preconditions.checkNotNull(uiPrefs, "Cannot return null from a non-@Nullable @Provides method");
    return uiPrefs;
  }

  @Override
  public UiPrefs get() {
    return provideLanguageStore(sharedPreferencesProvider.get());
  }
}
