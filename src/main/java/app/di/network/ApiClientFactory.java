/*
 * Supplies a BkashApi by taking a Retrofit from its provider and handing it to
 * NetworkModule.provideApiClient, with a null check on the result. No instance is held between
 * calls.
 */
package app.di.network;

import app.repository.bkash.BkashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientFactory implements Factory<BkashApi> {
  private final Provider<Retrofit> componentProvider;

  public ApiClientFactory(Provider<Retrofit> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public BkashApi get() {
    return proxyProvideApiClient(componentProvider.get());
  }

  public static ApiClientFactory create(Provider<Retrofit> componentProvider) {
    return new ApiClientFactory(componentProvider);
  }

  public static BkashApi proxyProvideApiClient(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with this message, not a null
    // return.
    return Preconditions.checkNotNull(
        NetworkModule.provideApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
