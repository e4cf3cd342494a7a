/*
 * Builds the OkHttp disk Cache on demand: get() pulls the Application from applicationProvider and
 * passes it to provideCache, which delegates to NetworkModule.createCache and rejects a null
 * result.
 */
package app.di;

import android.app.Application;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheProvider implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public CacheProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CacheProvider create(Provider<Application> applicationProvider) {
    return new CacheProvider(applicationProvider);
  }

  /**
   * Static form usable without a factory instance; each call constructs a new Cache object over
   * the network_call directory.
   */
  public static Cache provideCache(Application application) {
    Cache cache = NetworkModule.createCache(application);
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  @Override
  public Cache get() {
    return provideCache(applicationProvider.get());
  }
}
