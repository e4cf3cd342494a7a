package app.report.providers;

import app.data.profile.ProfileApi;
import app.data.profile.ProfileRepository;

import e.b.e_2;

import e.b.c_2;

import g.a.a_2;

public final class ReportWrapperProvider implements c_2<ProfileRepository> {
  private final a_2<ProfileApi> provider;

  public ReportWrapperProvider(a_2<ProfileApi> provider) {
    this.provider = provider;
  }

  /**
   * Each call reads the API from the provider and builds a fresh repository; nothing is cached.
   */
  @Override
  public ProfileRepository get() {
    return provideWrapper(provider.get());
  }

  public static ReportWrapperProvider create(a_2<ProfileApi> provider) {
    return new ReportWrapperProvider(provider);
  }

  public static ProfileRepository provideWrapper(ProfileApi api) {
    ProfileRepository repository = ReportModule.wrapService(api);
    e_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
