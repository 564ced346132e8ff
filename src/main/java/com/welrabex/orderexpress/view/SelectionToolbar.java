package com.welrabex.orderexpress.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;

/**
 * Title toolbar of a multi-select list: adds a "Select All" action shown only in select mode and
 * remembers the normal title while the title reads "N selected".
 */
public class SelectionToolbar extends Toolbar {

    private TextView selectAllText;
    private String defaultTitle;

    public SelectionToolbar(Context context) {
        super(context);
        init(context);
    }

    public SelectionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectionToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        selectAllText = new TextView(context);
        selectAllText.setText(R.string.views_select_all);
        // Sets side padding only. A wider touch area comes from this padding, not from the text.
        int padding = (int) ViewHelper.convertDpToPixel(16, context);
        selectAllText.setPadding(padding, 0, padding, 0);
        selectAllText.setGravity(Gravity.CENTER_VERTICAL);
        // Stays hidden until setSelectAllTextVisibility(true) is called when select mode starts.
        selectAllText.setVisibility(View.GONE);
        // END gravity puts it at the trailing edge after the title. MATCH_PARENT height makes the
        // whole toolbar height respond to taps.
        addView(selectAllText, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setSelectAllOnClick(View.OnClickListener listener) {
        selectAllText.setOnClickListener(listener);
    }

    public void setSelectAllTextVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden action takes no room away from the title.
        selectAllText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The title {@link #resetToDefaultTitle()} goes back to; it does not change the shown title.
     */
    public void setDefaultTitle(String title) {
        defaultTitle = title;
    }

    /**
     * Shows the default title again; keeps the current title when none was set.
     */
    public void resetToDefaultTitle() {
        if (defaultTitle != null) {
            setTitle(defaultTitle);
        }
    }
}
