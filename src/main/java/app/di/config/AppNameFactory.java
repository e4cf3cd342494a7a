package app.di.config;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app name string. It is read again from the Application on every get().
 */
public final class AppNameFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AppNameFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return proxyProvideAppName(applicationProvider.get());
  }

  public static AppNameFactory create(Provider<Application> applicationProvider) {
    return new AppNameFactory(applicationProvider);
  }

  /**
   * A null name is rejected with NullPointerException instead of being injected.
   */
  public static String proxyProvideAppName(Application application) {
    return Preconditions.checkNotNull(
        ConfigModule.provideAppName(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
