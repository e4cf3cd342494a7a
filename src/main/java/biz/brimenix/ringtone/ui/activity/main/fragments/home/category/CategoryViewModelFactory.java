/*
 * Builds CategoryViewModel for Dagger; create wraps the constructor, and each get call takes a
 * repository from the provider and returns a new view model.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category;

import app.data.ringtone.RingtoneRepository;

import javax.inject.Provider;

public final class CategoryViewModelFactory implements dagger.internal.Factory<CategoryViewModel> {

    private final Provider<RingtoneRepository> repositoryProvider;

    public CategoryViewModelFactory(Provider<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CategoryViewModelFactory create(Provider<RingtoneRepository> repositoryProvider) {
        return new CategoryViewModelFactory(repositoryProvider);
    }

    @Override
    public CategoryViewModel get() {
        return new CategoryViewModel(
                repositoryProvider.get());
    }

}
