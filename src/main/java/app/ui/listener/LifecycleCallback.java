package app.ui.listener;

/**
 * Two argument-free callbacks, one for showing and one for hiding.
 */
public interface LifecycleCallback {
    void onShow();
    void onHide();
}
