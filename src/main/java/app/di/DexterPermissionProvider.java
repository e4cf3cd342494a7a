package app.di;

import android.app.Application;

import com.karumi.dexter.DexterBuilder.Permission;

public final class DexterPermissionProvider implements e.b.c_2<Permission> {
  private final g.a.a_2<Application> applicationProvider;

  public DexterPermissionProvider(g.a.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static DexterPermissionProvider create(g.a.a_2<Application> applicationProvider) {
    return new DexterPermissionProvider(applicationProvider);
  }

  public static Permission providePermission(Application application) {
    Permission permission = AppProviders.createDexterPermission(application);
    e.b.e_2.c(permission, "Cannot return null from a non-@Nullable @Provides method");
    return permission;
  }

  @Override
  public Permission get() {
    return providePermission(applicationProvider.get());
  }
}
