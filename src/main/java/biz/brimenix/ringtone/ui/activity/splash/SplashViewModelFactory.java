package biz.brimenix.ringtone.ui.activity.splash;

import app.core.SessionManager;
import app.prefs.UserPrefs;
import app.data.profile.ProfileRepository;

import e.b.c_2;

import g.a.a_2;

public final class SplashViewModelFactory implements c_2<SplashViewModel> {
  private final a_2<ProfileRepository> loginUseCaseProvider;

  private final a_2<SessionManager> authRepositoryProvider;

  private final a_2<UserPrefs> preferencesProvider;

  public SplashViewModelFactory(a_2<ProfileRepository> loginUseCaseProvider,
      a_2<SessionManager> authRepositoryProvider, a_2<UserPrefs> preferencesProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SplashViewModelFactory create(a_2<ProfileRepository> loginUseCaseProvider,
      a_2<SessionManager> authRepositoryProvider, a_2<UserPrefs> preferencesProvider) {
    return new SplashViewModelFactory(loginUseCaseProvider, authRepositoryProvider, preferencesProvider);
  }

  @Override
  public SplashViewModel get() {
    return new SplashViewModel(loginUseCaseProvider.get(), authRepositoryProvider.get(), preferencesProvider.get());
  }
}
