/*
 * Reserves a gap below every row in getItemOffsets and paints the themed drawable into it in
 * onDraw, across the list's width inside its left and right padding. Both methods read
 * getDividerHeight, so the gap and the painted strip always match, and both are zero when the
 * theme has no divider.
 */
package com.welrabex.orderexpress.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) under every row of a vertical list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Context context) {
        // getDrawable gives null when the theme leaves android:listDivider unset, and the other
        // methods check for that.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip begins below the row's bottom margin, inside the gap that getItemOffsets
            // reserved for it.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + getDividerHeight());
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, getDividerHeight());
    }

    private int getDividerHeight() {
        // Color drawables report an intrinsic height of -1, so the height is raised to at least
        // one pixel: -1 becomes 1, and 2 stays 2.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }
}
