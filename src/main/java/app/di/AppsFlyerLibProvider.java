package app.di;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerLibProvider implements e.b.c_2<AppsFlyerLib> {
  private static final AppsFlyerLibProvider INSTANCE = new AppsFlyerLibProvider();

  public static AppsFlyerLibProvider create() {
    return INSTANCE;
  }

  public static AppsFlyerLib provideAppsFlyerLib() {
    AppsFlyerLib lib = AppProviders.createAppsFlyerLib();
    e.b.e_2.c(lib, "Cannot return null from a non-@Nullable @Provides method");
    return lib;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyerLib();
  }
}
