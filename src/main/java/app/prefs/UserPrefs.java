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

    public Boolean getFirstInstall() {
        // Reads true until setFirstInstall stores false.
        return preferences.getBoolean("FIRST_INSTALL", true);
    }

    public String getUserId() {
        // "-1" is returned while no user id is stored.
        return preferences.getString("USER_ID", "-1");
    }


    public void setConversionData(String data) {
        preferences.edit().putString("CONVERSION_DATA", data).apply();
    }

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
