package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.CategoryFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for CategoryFragment. Builder creates one per fragment.
 */
public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    public interface Builder extends AndroidInjector.Factory<CategoryFragment> {
    }
}
