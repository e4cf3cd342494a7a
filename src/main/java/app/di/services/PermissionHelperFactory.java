/*
 * Hands the Application and a Dexter Permission stage, each taken from its own provider, to
 * ServicesModule.providePermissionHelper. A null result is turned into a NullPointerException.
 */
package app.di.services;

import android.app.Application;

import app.util.PermissionHelper;

import com.karumi.dexter.DexterBuilder.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PermissionHelper from the Application and a Dexter Permission. A new instance is
 * built on each get().
 */
public final class PermissionHelperFactory implements Factory<PermissionHelper> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the Dexter Permission stage. Whatever this provider returns is passed through
   * unchanged, so its state is decided outside this factory.
   */
  private final Provider<Permission> permissionProvider;

  public PermissionHelperFactory(Provider<Application> applicationProvider,
      Provider<Permission> permissionProvider) {
    this.applicationProvider = applicationProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public PermissionHelper get() {
    // The Application is fetched before the Permission, in the same order as the module method's
    // parameters.
    return proxyProvidePermissionHelper(applicationProvider.get(), permissionProvider.get());
  }

  public static PermissionHelperFactory create(Provider<Application> applicationProvider,
      Provider<Permission> permissionProvider) {
    return new PermissionHelperFactory(applicationProvider, permissionProvider);
  }

  /**
   * Static entry point that builds a PermissionHelper from given values without any Provider.
   */
  public static PermissionHelper proxyProvidePermissionHelper(Application application,
      Permission permission) {
    return Preconditions.checkNotNull(
        ServicesModule.providePermissionHelper(application, permission), "Cannot return null from a non-@Nullable @Provides method");
  }
}
