/*
 * Builds HomeViewModel for Dagger, asking the provider for a repository on each get call and
 * passing it to a new instance.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home;

import app.data.ringtone.RingtoneRepository;

import javax.inject.Provider;

public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
    private final Provider<RingtoneRepository> provider;

    public HomeViewModelFactory(Provider<RingtoneRepository> provider) {
        this.provider = provider;
    }

    public static HomeViewModelFactory create(Provider<RingtoneRepository> provider) {
        return new HomeViewModelFactory(provider);
    }

    @Override
    public HomeViewModel get() {
        return new HomeViewModel(provider.get());
    }
}
