package biz.brimenix.ringtone.ui.activity.main.fragments.setting;

import e.b.c_2;

/**
 * The factory is one shared instance, but get() always returns a new view model.
 */
public final class SettingViewModelFactory implements c_2<SettingViewModel> {
    private static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();

    public static SettingViewModelFactory create() {
        return INSTANCE;
    }

    @Override
    public SettingViewModel get() {
        return new SettingViewModel();
    }
}
