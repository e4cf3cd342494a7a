/*
 * Builds a BkashRepository from the BkashApi that its provider yields, using
 * NetworkModule.provideApiRepository, and rejects a null result.
 */
package app.di.network;

import app.repository.bkash.BkashApi;
import app.repository.bkash.BkashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<BkashRepository> {
  private final Provider<BkashApi> apiClientProvider;

  public ApiRepositoryFactory(Provider<BkashApi> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BkashRepository get() {
    // Each call asks apiClientProvider for a BkashApi. If that provider is not scoped, every
    // repository gets its own Retrofit-created API.
    return proxyProvideApiRepository(apiClientProvider.get());
  }

  public static ApiRepositoryFactory create(Provider<BkashApi> apiClientProvider) {
    return new ApiRepositoryFactory(apiClientProvider);
  }

  public static BkashRepository proxyProvideApiRepository(BkashApi bkashApi) {
    return Preconditions.checkNotNull(
        NetworkModule.provideApiRepository(bkashApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
