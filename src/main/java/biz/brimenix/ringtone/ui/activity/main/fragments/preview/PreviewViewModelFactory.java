package biz.brimenix.ringtone.ui.activity.main.fragments.preview;

import app.data.ringtone.RingtoneRepository;

import e.b.c_2;

import g.a.a_2;

/**
 * Builds a new PreviewViewModel on each get(), fetching the repository from repositoryProvider
 * every time.
 */
public final class PreviewViewModelFactory
        implements c_2<PreviewViewModel> {
    private final a_2<RingtoneRepository> repositoryProvider;

    public PreviewViewModelFactory(a_2<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PreviewViewModelFactory create(a_2<RingtoneRepository> repositoryProvider) {
        return new PreviewViewModelFactory(repositoryProvider);
    }

    @Override
    public PreviewViewModel get() {
        return new PreviewViewModel(repositoryProvider.get());
    }
}
