/*
 * Builds a vertical pair of text views: a fixed "Inventory" label over the chosen inventory's
 * name, padded 8dp above and below. setInventoryName switches the second line between that name
 * and a prompt. toggleViewEnabled records the state through ViewHelper and greys out both lines.
 * The row keeps no selection of its own, so the owning screen passes the chosen inventory each
 * time it changes.
 */
package com.welrabex.orderexpress.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;

/**
 * Tappable "Inventory" row showing the chosen inventory, or a prompt while none is chosen.
 */
public class InventorySelectView extends LinearLayout {

    private TextView labelView;
    private TextView textView;

    /**
     * All three constructors finish in init, so the row looks the same whether it is built in code
     * or inflated from a layout.
     */
    public InventorySelectView(Context context) {
        super(context);
        init(context);
    }

    public InventorySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InventorySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The converted value is a float, and the cast drops its fraction, so the padding is a
        // whole number of pixels.
        int padding = (int) ViewHelper.convertDpToPixel(8, context);
        setPadding(0, padding, 0, padding);
        labelView = new TextView(context);
        labelView.setText(R.string.inventory);
        textView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starting with null shows the prompt until a screen hands in an inventory.
        setInventoryName(null);
    }

    public void setInventoryName(InventoryGetResponse inventory) {
        if (inventory == null) {
            textView.setText(R.string.select_inventory);
        } else {
            textView.setText(inventory.getInventoryName());
        }
    }

    /**
     * Marks the row enabled with {@link ViewHelper#setViewEnabledTag} and greys it out when
     * disabled; it stays clickable so its listener can explain why.
     */
    public void toggleViewEnabled(boolean enabled) {
        ViewHelper.setViewEnabledTag(this, enabled);
        // These are fixed colors rather than theme colors, so enabling the row sets black whatever
        // text color the theme used.
        int color = enabled ? Color.BLACK : Color.GRAY;
        labelView.setTextColor(color);
        textView.setTextColor(color);
    }
}
