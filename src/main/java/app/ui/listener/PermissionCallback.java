package app.ui.listener;

/**
 * The answer to a permission request: one of the permissions was denied, or all were granted.
 */
public interface PermissionCallback {
    void onDenied();
    void onGranted();
}
