package app.di;

public final class RxAdapterFactoryProvider implements e.b.c_2<k.x.a.h_2> {
  private static final RxAdapterFactoryProvider INSTANCE = new RxAdapterFactoryProvider();

  public static RxAdapterFactoryProvider create() {
    return INSTANCE;
  }

  public static k.x.a.h_2 provideRxAdapterFactory() {
    k.x.a.h_2 rxAdapterFactory = NetworkModule.createRxAdapterFactory();
    e.b.e_2.c(rxAdapterFactory, "Cannot return null from a non-@Nullable @Provides method");
    return rxAdapterFactory;
  }

  @Override
  public k.x.a.h_2 get() {
    return provideRxAdapterFactory();
  }
}
