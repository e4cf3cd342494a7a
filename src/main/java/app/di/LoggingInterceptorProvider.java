/*
 * Supplies the HTTP logging interceptor; create() returns one shared stateless factory and each
 * get() builds a new interceptor through NetworkModule.createLoggingInterceptor.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 该拦截器仅记录和观察每个请求或响应内容
 */

public final class LoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {
  private static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

  public static LoggingInterceptorProvider create() {
    return INSTANCE;
  }

  /**
   * The interceptor logs at BODY level; OkHttpClientProvider adds it as the first application
   * interceptor.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = NetworkModule.createLoggingInterceptor();
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }
}
