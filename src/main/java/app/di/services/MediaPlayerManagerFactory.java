package app.di.services;

import android.app.Application;

import app.util.MediaPlayerManager;

import com.karumi.dexter.DexterBuilder.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MediaPlayerManager from the Application and a Dexter Permission. A new instance is
 * built on each get().
 */
public final class MediaPlayerManagerFactory implements Factory<MediaPlayerManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<Permission> permissionProvider;

  public MediaPlayerManagerFactory(Provider<Application> applicationProvider,
      Provider<Permission> permissionProvider) {
    this.applicationProvider = applicationProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public MediaPlayerManager get() {
    // The Application is resolved before the Permission, in the module's parameter order.
    return proxyProvideMediaPlayerManager(applicationProvider.get(), permissionProvider.get());
  }

  public static MediaPlayerManagerFactory create(Provider<Application> applicationProvider,
      Provider<Permission> permissionProvider) {
    return new MediaPlayerManagerFactory(applicationProvider, permissionProvider);
  }

  /**
   * A null result throws NullPointerException instead of reaching the injection site.
   */
  public static MediaPlayerManager proxyProvideMediaPlayerManager(Application application,
      Permission permission) {
    return Preconditions.checkNotNull(
        ServicesModule.provideMediaPlayerManager(application, permission), "Cannot return null from a non-@Nullable @Provides method");
  }
}
