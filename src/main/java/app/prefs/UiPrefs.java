/*
 * Reads and writes the interface language and theme names in shared preferences.
 */
package app.prefs;

import android.content.SharedPreferences;

public class UiPrefs {
    private final SharedPreferences preferences;

    public UiPrefs(SharedPreferences prefs) {
        preferences = prefs;
    }

    /**
     * Without a stored value the language is "bn"; getTheme likewise falls back to "One".
     */
    public String getLanguage() {
        return preferences.getString("LANGUAGE", "bn");
    }

    public String getTheme() {
        return preferences.getString("THEME", "One");
    }

    public void setLanguage(String language) {
        preferences.edit().putString("LANGUAGE", language).apply();
    }

    public void setTheme(String theme) {
        preferences.edit().putString("THEME", theme).apply();
    }
}
