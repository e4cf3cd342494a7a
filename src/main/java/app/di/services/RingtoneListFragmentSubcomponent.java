package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.RingtoneListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for RingtoneListFragment. Builder creates one per fragment.
 */
public interface RingtoneListFragmentSubcomponent extends AndroidInjector<RingtoneListFragment> {
    public interface Builder extends AndroidInjector.Factory<RingtoneListFragment> {
    }
}
