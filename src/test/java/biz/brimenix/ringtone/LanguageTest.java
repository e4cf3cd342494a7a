/*
 * Drives the language choice through MainActivity's settings screen and checks each pick in three
 * places. These are the code stored under LANGUAGE in the package-named preferences, the locale of
 * the restarted activity and of its navigation fragment, and the lang the test server last
 * received. Helpers open the dialog from the drawer, click a row by index and read the current
 * locale and stored value. The single test picks English, then Bangla, then the already checked
 * row again, and each step starts from the activity the previous one produced.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** Settings → language row → English, then বাংলা: saved, the screen restarts in it, the server gets the lang. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    static AlertDialog openLanguageDialog(MainActivity main) {
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // The language row exists only once the settings screen is attached, so the wait keeps the
        // next findViewById from returning null.
        AppHost.idleUntil(() -> main.findViewById(R.id.ll_language) != null);
        main.findViewById(R.id.ll_language).performClick();
        // Takes the newest dialog Robolectric recorded, which the click on the language row has
        // just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // The index serves as position and id; getChildAt counts visible children, which matches
        // adapter positions only while the list is unscrolled.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    static String locale(Context context) {
        // Returns the language code of the first configured locale, for example en or bn.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    static String savedLanguage() {
        // Returns null when no language has been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE).getString("LANGUAGE", null);
    }

    @Test
    public void pickedLanguageIsSavedAppliedAndSent() {
        MainActivity main = AppHost.launch();
        // the app starts in বাংলা, its default
        AlertDialog dialog = openLanguageDialog(main);
        // A Bangla title before any pick shows the app's starting locale is bn.
        assertEquals("একটি ভাষা বেছে নিন", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("English", dialog.getListView().getAdapter().getItem(0));
        pick(dialog, 0);

        assertEquals("en", savedLanguage());
        // Picking a different language finishes this activity, and follow returns the MainActivity
        // it started in its place.
        assertTrue(main.isFinishing());
        MainActivity english = AppHost.follow(main, MainActivity.class);
        assertEquals("en", locale(english));
        Fragment host = english.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The hosted fragment's context is checked too, so fragment resources must follow the new
        // locale as well.
        assertEquals("en", locale(host.getChildFragmentManager().getPrimaryNavigationFragment().requireContext()));
        // The lang reaches the server asynchronously, so the test polls instead of asserting once.
        AppHost.idleUntil(() -> "en".equals(AppHost.server.lastLang()));

        // and back to বাংলা: the screen takes it at once, then restarts in it
        dialog = openLanguageDialog(english);
        assertEquals("Select a language", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("বাংলা", dialog.getListView().getAdapter().getItem(1));
        pick(dialog, 1);
        assertEquals("bn", locale(english));
        assertEquals("bn", savedLanguage());
        MainActivity bangla = AppHost.follow(english, MainActivity.class);
        assertEquals("bn", locale(bangla));
        AppHost.idleUntil(() -> "bn".equals(AppHost.server.lastLang()));

        // the checked language picked again: the dialog closes, nothing restarts
        dialog = openLanguageDialog(bangla);
        // The dialog marks the current language as checked, here বাংলা at index 1.
        assertTrue(dialog.getListView().isItemChecked(1));
        pick(dialog, 1);
        assertFalse(dialog.isShowing());
        // A repeat pick only dismisses the dialog, so the activity is not finishing.
        assertFalse(bangla.isFinishing());
    }
}
