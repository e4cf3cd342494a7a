package app.di;

import app.prefs.UiPrefs;

/**
 * 提供一个拦截器，为每个请求的 URL 添加 lang 查询参数。
 */

public final class LanguageInterceptorProvider implements e.b.c_2<h.u> {
  private final g.a.a_2<UiPrefs> languageStoreProvider;

  public LanguageInterceptorProvider(g.a.a_2<UiPrefs> languageStoreProvider) {
    this.languageStoreProvider = languageStoreProvider;
  }

  public static LanguageInterceptorProvider create(
      g.a.a_2<UiPrefs> languageStoreProvider) {
    return new LanguageInterceptorProvider(languageStoreProvider);
  }

  public static h.u provideLanguageInterceptor(UiPrefs uiPrefs) {
    h.u interceptor = NetworkModule.createLanguageInterceptor(uiPrefs);
    e.b.e_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public h.u get() {
    return provideLanguageInterceptor(languageStoreProvider.get());
  }
}
