package app.di;

import android.app.Application;

/**
 * 当没有网络时强制使用缓存。如果该资源在缓存文件夹中，因此可以在没有互联网连接的情况下访问。
 */

public final class OfflineInterceptorProvider implements e.b.c_2<h.u> {
  private final g.a.a_2<Application> applicationProvider;

  public OfflineInterceptorProvider(g.a.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static OfflineInterceptorProvider create(g.a.a_2<Application> applicationProvider) {
    return new OfflineInterceptorProvider(applicationProvider);
  }

  public static h.u provideOfflineInterceptor(Application application) {
    h.u interceptor = NetworkModule.createOfflineInterceptor(application);
    e.b.e_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public h.u get() {
    return provideOfflineInterceptor(applicationProvider.get());
  }
}
