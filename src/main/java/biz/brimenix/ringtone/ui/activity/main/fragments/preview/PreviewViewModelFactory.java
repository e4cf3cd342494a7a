/*
 * Dagger factory: get builds a new PreviewViewModel each time, with a repository taken from the
 * provider at that moment; create is a static shorthand for the constructor.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.preview;

import app.data.ringtone.RingtoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModelFactory
        implements Factory<PreviewViewModel> {
    private final Provider<RingtoneRepository> repositoryProvider;

    public PreviewViewModelFactory(Provider<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PreviewViewModelFactory create(Provider<RingtoneRepository> repositoryProvider) {
        return new PreviewViewModelFactory(repositoryProvider);
    }

    @Override
    public PreviewViewModel get() {
        return new PreviewViewModel(repositoryProvider.get());
    }
}
