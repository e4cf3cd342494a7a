package app.di;

import h.u;

/**
 * 拦截器运行以获取 okhttp 客户端接收的每个网络请求。
 */

public final class NetworkInterceptorProvider implements e.b.c_2<u> {
  private static final NetworkInterceptorProvider INSTANCE = new NetworkInterceptorProvider();

  public static u provideNetworkInterceptor() {
    u interceptor = NetworkModule.createNetworkInterceptor();
    e.b.e_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  public static NetworkInterceptorProvider create() {
    return INSTANCE;
  }

  @Override
  public u get() {
    return provideNetworkInterceptor();
  }
}
