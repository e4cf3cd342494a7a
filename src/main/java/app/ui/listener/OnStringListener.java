/*
 * Callback that passes a single String value to its implementer.
 */
package app.ui.listener;

public interface OnStringListener {
    void onString(String value);
}
