/*
 * Makes a downloaded song file the device's default alarm, notification or ringtone, or a
 * contact's custom ringtone. It does this by registering the file in MediaStore and pointing the
 * system setting or the contact at the resulting content URI. Each public setter builds the file
 * path from StoragePaths for its type plus the song name, and only logs when that file is missing.
 * The three default setters reuse an existing MediaStore row for the path if there is one.
 * Otherwise they insert a row and, through the matching clear method, delete the row of the file
 * named in SoundPrefs and store the new name there.
 */
package app.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import app.storage.StoragePaths;
import app.prefs.SoundPrefs;
import app.model.type.RingtoneType;
import app.model.response.song.Song;

public class RingtoneSetter {

    private final Application application;
    /**
     * getPath(type) is joined directly with a file name, so each returned directory must end with
     * its separator.
     */
    private final StoragePaths storage;
    /**
     * Holds the file name last recorded for the alarm, the notification and the ringtone; an empty
     * value makes the clear methods skip the delete.
     */
    private final SoundPrefs settings;
    private final ContentResolver contentResolver;


    public RingtoneSetter(Application application, StoragePaths storage, SoundPrefs settings) {
        this.application = application;
        this.storage = storage;
        this.settings = settings;
        this.contentResolver = application.getContentResolver();
    }


    /**
     * When a name is stored and its file still exists, deletes the MediaStore row whose DATA
     * equals that file's absolute path, on the volume URI that getContentUriForPath picks for it.
     * Reaching the end writes the new song's name as the alarm.
     */
    private void clearAlarmSetting(Song song) {
        if (!settings.getAlarm().isEmpty()) {
            String path = storage.getPath(RingtoneType.ALARM) + settings.getAlarm();
            File file = new File(path);
            if (!file.exists()) return;
            Uri fileUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            if (fileUri == null) return;
            // The row count is only logged; deleting zero rows is not treated as an error.
            int rows = contentResolver.delete(fileUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Log.d("RingtoneSetup", "delete: " + rows);
        }
        settings.setAlarm(song.songName);
    }

    /**
     * Same steps as clearAlarmSetting, for the notification entry and directory.
     */
    private void clearNotificationSetting(Song song) {
        if (!settings.getNotification().isEmpty()) {
            String path = storage.getPath(RingtoneType.NOTIFICATION) + settings.getNotification();
            File file = new File(path);
            if (!file.exists()) return;
            Uri fileUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            if (fileUri == null) return;
            int rows = contentResolver.delete(fileUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Log.d("RingtoneSetup", "delete: " + rows);
        }
        settings.setNotification(song.songName);
    }

    /**
     * Same steps as clearAlarmSetting, for the ringtone entry and directory.
     */
    private void clearRingtoneSetting(Song song) {
        if (!settings.getRingtone().isEmpty()) {
            String path = storage.getPath(RingtoneType.RINGTONE) + settings.getRingtone();
            File file = new File(path);
            if (!file.exists()) return;
            Uri fileUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            if (fileUri == null) return;
            int rows = contentResolver.delete(fileUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Log.d("RingtoneSetup", "delete: " + rows);
        }
        settings.setRingtone(song.songName);
    }


    /**
     * Sets the song as the default alarm. It works only if the file exists under the alarm
     * directory, and all MediaStore work below uses the file's absolute path as its key.
     */
    public void setAsAlarm(Song song) {
        String filePath = storage.getPath(RingtoneType.ALARM) + song.songName;
        File file = new File(filePath);
        if (file.exists()) {
            Log.d("RingtoneSetup", "check: File found");
            String[] projection = {MediaStore.Audio.AudioColumns._ID};
            String selection = MediaStore.Audio.AudioColumns.DATA + " = ? ";
            String[] selectionArguments = new String[]{file.getAbsolutePath()};
            // Looks for a row already registered on the external audio volume for this exact path,
            // so repeated calls reuse it instead of inserting duplicates.
            Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArguments, null);
            Uri uri = null;
            if (cursor != null && cursor.getCount() >= 1) {
                Log.d("RingtoneSetup", "check: Inserted");
                // The cursor starts before the first row, so one moveToNext lands on the first
                // match; if there are several matches, only the first ID is used. For ID 42 the
                // URI becomes EXTERNAL_CONTENT_URI with /42 appended.
                cursor.moveToNext();
                long id = cursor.getLong(0);
                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            } else {
                Log.d("RingtoneSetup", "check: Not Inserted");
                // The new row is flagged as an alarm only and carries the song name as title, the
                // artist name, the file size in bytes and a fixed audio/mp3 type.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, song.songName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.MediaColumns.ARTIST, song.artistName);
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
                values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
                // The insert target comes from the file path, not from EXTERNAL_CONTENT_URI. If no
                // volume URI results, uri stays null and the default is left unchanged.
                Uri uriSound = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (uriSound != null) {
                    uri = application.getContentResolver().insert(uriSound, values);
                }
                // Runs whether or not the insert succeeded, but only on this branch; reusing an
                // existing row leaves the stored alarm name as it was.
                clearAlarmSetting(song);
            }
            // Closed first: writing the default throws without the write-settings permission.
            if (cursor != null) {
                cursor.close();
            }
            // Reached with a row URI from either branch; the toast is the only success signal the
            // user gets.
            if (uri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(application, RingtoneManager.TYPE_ALARM, uri);
                Toast.makeText(application, "Set Successfully", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("RingtoneSetup", "check: File not found");
        }
    }

    /**
     * Gives one contact the song as a custom ringtone. The contact argument is resolved as a phone
     * number through PhoneLookup's filter URI, and the first match is used. Unlike the other
     * setters, this always inserts a new MediaStore row and changes neither SoundPrefs nor the
     * system default.
     */
    public void setAsContact(Song song, String contact) {
        String filePath = storage.getPath(RingtoneType.CONTACT) + song.songName;
        File file = new File(filePath);
        if (file.exists()) {
            Log.d("RingtoneSetup", "Contact: File found");

            Uri lookupUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    contact);
            String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY};
            Cursor cursor = contentResolver.query(lookupUri, mPhoneNumberProjection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                // Column 0 is the contact _ID and column 1 is its LOOKUP_KEY, as listed in the
                // projection. Together they form a lookup URI for that contact.
                Uri contactData = ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1));
                Log.d("RingtoneSetup", "Contact: " + contactData);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, song.songName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.MediaColumns.ARTIST, song.artistName);
                // Only IS_RINGTONE is set here; the other type flags are left unset.
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
                Uri uriSound = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                Uri newUri = application.getContentResolver().insert(uriSound, values);
                // If the insert fails, the method ends with no toast; only the cursor close below
                // still runs.
                if (newUri != null) {
                    values.put(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, newUri.toString());
                    long updateCount = application.getContentResolver().update(contactData, values, null, null);
                    // Success means exactly one contact row was updated; zero or several rows both
                    // count as failure.
                    if (updateCount == 1) {
                        Log.d("RingtoneSetup", "Ringtone Update Successfully");
                        Toast.makeText(application, "Set Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("RingtoneSetup", "Ringtone Update Unsuccessfully");
                        Toast.makeText(application, "Set Unsuccessfully", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Log.d("RingtoneSetup", "Contact: Not Found");
            }
            // Closed on both branches, including when the lookup found no contact.
            if (cursor != null) {
                cursor.close();
            }
        } else {
            Log.d("RingtoneSetup", "Contact: File not found");
        }
    }

    /**
     * Notification version of setAsAlarm: the same lookup, reuse and insert steps, with the row
     * flagged as a notification only, the notification entry cleared and the notification default
     * set.
     */
    public void setAsNotification(Song song) {
        String filePath = storage.getPath(RingtoneType.NOTIFICATION) + song.songName;
        File file = new File(filePath);
        if (file.exists()) {
            Log.d("RingtoneSetup", "check: File found");
            String[] projection = {MediaStore.Audio.AudioColumns._ID};
            String selection = MediaStore.Audio.AudioColumns.DATA + " = ? ";
            String[] selectionArguments = new String[]{file.getAbsolutePath()};
            Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArguments, null);
            Uri uri = null;
            // A reused row keeps whatever type flags it already had; nothing is updated on this
            // branch.
            if (cursor != null && cursor.getCount() >= 1) {
                Log.d("RingtoneSetup", "check: Inserted");
                cursor.moveToNext();
                long id = cursor.getLong(0);
                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            } else {
                Log.d("RingtoneSetup", "check: Not Inserted");
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, song.songName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.MediaColumns.ARTIST, song.artistName);
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
                Uri uriSound = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (uriSound != null) {
                    uri = application.getContentResolver().insert(uriSound, values);
                }
                // Replaces the stored notification name only when the insert branch was taken.
                clearNotificationSetting(song);
            }
            // Closed first: writing the default throws without the write-settings permission.
            if (cursor != null) {
                cursor.close();
            }
            // Skipped without any message when neither branch produced a URI.
            if (uri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(application, RingtoneManager.TYPE_NOTIFICATION, uri);
                Toast.makeText(application, "Set Successfully", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("RingtoneSetup", "check: File not found");
        }
    }

    /**
     * Ringtone version of setAsAlarm: it flags the inserted row as a ringtone only and sets the
     * default phone ringtone.
     */
    public void setAsRingtone(Song song) {
        String filePath = storage.getPath(RingtoneType.RINGTONE) + song.songName;
        File file = new File(filePath);
        if (file.exists()) {
            Log.d("RingtoneSetup", "check: File found");
            String[] projection = {MediaStore.Audio.AudioColumns._ID};
            String selection = MediaStore.Audio.AudioColumns.DATA + " = ? ";
            String[] selectionArguments = new String[]{file.getAbsolutePath()};
            Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArguments, null);
            Uri uri = null;
            // A count of at least one means a row exists for this path; a null cursor falls
            // through to the insert.
            if (cursor != null && cursor.getCount() >= 1) {
                Log.d("RingtoneSetup", "check: Inserted");
                cursor.moveToNext();
                long id = cursor.getLong(0);
                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            } else {
                Log.d("RingtoneSetup", "check: Not Inserted");
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, song.songName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.MediaColumns.ARTIST, song.artistName);
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
                Uri uriSound = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (uriSound != null) {
                    uri = application.getContentResolver().insert(uriSound, values);
                }
                // Called after the insert, so the old ringtone row is deleted only after the new
                // one has been attempted.
                clearRingtoneSetting(song);
            }
            // Closed first: writing the default throws without the write-settings permission.
            if (cursor != null) {
                cursor.close();
            }
            if (uri != null) {
                // TYPE_RINGTONE sets the device-wide incoming call sound; per-contact tones from
                // setAsContact are stored separately on the contact.
                RingtoneManager.setActualDefaultRingtoneUri(application, RingtoneManager.TYPE_RINGTONE, uri);
                Toast.makeText(application, "Set Successfully", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("RingtoneSetup", "check: File not found");
        }
    }
}
