package app.di.services;

import biz.brimenix.ringtone.ui.activity.main.fragments.setting.SettingFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for SettingFragment. Factory creates one per fragment.
 */
public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    public interface Factory extends AndroidInjector.Factory<SettingFragment> {
    }
}
