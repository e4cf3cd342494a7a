package app.di;

import android.content.SharedPreferences;

import app.prefs.UiPrefs;

public final class LanguageStoreProvider implements e.b.c_2<UiPrefs> {
  private final g.a.a_2<SharedPreferences> sharedPreferencesProvider;

  public LanguageStoreProvider(g.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static LanguageStoreProvider create(
      g.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new LanguageStoreProvider(sharedPreferencesProvider);
  }

  public static UiPrefs provideLanguageStore(SharedPreferences preferences) {
    UiPrefs uiPrefs = AppProviders.createLanguageStore(preferences);
    e.b.e_2.c(uiPrefs, "Cannot return null from a non-@Nullable @Provides method");
    return uiPrefs;
  }

  @Override
  public UiPrefs get() {
    return provideLanguageStore(sharedPreferencesProvider.get());
  }
}
