/*
 * Writes the given UiPrefs into SettingFragment's package-private preferences field.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.setting;

import app.prefs.UiPrefs;

public final class SettingFragmentMembersInjector {
    public static void injectUiPrefs(SettingFragment instance, UiPrefs preferences) {
        instance.preferences = preferences;
    }
}
