/*
 * Supplies RxJava2CallAdapterFactory; create() returns one shared stateless factory, and each
 * get() calls NetworkModule.createRxAdapterFactory, rejecting null with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxAdapterFactoryProvider implements Factory<RxJava2CallAdapterFactory> {
  private static final RxAdapterFactoryProvider INSTANCE = new RxAdapterFactoryProvider();

  public static RxAdapterFactoryProvider create() {
    return INSTANCE;
  }

  /**
   * RetrofitProvider passes the result to addCallAdapterFactory, so API methods can return RxJava2
   * types.
   */
  public static RxJava2CallAdapterFactory provideRxAdapterFactory() {
    RxJava2CallAdapterFactory rxAdapterFactory = NetworkModule.createRxAdapterFactory();
    Preconditions.checkNotNull(rxAdapterFactory, "Cannot return null from a non-@Nullable @Provides method");
    return rxAdapterFactory;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxAdapterFactory();
  }
}
