/*
 * Supplies the interceptor that tags requests with a language: get() resolves UiPrefs from
 * languageStoreProvider and passes it to provideLanguageInterceptor, which delegates to
 * NetworkModule.createLanguageInterceptor and rejects null.
 */
package app.di;

import app.prefs.UiPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * 提供一个拦截器，为每个请求的 URL 添加 lang 查询参数。
 */

public final class LanguageInterceptorProvider implements Factory<Interceptor> {
  /**
   * Yields UiPrefs; the interceptor reads getLanguage() from it on every request, not once here,
   * so a changed language applies to the next call.
   */
  private final Provider<UiPrefs> languageStoreProvider;

  public LanguageInterceptorProvider(Provider<UiPrefs> languageStoreProvider) {
    this.languageStoreProvider = languageStoreProvider;
  }

  public static LanguageInterceptorProvider create(
      Provider<UiPrefs> languageStoreProvider) {
    return new LanguageInterceptorProvider(languageStoreProvider);
  }

  public static Interceptor provideLanguageInterceptor(UiPrefs uiPrefs) {
    Interceptor interceptor = NetworkModule.createLanguageInterceptor(uiPrefs);
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  @Override
  public Interceptor get() {
    return provideLanguageInterceptor(languageStoreProvider.get());
  }
}
