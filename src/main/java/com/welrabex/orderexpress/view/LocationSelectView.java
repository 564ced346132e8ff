/*
 * Builds a label-over-value row for an inventory location: a fixed "Location" label over the name
 * from InvLocationClient.getName, padded 8dp top and bottom. setLocationName puts a prompt in
 * place of the name when given null. toggleViewEnabled tags the state through ViewHelper and greys
 * out both lines. The selection itself lives with the calling screen, which passes the location
 * again each time it changes.
 */
package com.welrabex.orderexpress.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;

/**
 * Tappable "Location" row showing the chosen inventory location, or a prompt while none is chosen.
 */
public class LocationSelectView extends LinearLayout {

    private TextView labelView;
    private TextView textView;

    /**
     * Each constructor ends in init, so rows made in code and rows inflated from a layout get the
     * same children and padding.
     */
    public LocationSelectView(Context context) {
        super(context);
        init(context);
    }

    public LocationSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The dp value comes back as a float, and the cast truncates it to whole pixels.
        int padding = (int) ViewHelper.convertDpToPixel(8, context);
        setPadding(0, padding, 0, padding);
        labelView = new TextView(context);
        labelView.setText(R.string.location);
        textView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Calling with null at build time means a new row reads as the prompt until a location is
        // chosen.
        setLocationName(null);
    }

    public void setLocationName(InvLocationClient location) {
        if (location == null) {
            textView.setText(R.string.select_location);
        } else {
            textView.setText(location.getName());
        }
    }

    /**
     * Marks the row enabled with {@link ViewHelper#setViewEnabledTag} and greys it out when
     * disabled; it stays clickable so its listener can explain why.
     */
    public void toggleViewEnabled(boolean enabled) {
        ViewHelper.setViewEnabledTag(this, enabled);
        // Black and gray are fixed rather than taken from the theme, so re-enabling the row always
        // restores black text.
        int color = enabled ? Color.BLACK : Color.GRAY;
        labelView.setTextColor(color);
        textView.setTextColor(color);
    }
}
