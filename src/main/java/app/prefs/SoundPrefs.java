/*
 * Stores the chosen alarm, notification and ringtone as strings in shared preferences under fixed
 * keys.
 */
package app.prefs;

import android.content.SharedPreferences;

public class SoundPrefs {

    private final SharedPreferences preferences;

    public SoundPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * An empty string means nothing is stored yet.
     */
    public String getAlarm() {
        return preferences.getString("ALARM", "");
    }

    public String getNotification() {
        return preferences.getString("NOTIFICATION", "");
    }

    public String getRingtone() {
        return preferences.getString("RINGTONE", "");
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a get
     * right after sees the new value.
     */
    public void setAlarm(String alarm) {
        preferences.edit().putString("ALARM", alarm).apply();
    }

    public void setNotification(String notification) {
        preferences.edit().putString("NOTIFICATION", notification).apply();
    }

    public void setRingtone(String ringtone) {
        preferences.edit().putString("RINGTONE", ringtone).apply();
    }
}
