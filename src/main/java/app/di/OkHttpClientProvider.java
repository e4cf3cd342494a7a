package app.di;

public final class OkHttpClientProvider implements e.b.c_2<h.x> {
  private final g.a.a_2<h.c_2> cacheProvider;

  private final g.a.a_2<h.u> offlineInterceptorProvider;

  private final g.a.a_2<h.u> networkInterceptorProvider;

  private final g.a.a_2<h.u> languageInterceptorProvider;

  private final g.a.a_2<h.h0.a_2> loggingInterceptorProvider;

  public OkHttpClientProvider(
      g.a.a_2<h.c_2> cacheProvider,
      g.a.a_2<h.u> offlineInterceptorProvider,
      g.a.a_2<h.u> networkInterceptorProvider,
      g.a.a_2<h.u> languageInterceptorProvider,
      g.a.a_2<h.h0.a_2> loggingInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.offlineInterceptorProvider = offlineInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static OkHttpClientProvider create(
      g.a.a_2<h.c_2> cacheProvider,
      g.a.a_2<h.u> offlineInterceptorProvider,
      g.a.a_2<h.u> networkInterceptorProvider,
      g.a.a_2<h.u> languageInterceptorProvider,
      g.a.a_2<h.h0.a_2> loggingInterceptorProvider) {
    return new OkHttpClientProvider(
        cacheProvider,
        offlineInterceptorProvider,
        networkInterceptorProvider,
        languageInterceptorProvider,
        loggingInterceptorProvider);
  }

  public static h.x provideOkHttpClient(
      h.c_2 cache,
      h.u offlineInterceptor,
      h.u networkInterceptor,
      h.u languageInterceptor,
      h.h0.a_2 loggingInterceptor) {
    h.x okHttpClient =
        NetworkModule.createOkHttpClient(
            cache, offlineInterceptor, networkInterceptor, languageInterceptor, loggingInterceptor);
    e.b.e_2.c(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    return okHttpClient;
  }

  @Override
  public h.x get() {
    return provideOkHttpClient(
        cacheProvider.get(),
        offlineInterceptorProvider.get(),
        networkInterceptorProvider.get(),
        languageInterceptorProvider.get(),
        loggingInterceptorProvider.get());
  }
}
