package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.CategoryFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for CategoryFragment. Factory creates one per fragment.
 */
public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    public interface Factory extends AndroidInjector.Factory<CategoryFragment> {
    }
}
