/*
 * Supplies RingtoneListViewModel instances to dagger. Each get() pulls a repository from the
 * provider and builds a new view model. create() is a static shortcut for the constructor.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList;

import app.data.ringtone.RingtoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingtoneListViewModel_Factory implements Factory<RingtoneListViewModel> {

    private final Provider<RingtoneRepository> repositoryProvider;

    public RingtoneListViewModel_Factory(Provider<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RingtoneListViewModel_Factory create(Provider<RingtoneRepository> repositoryProvider){
        return new RingtoneListViewModel_Factory(repositoryProvider);
    }

    @Override
    public RingtoneListViewModel get() {
        return new RingtoneListViewModel(repositoryProvider.get());
    }
}
