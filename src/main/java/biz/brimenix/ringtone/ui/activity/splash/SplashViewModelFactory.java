/*
 * Supplies SplashViewModel instances, holding providers for the profile repository, session
 * manager and user preferences and resolving them only when get is called.
 */
package biz.brimenix.ringtone.ui.activity.splash;

import app.core.SessionManager;
import app.prefs.UserPrefs;
import app.data.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<ProfileRepository> loginUseCaseProvider;

  private final Provider<SessionManager> authRepositoryProvider;

  private final Provider<UserPrefs> preferencesProvider;

  public SplashViewModelFactory(Provider<ProfileRepository> loginUseCaseProvider,
      Provider<SessionManager> authRepositoryProvider, Provider<UserPrefs> preferencesProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SplashViewModelFactory create(Provider<ProfileRepository> loginUseCaseProvider,
      Provider<SessionManager> authRepositoryProvider, Provider<UserPrefs> preferencesProvider) {
    return new SplashViewModelFactory(loginUseCaseProvider, authRepositoryProvider, preferencesProvider);
  }

  @Override
  public SplashViewModel get() {
    // Each call makes a new view model. Because its constructor runs the saved-login check, every
    // call starts a session restore.
    return new SplashViewModel(loginUseCaseProvider.get(), authRepositoryProvider.get(), preferencesProvider.get());
  }
}
