/*
 * Dagger factory for SubscriptionApi: get takes a Retrofit from its provider and hands it to
 * provideService, which has ServiceModule create the API and throws if that returns null. The
 * static create and provideService let other code use these steps without an instance, and nothing
 * is cached between get calls.
 */
package app.service.providers;

import app.data.subscription.SubscriptionApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceProvider implements Factory<SubscriptionApi> {
  private final Provider<Retrofit> provider;

  public ServiceProvider(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public SubscriptionApi get() {
    return provideService(provider.get());
  }

  public static ServiceProvider create(Provider<Retrofit> provider) {
    return new ServiceProvider(provider);
  }

  public static SubscriptionApi provideService(Retrofit retrofit) {
    SubscriptionApi api = ServiceModule.createService(retrofit);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
