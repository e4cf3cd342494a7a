package biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList;

import app.data.ringtone.RingtoneRepository;

import e.b.c_2;

import g.a.a_2;

/**
 * Every get() builds a new RingtoneListViewModel with a repository taken from the provider at that
 * moment.
 */
public final class RingtoneListViewModel_Factory implements c_2<RingtoneListViewModel> {

    private final a_2<RingtoneRepository> repositoryProvider;

    public RingtoneListViewModel_Factory(a_2<RingtoneRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RingtoneListViewModel_Factory create(a_2<RingtoneRepository> repositoryProvider){
        return new RingtoneListViewModel_Factory(repositoryProvider);
    }

    @Override
    public RingtoneListViewModel get() {
        return new RingtoneListViewModel(repositoryProvider.get());
    }
}
