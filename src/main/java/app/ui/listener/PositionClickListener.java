package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    /**
     * The id of the bound view's callback, which the binding's onItemClick switches on.
     */
    final int callbackId;

    public PositionClickListener(ItemClickCallback listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view, not one saved earlier.
        listener.onItemClick(callbackId,view);
    }

    public static interface ItemClickCallback {
        void onItemClick(int callbackId, View view);
    }

}
