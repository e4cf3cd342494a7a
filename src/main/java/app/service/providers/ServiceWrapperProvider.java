package app.service.providers;

import app.data.subscription.SubscriptionApi;
import app.data.subscription.SubscriptionRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SubscriptionRepository: get pulls a SubscriptionApi from its provider, the
 * kind ServiceProvider makes, and provideWrapper has ServiceModule wrap it in a new repository. No
 * instance is kept, so every get call builds another repository around whatever API the provider
 * returns.
 */
public final class ServiceWrapperProvider implements Factory<SubscriptionRepository> {
  private final Provider<SubscriptionApi> provider;

  public ServiceWrapperProvider(Provider<SubscriptionApi> provider) {
    this.provider = provider;
  }

  @Override
  public SubscriptionRepository get() {
    return provideWrapper(provider.get());
  }

  public static ServiceWrapperProvider create(Provider<SubscriptionApi> provider) {
    return new ServiceWrapperProvider(provider);
  }

  public static SubscriptionRepository provideWrapper(SubscriptionApi api) {
    SubscriptionRepository repository = ServiceModule.wrapService(api);
    // wrapService uses new, so this null check cannot fail as the code stands.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
