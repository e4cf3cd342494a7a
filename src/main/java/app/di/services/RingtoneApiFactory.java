/*
 * Supplies a RingtoneApi by passing the Retrofit from its provider to
 * ServicesModule.provideRingtoneApi, which calls retrofit.create. A null result is rejected.
 */
package app.di.services;

import app.data.ringtone.RingtoneApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RingtoneApiFactory implements Factory<RingtoneApi> {
  private final Provider<Retrofit> componentProvider;

  public RingtoneApiFactory(Provider<Retrofit> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public RingtoneApi get() {
    return proxyProvideRingtoneApi(componentProvider.get());
  }

  public static RingtoneApiFactory create(Provider<Retrofit> componentProvider) {
    return new RingtoneApiFactory(componentProvider);
  }

  public static RingtoneApi proxyProvideRingtoneApi(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null.
    return Preconditions.checkNotNull(
        ServicesModule.provideRingtoneApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
