/*
 * Supplies the AppsFlyerLib singleton through a stateless factory: create() hands back one shared
 * instance, and get() delegates to provideAppsFlyerLib().
 */
package app.di;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsFlyerLibProvider implements Factory<AppsFlyerLib> {
  private static final AppsFlyerLibProvider INSTANCE = new AppsFlyerLibProvider();

  public static AppsFlyerLibProvider create() {
    return INSTANCE;
  }

  public static AppsFlyerLib provideAppsFlyerLib() {
    AppsFlyerLib lib = AppProviders.createAppsFlyerLib();
    // checkNotNull throws NullPointerException with this message if getInstance yields null.
    Preconditions.checkNotNull(lib, "Cannot return null from a non-@Nullable @Provides method");
    return lib;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyerLib();
  }
}
