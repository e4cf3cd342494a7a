/*
 * Builds one folder path per sound type under a BDTone directory on external storage, once at
 * construction, and hands them out by type. Each path ends in a separator, so callers can append a
 * file name directly.
 */
package app.storage;

import android.app.Application;
import android.os.Environment;

import app.model.type.RingtoneType;

import java.io.File;

public class StoragePaths {

    private String basePath;

    private String ringtonePath;
    private String notificationPath;
    private String alarmPath;
    private String contactPath;

    private File root;

    public StoragePaths(Application application) {
        initStorage();
    }

    private void initBasePath() {
        // Without a storage root the paths stay null, and getPath returns null for every type it
        // handles.
        if (root != null) {


            basePath = root + File.separator + "BDTone" + File.separator;
            initSubPaths();
        }
    }

    private void initSubPaths() {

        ringtonePath = basePath + "Ringtone" + File.separator;
        notificationPath = basePath + "Notification" + File.separator;
        alarmPath = basePath + "Alarm" + File.separator;
        contactPath = basePath + "Contact" + File.separator;
    }

    private void initStorage() {
        root = Environment.getExternalStorageDirectory();
        initBasePath();
    }

    public String getPath(RingtoneType type) {

        switch (type) {
            case RINGTONE:
                return ringtonePath;

            case NOTIFICATION:
                return notificationPath;

            case ALARM:
                return alarmPath;

            case CONTACT:
                return contactPath;
        }

        // Reached only for a type that none of the cases match.
        return "";
    }

}
