package com.welrabex.orderexpress.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;

/**
 * A "Label: value" row of the product detail screens; the value reads "N/A" until set.
 * Declares no nested OnClickListener: callers' ItemDescriptorLabelEntry.OnClickListener is the
 * inherited View.OnClickListener.
 */
public class ItemDescriptorLabelEntry extends LinearLayout {

    private TextView labelView;
    private TextView entryView;

    public ItemDescriptorLabelEntry(Context context) {
        super(context);
        init(context);
    }

    public ItemDescriptorLabelEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemDescriptorLabelEntry(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Vertical padding only. The cast drops any fraction of the converted pixel value.
        int padding = (int) ViewHelper.convertDpToPixel(4, context);
        setPadding(0, padding, 0, padding);
        labelView = new TextView(context);
        ViewHelper.setTextAppearance(labelView, R.style.TextSecondaryMedium);
        entryView = new TextView(context);
        ViewHelper.setTextAppearance(entryView, R.style.TextPrimaryMedium);
        // Callers compare the value with this literal before filling it in.
        entryView.setText("N/A");
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(entryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the default side-by-side layout, including the gap before the value.
        setOrientationVertical(false);
    }

    /**
     * Label above the value when true, beside it when false (the default).
     */
    public void setOrientationVertical(boolean vertical) {
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        // The gap exists only beside the label. When stacked, the value lines up with the label's
        // left edge.
        int gap = vertical ? 0 : (int) ViewHelper.convertDpToPixel(8, getContext());
        // setPadding sets all four sides, so top, right and bottom of the value are reset to 0.
        entryView.setPadding(gap, 0, 0, 0);
    }

    public void setLabelTextWithColon(String label) {
        // The colon is added here, so callers pass the bare label. A null label shows as "null:".
        labelView.setText(label + ":");
    }

    /**
     * Replaces the "N/A" placeholder. Passing null leaves the value empty.
     */
    public void setEntryText(CharSequence text) {
        entryView.setText(text);
    }

    /**
     * Returns whatever is shown, including "N/A" while no value has been set.
     */
    public CharSequence getEntryText() {
        return entryView.getText();
    }
}
