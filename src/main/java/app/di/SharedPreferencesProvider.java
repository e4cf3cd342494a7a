/*
 * Opens the app's SharedPreferences from the Application: get() fetches the Application from
 * applicationProvider and passes it to provideSharedPreferences, which delegates to
 * AppProviders.createSharedPreferences and throws NullPointerException with the fixed message if
 * null comes back.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public SharedPreferencesProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static SharedPreferencesProvider create(Provider<Application> applicationProvider) {
    return new SharedPreferencesProvider(applicationProvider);
  }

  /**
   * The file is named after the package name and opened private; TokenPrefs, UiPrefs and UserPrefs
   * are all built from it.
   */
  public static SharedPreferences provideSharedPreferences(Application application) {
    SharedPreferences preferences = AppProviders.createSharedPreferences(application);
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }
}
