package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.RingtoneListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for RingtoneListFragment. Factory creates one per fragment.
 */
public interface RingtoneListFragmentSubcomponent extends AndroidInjector<RingtoneListFragment> {
    public interface Factory extends AndroidInjector.Factory<RingtoneListFragment> {
    }
}
