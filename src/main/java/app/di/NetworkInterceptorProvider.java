/*
 * Supplies the interceptor that rewrites response cache headers; create() returns one shared
 * stateless factory and get() builds a new interceptor through
 * NetworkModule.createNetworkInterceptor.
 */
package app.di;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 拦截器运行以获取 okhttp 客户端接收的每个网络请求。
 */

public final class NetworkInterceptorProvider implements Factory<Interceptor> {
  private static final NetworkInterceptorProvider INSTANCE = new NetworkInterceptorProvider();

  /**
   * Although named for the network, the result is added with addInterceptor in createOkHttpClient.
   */
  public static Interceptor provideNetworkInterceptor() {
    Interceptor interceptor = NetworkModule.createNetworkInterceptor();
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  public static NetworkInterceptorProvider create() {
    return INSTANCE;
  }

  @Override
  public Interceptor get() {
    return provideNetworkInterceptor();
  }
}
