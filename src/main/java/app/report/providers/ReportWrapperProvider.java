/*
 * Dagger factory for ProfileRepository: get draws a ProfileApi from its provider and passes it to
 * provideWrapper, which has ReportModule wrap it. No instance is kept, so each get call yields a
 * fresh repository.
 */
package app.report.providers;

import app.data.profile.ProfileApi;
import app.data.profile.ProfileRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportWrapperProvider implements Factory<ProfileRepository> {
  private final Provider<ProfileApi> provider;

  public ReportWrapperProvider(Provider<ProfileApi> provider) {
    this.provider = provider;
  }

  @Override
  public ProfileRepository get() {
    return provideWrapper(provider.get());
  }

  public static ReportWrapperProvider create(Provider<ProfileApi> provider) {
    return new ReportWrapperProvider(provider);
  }

  public static ProfileRepository provideWrapper(ProfileApi api) {
    ProfileRepository repository = ReportModule.wrapService(api);
    // wrapService builds the repository with new, so this check can only trip if that method
    // changes.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
