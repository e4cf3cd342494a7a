/*
 * Asks for pairs of Android runtime permissions and reports the combined answer to a
 * PermissionCallback. The two public request methods each name two permissions and pass them to
 * request, which hands them to the injected Dexter builder step, listens for the combined report
 * and turns it into a single callback call. canWriteSettings is checked apart from the others: it
 * asks the platform directly, needs no dialog and uses the application only as a context.
 */
package app.util;

import android.Manifest;
import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.ui.listener.PermissionCallback;

/**
 * Asks for the runtime permissions that setting a tone needs, through Dexter. The callback's onGranted
 * means every permission asked for was granted, onDenied that one was denied.
 */
public class PermissionHelper {

    private final Application application;
    /**
     * Every request starts its chain from this same builder step, so the helper holds no
     * per-request state of its own.
     */
    private final DexterBuilder.Permission permission;

    public PermissionHelper(Application application, DexterBuilder.Permission permission) {
        this.application = application;
        this.permission = permission;
    }

    public void requestContactsPermission(PermissionCallback callback) {
        request(callback, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    public void requestStoragePermission(PermissionCallback callback) {
        request(callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Setting a default ringtone, notification or alarm writes Settings.System, which from API 23
     * needs the separate write-settings grant.
     */
    public boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(application);
        }
        // Below API 23 this grant comes with installation, so there is nothing to check at run
        // time.
        return true;
    }

    private void request(PermissionCallback callback, String... permissions) {
        permission.withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A denial of either permission of the pair, including a permanent one,
                        // leaves the report short of all granted and takes the onDenied branch.
                        if (report.areAllPermissionsGranted()) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                        // Continuing at once, without showing a rationale, lets the system dialog
                        // appear; leaving the token unanswered would hold the request open so the
                        // callback would never be reached.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
}
