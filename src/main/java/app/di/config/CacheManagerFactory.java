package app.di.config;

import app.repository.profile.ProfileApi;
import app.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProfileRepository. Each get() builds a new repository from both providers.
 */
public final class CacheManagerFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileApi> settingsProvider;

  private final Provider<String> appNameProvider;

  public CacheManagerFactory(Provider<ProfileApi> settingsProvider,
      Provider<String> appNameProvider) {
    this.settingsProvider = settingsProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public ProfileRepository get() {
    // The ProfileApi is resolved before the app name, so a failing name lookup happens after the
    // proxy exists.
    return proxyProvideCacheManager(settingsProvider.get(), appNameProvider.get());
  }

  public static CacheManagerFactory create(Provider<ProfileApi> settingsProvider,
      Provider<String> appNameProvider) {
    return new CacheManagerFactory(settingsProvider, appNameProvider);
  }

  /**
   * A null repository is rejected with NullPointerException.
   */
  public static ProfileRepository proxyProvideCacheManager(ProfileApi settingsApi, String appName) {
    return Preconditions.checkNotNull(
        ConfigModule.provideCacheManager(settingsApi, appName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
