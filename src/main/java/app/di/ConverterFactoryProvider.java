package app.di;

import d.a.e.f_2;

import k.y.a.a_2;

public final class ConverterFactoryProvider implements e.b.c_2<a_2> {
  private final g.a.a_2<f_2> gsonProvider;

  public ConverterFactoryProvider(g.a.a_2<f_2> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ConverterFactoryProvider create(g.a.a_2<f_2> gsonProvider) {
    return new ConverterFactoryProvider(gsonProvider);
  }

  public static a_2 provideConverterFactory(f_2 gson) {
    a_2 converterFactory = NetworkModule.createConverterFactory(gson);
    e.b.e_2.c(converterFactory, "Cannot return null from a non-@Nullable @Provides method");
    return converterFactory;
  }

  @Override
  public a_2 get() {
    return provideConverterFactory(gsonProvider.get());
  }
}
