/*
 * A FrameLayout that claims every touch gesture for itself.
 */
package com.welrabex.orderexpress.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * use this as a parent layout to have an intercepted touch event
 */
public class TouchEventInterceptingFrameLayout extends FrameLayout
{
	public TouchEventInterceptingFrameLayout(final Context context) {
		super(context);
	}

	public TouchEventInterceptingFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchEventInterceptingFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev)
	{
		// Returning true stops touch events from reaching the child views; they go to this
		// layout's own onTouchEvent instead.
		return true;
	}
}
