package biz.brimenix.ringtone.ui.activity.login;

import app.prefs.UserPrefs;

public final class NavigatorInjector {

    // Hands the user preferences to the activity's field
    public static void injectUserPrefs(LoginActivity activity, UserPrefs userPrefs) {
        activity.userPrefs = userPrefs;
    }
}
