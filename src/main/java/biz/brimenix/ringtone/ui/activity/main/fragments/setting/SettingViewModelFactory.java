/*
 * Dagger factory that shares one instance through create() and builds a new SettingViewModel on
 * each get() call.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.setting;

import dagger.internal.Factory;

public final class SettingViewModelFactory implements Factory<SettingViewModel> {
    private static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();

    public static SettingViewModelFactory create() {
        return INSTANCE;
    }

    @Override
    public SettingViewModel get() {
        return new SettingViewModel();
    }
}
