package app.di;

import k.y.a.a_2;

public final class RetrofitProvider implements e.b.c_2<k.s> {
  private final g.a.a_2<k.x.a.h_2> rxAdapterFactoryProvider;

  private final g.a.a_2<a_2> converterFactoryProvider;

  private final g.a.a_2<h.x> okHttpClientProvider;

  public RetrofitProvider(
      g.a.a_2<k.x.a.h_2> rxAdapterFactoryProvider,
      g.a.a_2<a_2> converterFactoryProvider,
      g.a.a_2<h.x> okHttpClientProvider) {
    this.rxAdapterFactoryProvider = rxAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitProvider create(
      g.a.a_2<k.x.a.h_2> rxAdapterFactoryProvider,
      g.a.a_2<a_2> converterFactoryProvider,
      g.a.a_2<h.x> okHttpClientProvider) {
    return new RetrofitProvider(rxAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
  }

  public static k.s provideRetrofit(
      k.x.a.h_2 rxAdapterFactory, a_2 converterFactory, h.x okHttpClient) {
    k.s retrofit =
        NetworkModule.createRetrofit(rxAdapterFactory, converterFactory, okHttpClient);
    e.b.e_2.c(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  @Override
  public k.s get() {
    return provideRetrofit(
        rxAdapterFactoryProvider.get(),
        converterFactoryProvider.get(),
        okHttpClientProvider.get());
  }
}
