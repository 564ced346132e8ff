package com.github.nitrico.stickyscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for StickyScrollView, which no registry serves: a plain ScrollView (children tagged
 * "sticky" in XML scroll away like the others instead of sticking to the top).
 */
public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
