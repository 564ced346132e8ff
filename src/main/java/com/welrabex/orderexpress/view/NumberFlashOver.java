package com.welrabex.orderexpress.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scandit.barcodepicker.BarcodePicker;

/**
 * Shows a scanned quantity in large digits over the camera preview for a moment.
 */
public class NumberFlashOver {

    private final TextView numberView;
    // Not View.postDelayed: the picker is not attached when unit tests skip setContentView.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            numberView.setVisibility(View.GONE);
        }
    };

    public NumberFlashOver(Activity activity, BarcodePicker picker) {
        numberView = new TextView(activity);
        // The size is in sp, so it grows with the user's font scale.
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
        numberView.setTextColor(Color.WHITE);
        // The black shadow keeps white digits readable over a bright preview.
        numberView.setShadowLayer(8, 0, 0, Color.BLACK);
        // Hidden until the first flash.
        numberView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Test runs build no picker; the number then has nothing to show over.
        if (picker != null) {
            picker.addView(numberView, params);
        }
    }

    /**
     * Shows text over the picker and hides it after durationMs; a new flash replaces a running one.
     */
    public void flash(String text, int durationMs) {
        // Cancels a pending hide so the new text stays up for its full durationMs.
        handler.removeCallbacks(hide);
        numberView.setText(text);
        numberView.setVisibility(View.VISIBLE);
        // Raises it above any view the picker added after it.
        numberView.bringToFront();
        // Call from the main thread. The view changes here directly, and the hide also runs on the
        // main looper.
        handler.postDelayed(hide, durationMs);
    }
}
