/*
 * Single-method callback that carries no data, used to signal an event.
 */
package app.ui.listener;

public interface OnActionListener {
    void onAction();
}
