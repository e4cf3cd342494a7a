/*
 * Adds a full inset on both sides of each list item and half the gap above and below, so two
 * neighbours together make one full gap. The first and last items get a full outer edge instead.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    private int left, right, top, bottom;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingDecoration(Context context, int dimenRes) {
        this(context.getResources().getDimensionPixelSize(dimenRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        left = spacing;
        right = spacing;
        // Integer halving: spacing 16 gives 8 + 8 between items, while an odd 15 gives 7 + 7.
        top = spacing / 2;
        bottom = spacing / 2;

        // The first item gets a full top and the last a full bottom; a single item gets both.
        if (parent.getChildAdapterPosition(view) == 0) {
            top = spacing;

        }
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            bottom = spacing;
        }

        outRect.set(left, top, right, bottom);

    }

}
