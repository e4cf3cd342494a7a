package app.di.config;

import app.repository.profile.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ProfileApi. Each get() fetches Retrofit from its provider and creates a new proxy.
 */
public final class SettingsFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> componentProvider;

  public SettingsFactory(Provider<Retrofit> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ProfileApi get() {
    return proxyProvideSettings(componentProvider.get());
  }

  public static SettingsFactory create(Provider<Retrofit> componentProvider) {
    return new SettingsFactory(componentProvider);
  }

  /**
   * A null result from the module throws NullPointerException here.
   */
  public static ProfileApi proxyProvideSettings(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        ConfigModule.provideSettings(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
