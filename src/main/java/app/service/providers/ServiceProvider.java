package app.service.providers;

import app.data.subscription.SubscriptionApi;

import e.b.e_2;

import e.b.c_2;

import g.a.a_2;

import k.s;

public final class ServiceProvider implements c_2<SubscriptionApi> {
  private final a_2<s> provider;

  public ServiceProvider(a_2<s> provider) {
    this.provider = provider;
  }

  /**
   * Each call reads the provider again and creates the API anew; nothing is cached.
   */
  @Override
  public SubscriptionApi get() {
    return provideService(provider.get());
  }

  public static ServiceProvider create(a_2<s> provider) {
    return new ServiceProvider(provider);
  }

  public static SubscriptionApi provideService(s retrofit) {
    SubscriptionApi api = ServiceModule.createService(retrofit);
    e_2.c(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
