/*
 * Supplies the offline-cache interceptor: get() fetches the Application from applicationProvider
 * and passes it to provideOfflineInterceptor, which delegates to
 * NetworkModule.createOfflineInterceptor and rejects null.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * 当没有网络时强制使用缓存。如果该资源在缓存文件夹中，因此可以在没有互联网连接的情况下访问。
 */

public final class OfflineInterceptorProvider implements Factory<Interceptor> {
  /**
   * The Application is captured by the interceptor and used on every request to check connectivity
   * through NetworkUtil.
   */
  private final Provider<Application> applicationProvider;

  public OfflineInterceptorProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static OfflineInterceptorProvider create(Provider<Application> applicationProvider) {
    return new OfflineInterceptorProvider(applicationProvider);
  }

  /**
   * The result is registered as a network interceptor in createOkHttpClient, not as an application
   * interceptor.
   */
  public static Interceptor provideOfflineInterceptor(Application application) {
    Interceptor interceptor = NetworkModule.createOfflineInterceptor(application);
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public Interceptor get() {
    return provideOfflineInterceptor(applicationProvider.get());
  }
}
