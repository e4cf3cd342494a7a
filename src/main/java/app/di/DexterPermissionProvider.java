/*
 * Supplies a Dexter permission-request builder bound to the Application: get() fetches the
 * Application from applicationProvider and hands it to providePermission, which calls
 * AppProviders.createDexterPermission and rejects null.
 */
package app.di;

import android.app.Application;

import com.karumi.dexter.DexterBuilder.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DexterPermissionProvider implements Factory<Permission> {
  private final Provider<Application> applicationProvider;

  public DexterPermissionProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static DexterPermissionProvider create(Provider<Application> applicationProvider) {
    return new DexterPermissionProvider(applicationProvider);
  }

  /**
   * Dexter.withContext returns a new builder each call, so callers get a fresh builder per
   * injection rather than a shared one.
   */
  public static Permission providePermission(Application application) {
    Permission permission = AppProviders.createDexterPermission(application);
    Preconditions.checkNotNull(permission, "Cannot return null from a non-@Nullable @Provides method");
    return permission;
  }

  @Override
  public Permission get() {
    return providePermission(applicationProvider.get());
  }
}
