package app.service.providers;

import app.data.subscription.SubscriptionApi;
import app.data.subscription.SubscriptionRepository;

import e.b.e_2;

import e.b.c_2;

import g.a.a_2;

public final class ServiceWrapperProvider implements c_2<SubscriptionRepository> {
  private final a_2<SubscriptionApi> provider;

  public ServiceWrapperProvider(a_2<SubscriptionApi> provider) {
    this.provider = provider;
  }

  /**
   * Each call reads the API from the provider and builds a fresh repository; nothing is cached.
   */
  @Override
  public SubscriptionRepository get() {
    return provideWrapper(provider.get());
  }

  public static ServiceWrapperProvider create(a_2<SubscriptionApi> provider) {
    return new ServiceWrapperProvider(provider);
  }

  /**
   * Static, so the repository can be built without a provider instance.
   */
  public static SubscriptionRepository provideWrapper(SubscriptionApi api) {
    SubscriptionRepository repository = ServiceModule.wrapService(api);
    e_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
