/*
 * Keeps the Firebase messaging token and a new-token flag in shared preferences.
 */
package app.prefs;

import android.content.SharedPreferences;

public class TokenPrefs {
    private final SharedPreferences preferences;

    public TokenPrefs(SharedPreferences pref) {
        preferences = pref;
    }

    /**
     * Empty until a token is stored.
     */
    public String getFirebaseToken() {
        return preferences.getString("FIREBASE_TOKEN", "");
    }

    public void setFirebaseToken(String token) {
        preferences.edit().putString("FIREBASE_TOKEN", token).apply();
    }

    public void setNewToken(boolean toke) {
        preferences.edit().putBoolean("NEW_TOKEN", toke).apply();
    }

    /**
     * Another name for setNewToken; both write the same NEW_TOKEN flag.
     */
    public void setTokenUpdated(boolean updated) { setNewToken(updated); }
}
