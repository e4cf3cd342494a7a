/*
 * Builds MainViewModel instances for Dagger from three providers, one per constructor argument.
 * create is a static shortcut for the constructor and stores the providers without calling them.
 * Each get call asks every provider for its value at that moment and constructs a new
 * MainViewModel, so the constructor's five preference bindings run again for every instance.
 */
package biz.brimenix.ringtone.ui.activity.main;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.data.ringtone.RingtoneRepository;

import javax.inject.Provider;

public final class MainViewModelFactory implements dagger.internal.Factory<MainViewModel> {

    private final Provider<RingtoneRepository> repositoryProvider;
    private final Provider<SessionManager> authControllerProvider;
    private final Provider<ContentViewModel> contentViewModelProvider;

    public MainViewModelFactory(Provider<RingtoneRepository> repositoryProvider,
                                Provider<SessionManager> authControllerProvider,
                                Provider<ContentViewModel> contentViewModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authControllerProvider = authControllerProvider;
        this.contentViewModelProvider = contentViewModelProvider;
    }

    public static MainViewModelFactory create(Provider<RingtoneRepository> repositoryProvider,
                                              Provider<SessionManager> authControllerProvider,
                                              Provider<ContentViewModel> contentViewModelProvider) {
        return new MainViewModelFactory(repositoryProvider,
                authControllerProvider,
                contentViewModelProvider);
    }

    @Override
    public MainViewModel get() {
        // Provider order matches the constructor: repository, session manager, then content view
        // model.
        return new MainViewModel(
                repositoryProvider.get(),
                authControllerProvider.get(),
                contentViewModelProvider.get());
    }

}
