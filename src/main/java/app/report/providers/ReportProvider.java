package app.report.providers;

import app.data.profile.ProfileApi;

import e.b.e_2;

import e.b.c_2;

import g.a.a_2;

import k.s;

public final class ReportProvider implements c_2<ProfileApi> {
  private final a_2<s> provider;

  public ReportProvider(a_2<s> provider) {
    this.provider = provider;
  }

  /**
   * Each call reads the provider again and creates the API anew; nothing is cached.
   */
  @Override
  public ProfileApi get() {
    return provideService(provider.get());
  }

  public static ReportProvider create(a_2<s> provider) {
    return new ReportProvider(provider);
  }

  public static ProfileApi provideService(s retrofit) {
    ProfileApi api = ReportModule.createService(retrofit);
    e_2.c(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
