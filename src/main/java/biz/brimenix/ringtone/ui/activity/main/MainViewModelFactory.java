package biz.brimenix.ringtone.ui.activity.main;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.data.ringtone.RingtoneRepository;

import g.a.a_2;

/**
 * Each get() builds a new MainViewModel and pulls every dependency from its provider at that
 * moment, not when the factory is constructed.
 */
public final class MainViewModelFactory implements e.b.c_2<MainViewModel> {

    private final a_2<RingtoneRepository> repositoryProvider;
    private final a_2<SessionManager> authControllerProvider;
    private final a_2<ContentViewModel> preferencesProvider;

    public MainViewModelFactory(a_2<RingtoneRepository> repositoryProvider,
                                a_2<SessionManager> authControllerProvider,
                                a_2<ContentViewModel> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authControllerProvider = authControllerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * A static creator that gives the same result as the constructor.
     */
    public static MainViewModelFactory create(a_2<RingtoneRepository> repositoryProvider,
                                              a_2<SessionManager> authControllerProvider,
                                              a_2<ContentViewModel> preferencesProvider) {
        return new MainViewModelFactory(repositoryProvider,
                authControllerProvider,
                preferencesProvider);
    }

    @Override
    public MainViewModel get() {
        return new MainViewModel(
                repositoryProvider.get(),
                authControllerProvider.get(),
                preferencesProvider.get());
    }

}
