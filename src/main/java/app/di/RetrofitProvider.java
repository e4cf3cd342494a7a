/*
 * Assembles Retrofit from three inputs: the RxJava2 call adapter factory, the Gson converter
 * factory and the OkHttpClient. get() resolves each provider in that order and hands the values to
 * provideRetrofit, which delegates to NetworkModule.createRetrofit and throws NullPointerException
 * if that returns null. The resulting Retrofit is what RepositoryProvider uses to create LogApi.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitProvider implements Factory<Retrofit> {
  /**
   * Lets API methods return RxJava2 types instead of Call.
   */
  private final Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;

  /**
   * Converts JSON bodies with the lenient Gson from GsonProvider.
   */
  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Every request made through Retrofit passes this client's cache, interceptors and 60-second
   * timeouts.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(
      Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.rxAdapterFactoryProvider = rxAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitProvider create(
      Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider(rxAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
  }

  /**
   * The base URL is chosen inside createRetrofit from a system property, so it is fixed once the
   * Retrofit is built.
   */
  public static Retrofit provideRetrofit(
      RxJava2CallAdapterFactory rxAdapterFactory, GsonConverterFactory converterFactory, OkHttpClient okHttpClient) {
    Retrofit retrofit =
        NetworkModule.createRetrofit(rxAdapterFactory, converterFactory, okHttpClient);
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(
        rxAdapterFactoryProvider.get(),
        converterFactoryProvider.get(),
        okHttpClientProvider.get());
  }
}
