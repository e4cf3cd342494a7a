/*
 * Supplies a ProfileApi by taking a Retrofit from its provider and passing it to
 * ConfigModule.provideProfileApi. No instance is kept between calls, so each get() makes Retrofit
 * create the interface again.
 */
package app.di.config;

import app.repository.profile.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> componentProvider;

  public ProfileApiFactory(Provider<Retrofit> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ProfileApi get() {
    return proxyProvideProfileApi(componentProvider.get());
  }

  public static ProfileApiFactory create(Provider<Retrofit> componentProvider) {
    return new ProfileApiFactory(componentProvider);
  }

  public static ProfileApi proxyProvideProfileApi(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never get null.
    return Preconditions.checkNotNull(
        ConfigModule.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
