/*
 * Dagger factory for SearchViewModel. It holds a provider for RingtoneRepository and, on each
 * get(), takes a repository from it and builds a new view model with it. create() is a static
 * shorthand for the constructor.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.search;

import app.data.ringtone.RingtoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
    private final Provider<RingtoneRepository> repositoryProvider;

    public SearchViewModelFactory(Provider<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchViewModelFactory create(Provider<RingtoneRepository> repositoryProvider) {
        return new SearchViewModelFactory(repositoryProvider);
    }

    @Override
    public SearchViewModel get() {
        return new SearchViewModel(repositoryProvider.get());
    }
}
