/*
 * Supplies LoginViewModel instances through Dagger's Factory interface. Each get() call pulls a
 * ProfileRepository and a SessionManager from the providers at that moment and builds a new view
 * model, and create() only wraps the two providers.
 */
package biz.brimenix.ringtone.ui.activity.login;

import app.core.SessionManager;
import app.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<SessionManager> authManagerProvider;

  public LoginViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<SessionManager> authManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(repositoryProvider.get(), authManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<SessionManager> authManagerProvider) {
    return new LoginViewModel_Factory(repositoryProvider, authManagerProvider);
  }
}
