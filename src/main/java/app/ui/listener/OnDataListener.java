/*
 * Callback that hands one Subscription to whoever implements it.
 */
package app.ui.listener;

import app.model.response.subscription.Subscription;

public interface OnDataListener {
    void onData(Subscription subscription);
}
