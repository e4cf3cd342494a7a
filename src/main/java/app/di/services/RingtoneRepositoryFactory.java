/*
 * Builds a RingtoneRepository on each get() from the RingtoneApi that its provider yields, via
 * ServicesModule.provideRingtoneRepository, with a null check on the result.
 */
package app.di.services;

import app.data.ringtone.RingtoneApi;
import app.data.ringtone.RingtoneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingtoneRepositoryFactory implements Factory<RingtoneRepository> {
  /**
   * This provider supplies the RingtoneApi that the repository is constructed with.
   */
  private final Provider<RingtoneApi> sessionStoreProvider;

  public RingtoneRepositoryFactory(Provider<RingtoneApi> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RingtoneRepository get() {
    // A new repository is created per call, so any state it holds is not shared unless this
    // factory is wrapped in a scope.
    return proxyProvideRingtoneRepository(sessionStoreProvider.get());
  }

  public static RingtoneRepositoryFactory create(Provider<RingtoneApi> sessionStoreProvider) {
    return new RingtoneRepositoryFactory(sessionStoreProvider);
  }

  public static RingtoneRepository proxyProvideRingtoneRepository(RingtoneApi ringtoneApi) {
    return Preconditions.checkNotNull(
        ServicesModule.provideRingtoneRepository(ringtoneApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
