package app.di;

import d.a.e.f_2;

public final class GsonProvider implements e.b.c_2<f_2> {
  private static final GsonProvider INSTANCE = new GsonProvider();

  public static GsonProvider create() {
    return INSTANCE;
  }

  public static f_2 provideGson() {
    f_2 gson = NetworkModule.createGson();
    e.b.e_2.c(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  @Override
  public f_2 get() {
    return provideGson();
  }
}
