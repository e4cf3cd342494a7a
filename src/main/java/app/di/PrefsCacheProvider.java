package app.di;

import android.content.SharedPreferences;

import app.prefs.UserPrefs;

public final class PrefsCacheProvider implements e.b.c_2<UserPrefs> {
  private final g.a.a_2<SharedPreferences> sharedPreferencesProvider;

  public PrefsCacheProvider(g.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PrefsCacheProvider create(g.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsCacheProvider(sharedPreferencesProvider);
  }

  public static UserPrefs providePrefsCache(SharedPreferences preferences) {
    UserPrefs userPrefs = AppProviders.createPrefsCache(preferences);
    e.b.e_2.c(userPrefs, "Cannot return null from a non-@Nullable @Provides method");
    return userPrefs;
  }

  @Override
  public UserPrefs get() {
    return providePrefsCache(sharedPreferencesProvider.get());
  }
}
