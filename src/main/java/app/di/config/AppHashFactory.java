/*
 * Dagger factory for the app hash string: get() passes the Application from the provider to
 * ConfigModule.provideAppHash and rejects a null result.
 */
package app.di.config;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app hash string. It is read again from the Application on every get().
 */
public final class AppHashFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AppHashFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return proxyProvideAppHash(applicationProvider.get());
  }

  public static AppHashFactory create(Provider<Application> applicationProvider) {
    return new AppHashFactory(applicationProvider);
  }

  public static String proxyProvideAppHash(Application application) {
    // Throws a NullPointerException with this message if provideAppHash returns null, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(
        ConfigModule.provideAppHash(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
