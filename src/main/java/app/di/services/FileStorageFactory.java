/*
 * Supplies StoragePaths built from the Application via ServicesModule.provideFileStorage. A null
 * result is rejected, and a new StoragePaths is built on every get().
 */
package app.di.services;

import android.app.Application;

import app.storage.StoragePaths;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileStorageFactory implements Factory<StoragePaths> {
  private final Provider<Application> applicationProvider;

  public FileStorageFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoragePaths get() {
    return proxyProvideFileStorage(applicationProvider.get());
  }

  public static FileStorageFactory create(Provider<Application> applicationProvider) {
    return new FileStorageFactory(applicationProvider);
  }

  public static StoragePaths proxyProvideFileStorage(Application application) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the given
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        ServicesModule.provideFileStorage(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
