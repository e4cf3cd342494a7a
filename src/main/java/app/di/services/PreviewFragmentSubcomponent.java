package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.preview.PreviewFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PreviewFragment. Factory creates one per fragment.
 */
public interface PreviewFragmentSubcomponent extends AndroidInjector<PreviewFragment> {
    public interface Factory extends AndroidInjector.Factory<PreviewFragment> {
    }
}
