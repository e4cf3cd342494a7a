/*
 * Callback that passes one ActiveSubscription item to its implementer.
 */
package app.ui.listener;

import app.model.response.activesubscription.ActiveSubscription;

public interface OnDetailListener {
    void onDetail(ActiveSubscription item);
}
