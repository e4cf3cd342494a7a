/*
 * Builds a ProfileRepository from two providers. A ProfileApi and a String are read on each get()
 * and passed to ConfigModule.provideProfileRepository, and a null result is rejected.
 */
package app.di.config;

import app.repository.profile.ProfileApi;
import app.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  /**
   * Supplies the ProfileApi that becomes the repository's first constructor argument.
   */
  private final Provider<ProfileApi> settingsProvider;

  /**
   * Supplies the String that is passed as appHash. It is read again on every get(), so the hash is
   * recomputed unless this provider caches it.
   */
  private final Provider<String> appNameProvider;

  public ProfileRepositoryFactory(Provider<ProfileApi> settingsProvider,
      Provider<String> appNameProvider) {
    this.settingsProvider = settingsProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public ProfileRepository get() {
    // The providers are read in argument order: the ProfileApi first, then the hash String.
    return proxyProvideProfileRepository(settingsProvider.get(), appNameProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<ProfileApi> settingsProvider,
      Provider<String> appNameProvider) {
    return new ProfileRepositoryFactory(settingsProvider, appNameProvider);
  }

  public static ProfileRepository proxyProvideProfileRepository(ProfileApi profileApi, String appHash) {
    return Preconditions.checkNotNull(
        ConfigModule.provideProfileRepository(profileApi, appHash), "Cannot return null from a non-@Nullable @Provides method");
  }
}
