package com.welrabex.orderexpress.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bottom toolbar whose action views (declared as children in the layout) share its width
 * equally, like a split action bar.
 */
public class SplitToolbar extends Toolbar {

    public SplitToolbar(Context context) {
        super(context);
        // Zero content insets, so the equally split children start at the very edge and together
        // cover the whole width.
        setContentInsetsAbsolute(0, 0);
    }

    public SplitToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetsAbsolute(0, 0);
    }

    public SplitToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsAbsolute(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count > 0) {
            // Integer division drops the remainder. For example, 1081 px across 3 children gives
            // 360 px each and leaves 1 px unused. With no children nothing is written, so a
            // division by zero cannot happen.
            int width = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / count;
            for (int i = 0; i < count; i++) {
                // This writes into the children's layout params before super.onMeasure, so Toolbar
                // measures them at the split width. It happens again on every measure pass.
                getChildAt(i).getLayoutParams().width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the listener on every action view; the listener tells them apart by id
     * (R.id.action_delete, R.id.action_move, R.id.action_copy).
     */
    public void setAllOnClick(View.OnClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Views without an id are skipped, because the listener could not tell them apart.
            if (child.getId() != View.NO_ID) {
                child.setOnClickListener(listener);
            }
        }
    }
}
