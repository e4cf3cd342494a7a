package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for SearchFragment. Factory creates one per fragment.
 */
public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    public interface Factory extends AndroidInjector.Factory<SearchFragment> {
    }
}
