// Stands in for the item transformer type of com.yarolegovich:discrete-scrollview, which is not
// served here.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /**
     * position is the item's distance from the centre in item widths, from -1 to 1 (0 = centred).
     */
    void transformItem(View item, float position);
}
