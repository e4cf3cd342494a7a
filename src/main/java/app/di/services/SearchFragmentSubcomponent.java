package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for SearchFragment. Builder creates one per fragment.
 */
public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    public interface Builder extends AndroidInjector.Factory<SearchFragment> {
    }
}
