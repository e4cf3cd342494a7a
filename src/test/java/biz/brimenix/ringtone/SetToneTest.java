/*
 * Robolectric tests of setting a Home row's tone as ringtone, notification, alarm or a contact's
 * ringtone, each run against the AppHost server. A test logs a number in, registers
 * LegacyMediaStore under the media authority, and launches. It taps a row control, clicks a panel
 * in the set dialog, and answers Dexter's permission request. Results are checked in
 * RingtoneManager's defaults, the media and contact rows, the bytes saved under BDTone, toasts and
 * dialogs. The fields app, userId, mediaStore and contacts are set per test and read by the
 * helpers, so launchLoggedIn (or setting app) must come first, and choose must come before
 * allowInDexter.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import biz.brimenix.ringtone.ui.activity.login.LoginActivity;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.FreeViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.LibraryViewHolder;

/**
 * Set a tone as ringtone, notification, alarm or a contact's ringtone, from the set dialog a Home row opens, with
 * the login and purchase checks in force. The host's parts: the system's permission answer through Dexter's activity,
 * the write-settings switch (app op), a media store as the app has it with legacy external storage (its manifest asks
 * for it; Robolectric's own media store is the scoped one) and a contacts provider holding the user's contact.
 */
@RunWith(RobolectricTestRunner.class)
public class SetToneTest {
    /**
     * Set by launchLoggedIn, or directly by the logged-out test; every helper that queries or
     * checks started activities reads it.
     */
    private Application app;
    /**
     * The saved profile's id as text, matched against the first field of the server's library
     * entries.
     */
    private String userId;
    /**
     * Null unless registered in this test; closeProviders shuts down whichever of these two is
     * set.
     */
    private ContentProvider mediaStore;
    private ContentProvider contacts;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void ringtoneNotificationAndAlarmBecomeTheDefaults() throws Exception {
        MainActivity main = launchLoggedIn("8801900900001");
        // The switch starts off, so the app must open the system's write-settings screen before it
        // can set the tone.
        writeSettings(false);
        choose(libraryThumbnail(main, "Brishti Pore"), R.id.llRingtone);
        allowInDexter(true);
        // the system's write-settings screen: the user switches it on and comes back
        ShadowActivity.IntentForResult screen = shadowOf(main).getNextStartedActivityForResult();
        // The switch is turned on before the result arrives, and the result code is 0, so success
        // here depends on the switch's state, not on the code.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.intent.getAction());
        writeSettings(true);
        shadowOf(main).receiveResult(screen.intent, 0, null);
        assertSetAsDefault(RingtoneManager.TYPE_RINGTONE, "Ringtone", "Brishti Pore");
        // the choice went to the user's library on the server (song 5)
        AppHost.idleUntil(() -> AppHost.server.library().stream().anyMatch(e -> e[0].equals(userId) && e[1].equals("5")));

        // No allowInDexter or settings screen this time: the first round granted the permissions
        // and left the switch on.
        choose(freeImageFour(main, "Bhorer Pakhi"), R.id.llNotification);
        assertSetAsDefault(RingtoneManager.TYPE_NOTIFICATION, "Notification", "Bhorer Pakhi");
        choose(freeImageFour(main, "Shurer Dhara"), R.id.llAlarm);
        assertSetAsDefault(RingtoneManager.TYPE_ALARM, "Alarm", "Shurer Dhara");
    }

    @Test
    public void contactGetsTheToneAsItsRingtone() throws Exception {
        MainActivity main = launchLoggedIn("8801900900002");
        // Kept in the field so closeProviders shuts it down after the test.
        contacts = Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put("lookup", "nusrat-key");
        contact.put("display_name", "Nusrat");
        contact.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "01711000222");
        // The new row's id serves both as the picked phone row's id and as the contact's id, since
        // ContactsStandIn keeps one row per contact.
        long id = ContentUris.parseId(app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact));

        choose(freeImageFour(main, "Shurer Dhara"), R.id.llContact);
        allowInDexter(true);
        // the contact pick, once it comes: the host's one list of started activities also holds Dexter's request
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        AppHost.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && Intent.ACTION_PICK.equals(next[0].intent.getAction()));
        ShadowActivity.IntentForResult pick = next[0];
        // The pick must carry request code 100, the code its result is returned under.
        assertEquals(100, pick.requestCode);
        // The picked data is a phone row uri ending in the id; ContactsStandIn.query resolves it
        // by its last segment.
        shadowOf(main).receiveResult(pick.intent, MainActivity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, id)));

        assertEquals("Set Successfully", ShadowToast.getTextOfLatestToast());
        // custom_ringtone holds a media uri as text; the next query follows that uri into
        // LegacyMediaStore for the row's path.
        String tone = queryOne(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id),
                ContactsContract.Contacts.CUSTOM_RINGTONE);
        // downloaded also asserts that the saved bytes equal the tone resource.
        File file = downloaded("Contact", "Shurer Dhara");
        assertEquals(file.getPath(), queryOne(Uri.parse(tone), MediaStore.MediaColumns.DATA));
    }

    @Test
    public void loggedOutChoiceOpensLoginAndDownloadsNothing() {
        // No launchLoggedIn here, so app is set directly and neither provider is registered.
        app = RuntimeEnvironment.getApplication();
        MainActivity main = AppHost.launch();
        choose(libraryThumbnail(main, "Brishti Pore"), R.id.llRingtone);
        AppHost.follow(main, LoginActivity.class);
        // The download folder must not even exist, which shows that nothing was written.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "BDTone").exists());
    }

    @Test
    public void deniedPermissionShowsNeedPermissionAndDownloadsNothing() throws Exception {
        MainActivity main = launchLoggedIn("8801900900003");
        choose(libraryThumbnail(main, "Brishti Pore"), R.id.llAlarm);
        // Denying the permission must stop the flow before any download starts.
        allowInDexter(false);
        assertEquals("Need Permission", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "BDTone").exists());
    }

    @Test
    public void aFailedDownloadClosesTheLoadingDialogAndSetsNothing() throws Exception {
        MainActivity main = launchLoggedIn("8801900900006");
        writeSettings(true);
        // The alarm default before the attempt; the failed download must leave it unchanged.
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        // the download asks for the file twice (its length, then its bytes): both fail
        AppHost.server.failNext("/media/tone.wav");
        // Two failures are queued because the download fetches the file twice; queuing only one
        // would let the second request succeed.
        AppHost.server.failNext("/media/tone.wav");
        choose(libraryThumbnail(main, "Brishti Pore"), R.id.llAlarm);
        allowInDexter(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog must be the loading dialog, recognised by its progress bar.
        assertTrue(loading.findViewById(R.id.progress_barr) != null);
        // The dialog has to close on failure; a hang here shows that the dialog stayed open.
        AppHost.idleUntil(() -> !loading.isShowing());
        assertEquals(alarm, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void aDownloadGoesOnWhileTheScreenIsPaused() throws Exception {
        MainActivity main = launchLoggedIn("8801900900007");
        writeSettings(true);
        // the download's work waits until the screen has been paused (the user looks at another app)
        java.util.List<Runnable> downloading = AppHost.holdBackgroundWork();
        // The permission flow runs, but the download's background work is only queued in the held
        // list.
        choose(libraryThumbnail(main, "Brishti Pore"), R.id.llAlarm);
        allowInDexter(true);
        // Pausing before the held work runs means the download finishes while the screen is in the
        // background.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        AppHost.runAll(downloading);
        // After the resume the tone must already be set and the loading dialog closed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertSetAsDefault(RingtoneManager.TYPE_ALARM, "Alarm", "Brishti Pore");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The purchase check's third branch: neither purchased nor subscribed. */
    @Test
    public void unpaidSongWithoutSubscriptionOpensThePaymentChoice() throws Exception {
        MainActivity main = launchLoggedIn("8801900900004");
        choose(libraryThumbnail(main, "Ekla Cholo Re"), R.id.llRingtone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Choose a payment method", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Nothing may be started from the application: neither Dexter's activity nor a login
        // screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "BDTone").exists());
    }

    @Test
    public void subscribedNumberSetsAnUnpaidSong() throws Exception {
        // Marked paid before the launch, so the subscription check at login reports the number as
        // subscribed.
        AppHost.server.markPaid("8801900900005");
        MainActivity main = launchLoggedIn("8801900900005");
        // Until isSubscribed is set, the unpaid song would take the payment-choice branch instead.
        AppHost.idleUntil(() -> main.isSubscribed);
        choose(libraryThumbnail(main, "Ekla Cholo Re"), R.id.llNotification);
        allowInDexter(true);
        assertSetAsDefault(RingtoneManager.TYPE_NOTIFICATION, "Notification", "Ekla Cholo Re");
    }

    @After
    public void closeProviders() {
        // A test may register none, one or both providers, so each is null-checked.
        for (ContentProvider provider : new ContentProvider[]{mediaStore, contacts}) {
            if (provider != null) {
                provider.shutdown();
            }
        }
    }

    // ---- the user's steps

    /** A profile the server knows, its id saved as a login, then the launch (Splash restores it). */
    private MainActivity launchLoggedIn(String msisdn) throws Exception {
        app = RuntimeEnvironment.getApplication();
        // saveLogin returns the profile id the server knows for the number.
        userId = String.valueOf(AppHost.saveLogin(msisdn));
        // Registered before the launch, so every media query and insert the app makes reaches this
        // table.
        mediaStore = Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        MainActivity main = AppHost.launch();
        // Choices made before authentication would take the logged-out path to LoginActivity.
        AppHost.idleUntil(() -> main.isAuthenticated);
        return main;
    }

    private void choose(View control, int panel) {
        // Cleared so that later toast checks see only the toasts from this choice.
        ShadowToast.reset();
        control.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row control must have opened the set dialog; the panel is then looked up in that
        // dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(panel).performClick();
        // Runs the work the panel click posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Dexter's activity asks the system; the user answers the system's dialog. */
    private void allowInDexter(boolean allow) {
        // Dexter starts its activity from the application context, so the application's started
        // list is polled.
        AppHost.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity with the intent makes it issue the permission request recorded
        // just below.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // The grant or denial is also recorded on the application, so later permission checks
            // agree with the reported answer.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        // Delivers the user's answer as the system would after its dialog.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The device's "modify system settings" switch for this app. */
    private void writeSettings(boolean on) {
        // Sets the write-settings app op for this uid and package; MODE_ERRORED stands for the
        // switch being off.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    // ---- what the system shows

    private void assertSetAsDefault(int type, String folder, String song) throws Exception {
        // Polls until the default points at a row whose title is the song, because the media row
        // and the setting land after background work. The second getActualDefaultRingtoneUri call
        // reads the default again.
        AppHost.idleUntil(() -> RingtoneManager.getActualDefaultRingtoneUri(app, type) != null
                && song.equals(queryOne(RingtoneManager.getActualDefaultRingtoneUri(app, type), MediaStore.MediaColumns.TITLE)));
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(app, type);
        // For TYPE_ALARM, folder "Alarm" and song "Brishti Pore", the row's _data must be the path
        // of BDTone/Alarm/Brishti Pore under external storage.
        assertEquals(downloaded(folder, song).getPath(), queryOne(uri, MediaStore.MediaColumns.DATA));
        assertEquals("Set Successfully", ShadowToast.getTextOfLatestToast());
    }

    private File downloaded(String folder, String song) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "BDTone/" + folder + "/" + song);
        // The whole file must match the /backend/tone.wav resource byte for byte, so a partial
        // download fails.
        assertArrayEquals(SetToneTest.class.getResourceAsStream("/backend/tone.wav").readAllBytes(),
                Files.readAllBytes(file.toPath()));
        return file;
    }

    private String queryOne(Uri uri, String column) {
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Returns the first column of the first row, or null when there is no cursor or no
            // row.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    // ---- the Home rows' controls

    private static View libraryThumbnail(MainActivity main, String song) {
        // Tab 3 holds the Library rows; the cast matches the holder type row searched for.
        return ((LibraryViewHolder) row(main, 3, LibraryViewHolder.class, song)).binding.thumbnail;
    }

    private static View freeImageFour(MainActivity main, String song) {
        // Tab 4 holds the Free rows; imageFour is the control that opens the set dialog.
        return ((FreeViewHolder) row(main, 4, FreeViewHolder.class, song)).binding.imageFour;
    }

    private static RecyclerView.ViewHolder row(MainActivity main, int tab, Class<?> type, String song) {
        View root = main.getWindow().getDecorView();
        // The tab index must be below the tab count, so the test waits until the categories have
        // built enough tabs.
        AppHost.idleUntil(() -> find(root, TabLayout.class) != null && find(root, TabLayout.class).getTabCount() > tab);
        // Clicks the tab's view, as a user tap would, rather than selecting it in code.
        find(root, TabLayout.class).getTabAt(tab).view.performClick();
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        // A RecyclerView has children only for rows that are laid out, so the search repeats until
        // the song's row appears.
        AppHost.idleUntil(() -> (found[0] = holder(root, type, song)) != null);
        return found[0];
    }

    /**
     * A depth-first search of the view tree for the first holder of the given type whose row texts
     * name the song.
     */
    private static RecyclerView.ViewHolder holder(View view, Class<?> type, String song) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                // texts ends each text with a space, so the space after the song rejects a title
                // that only extends its last word, such as "Brishti Porer" for "Brishti Pore".
                if (type.isInstance(holder) && AppStart.texts(holder.itemView).contains(song + " ")) {
                    return holder;
                }
            }
        }
        // A RecyclerView whose rows did not match is a ViewGroup too, so its children are searched
        // for nested lists.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView.ViewHolder found = holder(((ViewGroup) view).getChildAt(i), type, song);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no laid-out row matched yet; row keeps polling on null.
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        return AppStart.find(view, type);
    }

    // ---- the host's providers

    /**
     * The device's media store as an app with legacy external storage has it (targetSdk 29 and
     * requestLegacyExternalStorage): a row may name its file by path (_data).
     */
    public static class LegacyMediaStore extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database: each registration starts empty, and closing it discards the
            // rows.
            db = SQLiteDatabase.create(null);
            // Holds the columns the app writes when it registers a tone, including _data, the file
            // path.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, mime_type TEXT,"
                    + " _size INTEGER, artist TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String last = uri.getLastPathSegment();
            // An item uri such as .../files/7 becomes the selection _id=7 and replaces the
            // caller's selection; a uri ending in a table name is queried as given.
            if (last.matches("\\d+")) {
                selection = "_id=" + last;
                args = null;
            }
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the uri it was inserted under; a failed insert
            // yields -1 as the id.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The uri is ignored; the selection applies to the whole table.
            return db.delete("files", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Like delete, the update ignores the uri and applies the selection to every row.
            return db.update("files", values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public void shutdown() {
            db.close();
        }
    }

    /**
     * The device's contacts, one row per contact with its phone number: a picked phone row (data/phones/id), the
     * phone lookup by number, and a contact's options (custom_ringtone) updated by its lookup uri, as the contacts
     * provider keeps them (other columns in an update are not a contact's and are left out).
     */
    public static class ContactsStandIn extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // In-memory, like the media table.
            db = SQLiteDatabase.create(null);
            // data1 is the column that Phone.NUMBER names, so a contact inserted with a number
            // stores it here.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, display_name TEXT,"
                    + " data1 TEXT, custom_ringtone TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String last = uri.getLastPathSegment();
            // A phone_lookup uri ends in the number and is matched against data1; any other uri,
            // such as data/phones/5 or contacts/5, uses its last segment as the row id.
            if (uri.getPathSegments().get(0).equals("phone_lookup")) {
                return db.query("contacts", projection, "data1=?", new String[]{last}, null, null, null);
            }
            return db.query("contacts", projection, "_id=?", new String[]{last}, null, null, null);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("contacts", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // contacts/lookup/<key>/<id>
            ContentValues options = new ContentValues();
            // Only custom_ringtone is copied, so other columns in the caller's values are left
            // out.
            options.put("custom_ringtone", values.getAsString("custom_ringtone"));
            // For contacts/lookup/nusrat-key/1, the segments are [contacts, lookup, nusrat-key,
            // 1], so the update matches lookup nusrat-key and _id 1.
            return db.update("contacts", options, "lookup=? AND _id=?",
                    new String[]{uri.getPathSegments().get(2), uri.getPathSegments().get(3)});
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting does nothing here and reports no rows removed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public void shutdown() {
            db.close();
        }
    }
}
