package app.di;

import android.app.Application;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements e.b.c_2<SharedPreferences> {
  private final g.a.a_2<Application> applicationProvider;

  public SharedPreferencesProvider(g.a.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static SharedPreferencesProvider create(g.a.a_2<Application> applicationProvider) {
    return new SharedPreferencesProvider(applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    SharedPreferences preferences = AppProviders.createSharedPreferences(application);
    e.b.e_2.c(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }
}
