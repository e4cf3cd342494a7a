/*
 * Callback that receives one ServiceItem through its only method.
 */
package app.ui.listener;

import app.model.response.service.ServiceItem;

public interface OnItemLoadedListener {
    void onItemLoaded(ServiceItem item);
}
