package com.welrabex.orderexpress.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.network.entity.account.ShipTo;

/**
 * The "Account" field of the forms that pick an account: a label over the chosen account's
 * display name, or "Select an account" while none is chosen. Clicks go to the listener the form
 * sets.
 */
public class AccountSelectView extends LinearLayout {

    TextView labelView;
    TextView accountNameView;

    public AccountSelectView(Context context) {
        super(context);
        init();
    }

    public AccountSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        labelView = new TextView(getContext());
        labelView.setText(R.string.label_account);
        addView(labelView);
        accountNameView = new TextView(getContext());
        addView(accountNameView);
        // Called last, because accountNameView must exist first. The field opens on the
        // select_account_order_text prompt.
        setAccountName(null);
    }

    /**
     * Passing null puts the prompt back, which is how a form clears the chosen account.
     */
    public void setAccountName(ShipTo shipTo) {
        if (shipTo == null) {
            accountNameView.setText(R.string.select_account_order_text);
        } else {
            accountNameView.setText(shipTo.getDisplayAccountName());
        }
    }

    /** Records the enabled state where the forms read it (ViewHelper tag) and greys the text out. */
    public void toggleViewEnabled(boolean enabled) {
        ViewHelper.setViewEnabledTag(this, enabled);
        // Fixed colors replace whatever text color the theme or style gave.
        int color = enabled ? Color.BLACK : Color.GRAY;
        labelView.setTextColor(color);
        accountNameView.setTextColor(color);
    }
}
