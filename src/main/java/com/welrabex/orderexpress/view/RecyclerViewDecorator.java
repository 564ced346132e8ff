package com.welrabex.orderexpress.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welrabex.orderexpress.R;

/**
 * Alternating row backgrounds for the list adapters. View types are only 0 (even row) and 1
 * (odd row): the sectioned adapters reserve type 2 for their headers. decorateView goes by the
 * parity of its int, so callers may pass either a view type or a position.
 */
public class RecyclerViewDecorator {

    private final int evenRowColor;
    private final int oddRowColor;

    public RecyclerViewDecorator(Context context) {
        evenRowColor = ContextCompat.getColor(context, R.color.cah_even_row_background);
        oddRowColor = ContextCompat.getColor(context, R.color.cah_odd_row_background);
    }

    public int getViewType(int position) {
        // Keeps the low bit only: 4 gives 0, 7 gives 1, and -1 gives 1.
        return position & 1;
    }

    public void decorateView(View view, int viewTypeOrPosition) {
        // A null view is ignored.
        if (view != null) {
            view.setBackgroundColor((viewTypeOrPosition & 1) == 0 ? evenRowColor : oddRowColor);
        }
    }
}
