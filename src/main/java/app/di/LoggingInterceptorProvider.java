package app.di;

import h.h0.a_2;

/**
 * 该拦截器仅记录和观察每个请求或响应内容
 */

public final class LoggingInterceptorProvider implements e.b.c_2<a_2> {
  private static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

  public static LoggingInterceptorProvider create() {
    return INSTANCE;
  }

  public static a_2 provideLoggingInterceptor() {
    a_2 interceptor = NetworkModule.createLoggingInterceptor();
    e.b.e_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public a_2 get() {
    return provideLoggingInterceptor();
  }
}
