/*
 * Wraps a Gson instance in a Retrofit GsonConverterFactory: get() resolves Gson from gsonProvider,
 * then provideConverterFactory delegates to NetworkModule.createConverterFactory and throws
 * NullPointerException if that returns null.
 */
package app.di;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterFactoryProvider implements Factory<GsonConverterFactory> {
  /**
   * Resolved on every get(), so whether converters share one Gson depends on the Provider passed
   * in.
   */
  private final Provider<Gson> gsonProvider;

  public ConverterFactoryProvider(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ConverterFactoryProvider create(Provider<Gson> gsonProvider) {
    return new ConverterFactoryProvider(gsonProvider);
  }

  /**
   * RetrofitProvider consumes this converter when it assembles Retrofit.
   */
  public static GsonConverterFactory provideConverterFactory(Gson gson) {
    GsonConverterFactory converterFactory = NetworkModule.createConverterFactory(gson);
    Preconditions.checkNotNull(converterFactory, "Cannot return null from a non-@Nullable @Provides method");
    return converterFactory;
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory(gsonProvider.get());
  }
}
