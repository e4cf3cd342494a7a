package app.di;

import android.app.Application;

import h.c_2;

public final class CacheProvider implements e.b.c_2<c_2> {
  private final g.a.a_2<Application> applicationProvider;

  public CacheProvider(g.a.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CacheProvider create(g.a.a_2<Application> applicationProvider) {
    return new CacheProvider(applicationProvider);
  }

  public static c_2 provideCache(Application application) {
    c_2 cache = NetworkModule.createCache(application);
    e.b.e_2.c(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  @Override
  public c_2 get() {
    return provideCache(applicationProvider.get());
  }
}
