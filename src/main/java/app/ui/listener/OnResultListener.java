/*
 * Callback that delivers one SubscriptionHistory item to its implementer.
 */
package app.ui.listener;

import app.model.response.subscriptionhistory.SubscriptionHistory;

public interface OnResultListener {
    void onResult(SubscriptionHistory item);
}
