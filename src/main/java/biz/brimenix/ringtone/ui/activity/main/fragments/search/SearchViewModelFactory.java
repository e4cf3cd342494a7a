package biz.brimenix.ringtone.ui.activity.main.fragments.search;

import app.data.ringtone.RingtoneRepository;

import e.b.c_2;

import g.a.a_2;

/**
 * Builds a new SearchViewModel on every get(), taking the repository from the provider at that
 * moment rather than at construction.
 */
public final class SearchViewModelFactory implements c_2<SearchViewModel> {
    private final a_2<RingtoneRepository> repositoryProvider;

    public SearchViewModelFactory(a_2<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchViewModelFactory create(a_2<RingtoneRepository> repositoryProvider) {
        return new SearchViewModelFactory(repositoryProvider);
    }

    @Override
    public SearchViewModel get() {
        return new SearchViewModel(repositoryProvider.get());
    }
}
