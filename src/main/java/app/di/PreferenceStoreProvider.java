package app.di;

import android.content.SharedPreferences;

import app.prefs.TokenPrefs;

public final class PreferenceStoreProvider implements e.b.c_2<TokenPrefs> {
  private final g.a.a_2<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStoreProvider(g.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PreferenceStoreProvider create(g.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceStoreProvider(sharedPreferencesProvider);
  }

  public static TokenPrefs providePreferenceStore(SharedPreferences preferences) {
    TokenPrefs tokenPrefs = AppProviders.createPreferenceStore(preferences);
    e.b.e_2.c(tokenPrefs, "Cannot return null from a non-@Nullable @Provides method");
    return tokenPrefs;
  }

  @Override
  public TokenPrefs get() {
    return providePreferenceStore(sharedPreferencesProvider.get());
  }
}
