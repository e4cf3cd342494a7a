package biz.brimenix.ringtone.ui.activity.main.fragments.home.category;

import app.data.ringtone.RingtoneRepository;

import g.a.a_2;

/**
 * Each get() builds a new CategoryViewModel, taking the repository from its provider at the time
 * of the call.
 */
public final class CategoryViewModelFactory implements e.b.c_2<CategoryViewModel> {

    private final a_2<RingtoneRepository> repositoryProvider;

    public CategoryViewModelFactory(a_2<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CategoryViewModelFactory create(a_2<RingtoneRepository> repositoryProvider) {
        return new CategoryViewModelFactory(repositoryProvider);
    }

    @Override
    public CategoryViewModel get() {
        return new CategoryViewModel(
                repositoryProvider.get());
    }

}
