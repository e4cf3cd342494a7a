package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for HomeFragment. Factory creates one per fragment.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    public interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
}
