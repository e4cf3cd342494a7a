/*
 * Drives a Robolectric MainActivity through the settings screen's theme picker. It checks that a
 * picked theme is written to the app's private shared preferences under THEME and restarts
 * MainActivity. It also checks that Splash and Login, built fresh, take the matching style. The
 * @BeforeClass method starts the AppHost server once for the class. savedTheme reads the
 * preference file named after the package, the one the app writes to.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import biz.brimenix.ringtone.ui.activity.login.LoginActivity;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.splash.SplashActivity;

/** Settings → theme row → a card: saved, the screen restarts in it; Splash and Login apply it too. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /**
     * Returns null when no theme has been written, since null is the default passed to getString.
     */
    static String savedTheme() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE).getString("THEME", null);
    }

    @Test
    public void pickedThemeIsSavedAndAppliedOnRestart() {
        MainActivity main = AppHost.launch();
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // The settings views appear only after the menu action is handled, so the test waits for
        // llTheme before clicking it.
        AppHost.idleUntil(() -> main.findViewById(R.id.llTheme) != null);
        main.findViewById(R.id.llTheme).performClick();
        // The latest dialog Robolectric recorded is the theme picker that the llTheme click
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.themeSeven).performClick();

        assertEquals("Seven", savedTheme());
        // A finishing MainActivity is how the restart shows, and the picker must be closed by
        // then.
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
        MainActivity restarted = AppHost.follow(main, MainActivity.class);
        assertEquals((Object) R.style.AppTheme_Seven, shadowOf(restarted).callGetThemeResId());
        // Splash and Login are built after the save, so their theme can only come from the stored
        // choice, not from the running MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals((Object) R.style.SplashTheme_Seven, shadowOf(splash).callGetThemeResId());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals((Object) R.style.LoginTheme_Seven, shadowOf(login).callGetThemeResId());

        // the current theme picked again: nothing changes, nothing restarts
        restarted.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // This time the picker is opened through iv_theme, so both views are checked to lead to
        // the dialog holding themeSeven.
        AppHost.idleUntil(() -> restarted.findViewById(R.id.iv_theme) != null);
        restarted.findViewById(R.id.iv_theme).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.themeSeven).performClick();
        // Re-picking the theme already in use leaves the activity running and the stored value
        // unchanged.
        assertFalse(restarted.isFinishing());
        assertEquals("Seven", savedTheme());
    }
}
