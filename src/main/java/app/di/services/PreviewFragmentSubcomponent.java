package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.preview.PreviewFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PreviewFragment. Builder creates one per fragment.
 */
public interface PreviewFragmentSubcomponent extends AndroidInjector<PreviewFragment> {
    public interface Builder extends AndroidInjector.Factory<PreviewFragment> {
    }
}
