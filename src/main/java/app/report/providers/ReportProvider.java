/*
 * Dagger factory for ProfileApi: get takes a Retrofit from its provider and passes it to
 * provideService, which has ReportModule create the API and rejects null. Nothing is cached, so
 * each get call repeats the whole chain.
 */
package app.report.providers;

import app.data.profile.ProfileApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReportProvider implements Factory<ProfileApi> {
  private final Provider<Retrofit> provider;

  public ReportProvider(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public ProfileApi get() {
    return provideService(provider.get());
  }

  public static ReportProvider create(Provider<Retrofit> provider) {
    return new ReportProvider(provider);
  }

  public static ProfileApi provideService(Retrofit retrofit) {
    ProfileApi api = ReportModule.createService(retrofit);
    // checkNotNull throws a NullPointerException with this message rather than passing a null API
    // on.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
