package app.ui.listener2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    /**
     * Fixed at construction; rebuild the listener whenever the item's position changes.
     */
    final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view, not one saved earlier.
        listener.onItemClick(position,view);
    }

    public static interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

}
