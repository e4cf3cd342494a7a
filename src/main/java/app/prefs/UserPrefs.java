package app.prefs;

import android.content.SharedPreferences;

public class UserPrefs {
    private final SharedPreferences preferences;

    public UserPrefs(SharedPreferences pref) {
        preferences = pref;
    }


    public String getConversionData() {
        // "NO_DATA" is returned while nothing has been saved.
        return preferences.getString("CONVERSION_DATA", "NO_DATA");
    }

    public Boolean isFirstInstall() {
        // Reads true until setFirstInstall stores false.
        return preferences.getBoolean("FIRST_INSTALL", true);
    }

    /**
     * The conversion data BaseApplication stores on first install, read once by MainActivity after a login.
     */
    public String getAppsFlyerStatus() { return getConversionData(); }

    /**
     * "1" while nobody is logged in (no USER_ID stored), so MainActivity logs in with the operator number only then.
     */
    public String getMsisdnFlag() { return getUserId().equals("-1") ? "1" : "0"; }

    public String getUserId() {
        // "-1" is returned while no user id is stored.
        return preferences.getString("USER_ID", "-1");
    }


    public void setConversionData(String data) {
        preferences.edit().putString("CONVERSION_DATA", data).apply();
    }

    public void setAppsFlyerStatus(String status) { setConversionData(status); }

    /**
     * Passing null throws NullPointerException when the value is unboxed.
     */
    public void setFirstInstall(Boolean firstInstall) {
        preferences.edit().putBoolean("FIRST_INSTALL", firstInstall).apply();
    }

    public void setInvitedBy(String invitedBy) {
        preferences.edit().putString("INVITED_BY", invitedBy).apply();
    }

    public void setUserId(String userId) {
        preferences.edit().putString("USER_ID", userId).apply();
    }
}
