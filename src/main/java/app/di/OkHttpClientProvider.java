/*
 * Assembles the shared OkHttpClient from five dependencies: a disk cache, three plain interceptors
 * and a logging interceptor. get() resolves each provider in turn and hands the values to
 * provideOkHttpClient, which delegates to NetworkModule.createOkHttpClient and throws
 * NullPointerException if that returns null. The client it builds is what RetrofitProvider wraps,
 * so every Retrofit API call passes through this cache and chain.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  /**
   * Disk cache attached to the client; responses are stored in the network_call folder.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * The offline, network and language fields share the type Provider<Interceptor>, so only
   * argument position separates them; swapping two at a call site compiles but places each
   * interceptor in the wrong slot of the chain.
   */
  private final Provider<Interceptor> offlineInterceptorProvider;

  private final Provider<Interceptor> networkInterceptorProvider;

  private final Provider<Interceptor> languageInterceptorProvider;

  /**
   * Logging keeps its own type, so it cannot be mixed up with the three plain interceptors.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Parameter order must stay cache, offline, network, language, logging to match create and
   * provideOkHttpClient.
   */
  public OkHttpClientProvider(
      Provider<Cache> cacheProvider,
      Provider<Interceptor> offlineInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Interceptor> languageInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.offlineInterceptorProvider = offlineInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static OkHttpClientProvider create(
      Provider<Cache> cacheProvider,
      Provider<Interceptor> offlineInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Interceptor> languageInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientProvider(
        cacheProvider,
        offlineInterceptorProvider,
        networkInterceptorProvider,
        languageInterceptorProvider,
        loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      Cache cache,
      Interceptor offlineInterceptor,
      Interceptor networkInterceptor,
      Interceptor languageInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // Arguments pass straight through in the same order createOkHttpClient expects.
    OkHttpClient okHttpClient =
        NetworkModule.createOkHttpClient(
            cache, offlineInterceptor, networkInterceptor, languageInterceptor, loggingInterceptor);
    Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    return okHttpClient;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all five dependencies and builds a new client; whether the pieces are
    // shared depends on the providers supplied.
    return provideOkHttpClient(
        cacheProvider.get(),
        offlineInterceptorProvider.get(),
        networkInterceptorProvider.get(),
        languageInterceptorProvider.get(),
        loggingInterceptorProvider.get());
  }
}
