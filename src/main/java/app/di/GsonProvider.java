/*
 * Supplies the lenient Gson used for JSON conversion; create() returns one shared stateless
 * factory and get() builds a new Gson each call via NetworkModule.createGson.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  private static final GsonProvider INSTANCE = new GsonProvider();

  public static GsonProvider create() {
    return INSTANCE;
  }

  public static Gson provideGson() {
    Gson gson = NetworkModule.createGson();
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
