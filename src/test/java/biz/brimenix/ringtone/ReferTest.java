/*
 * Robolectric tests of the drawer's refer-a-friend action, run against a local server started once
 * per class by AppHost. The share helper opens the drawer item and presses the dialog's Share
 * button. Logged out, the next screen must be LoginActivity. Logged in, the test unwraps the
 * chooser to its send intent, parses the link that follows a fixed text prefix, and checks the
 * link's host and query parameters. It then starts SplashActivity with that link as ACTION_VIEW
 * data and waits until the inviter's id appears in the app's shared preferences.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;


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

/** Drawer "Refer a friend" → Share: logged out it opens Login; logged in it shares the user's link. */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /**
     * The preferences file named after the package, in private mode; the last test reads
     * INVITED_BY from it, before and after the link is opened.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE);
    }

    /** The id of a profile the stand-in server creates for the number (UpdateProfile with Id 0). */
    static void share(MainActivity main) {
        // Runs the menu item's action as a tap would, without opening the drawer first.
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_refer, 0);
        // The refer dialog has to be the latest dialog shown, or this finds the wrong btnShare.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShare).performClick();
    }

    @Test
    public void loggedOutShareOpensLogin() {
        MainActivity main = AppHost.launch();
        share(main);
        AppHost.follow(main, LoginActivity.class);
    }

    @Test
    public void loggedInShareOffersTheUsersLinkAndTheLinkSavesTheReferrer() throws Exception {
        // a login restored at launch: a profile the server knows, its id saved
        String id = String.valueOf(AppHost.saveLogin("8801716000416"));
        MainActivity main = AppHost.launch();
        // Without this wait, share could run before the restored login lands and take the
        // logged-out path to LoginActivity.
        AppHost.idleUntil(() -> main.isAuthenticated);

        share(main);
        // The chooser starts only after asynchronous work, so this polls with peek, which leaves
        // the intent in place for the get on the next line.
        AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String prefix = "Hey Check out new BDTone App: ";
        // Comparing the prefix by substring leaves everything after it as the link; a text shorter
        // than the prefix would throw here.
        assertEquals(prefix, text.substring(0, prefix.length()));
        Uri link = Uri.parse(text.substring(prefix.length()));
        assertEquals("ringtone.example", link.getHost());
        assertEquals("biz.brimenix.ringtone", link.getQueryParameter("apn"));
        // The link parameter carries the saved profile's id, so an id of 42 must give
        // ...Index?invitedBy=42.
        assertEquals("http://203.0.113.10/quizplaynew/Referal/Index?invitedBy=" + id, link.getQueryParameter("link"));

        // a friend opens the link: the app starts through it and keeps who invited
        assertFalse(prefs().contains("INVITED_BY"));
        // setup() takes the splash screen through create, start and resume with the link as its
        // data.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // The referrer is saved after background work, so the test waits for the exact id string
        // rather than reading once.
        AppHost.idleUntil(() -> id.equals(prefs().getString("INVITED_BY", null)));
    }
}
