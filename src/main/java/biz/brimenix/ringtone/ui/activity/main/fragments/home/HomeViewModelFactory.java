package biz.brimenix.ringtone.ui.activity.main.fragments.home;

import app.data.ringtone.RingtoneRepository;

import g.a.a_2;

/**
 * Each get() builds a new HomeViewModel, taking the repository from the provider at that time.
 */
public final class HomeViewModelFactory implements e.b.c_2<HomeViewModel> {
    private final a_2<RingtoneRepository> provider;

    public HomeViewModelFactory(a_2<RingtoneRepository> provider) {
        this.provider = provider;
    }

    public static HomeViewModelFactory create(a_2<RingtoneRepository> provider) {
        return new HomeViewModelFactory(provider);
    }

    @Override
    public HomeViewModel get() {
        return new HomeViewModel(provider.get());
    }
}
