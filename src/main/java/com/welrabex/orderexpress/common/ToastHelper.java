package com.welrabex.orderexpress.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welrabex.orderexpress.R;

/**
 * Used when providing some information/feedback back to the user
 */
public final class ToastHelper {

    /**
     * One shared toast: each new toast cancels the previous one so messages do not queue. Access
     * is not synchronized, so calls are expected on the UI thread.
     */
    static Toast toast;

    /**
     * @param context
     * @param message
     */
    public static void performShortToast(Context context, String message) {
        setupAndPerformToast(context, message, Toast.LENGTH_SHORT);

    }

    /**
     * @param context
     * @param message
     */
    public static void performLongToast(Context context, String message) {
        setupAndPerformToast(context, message, Toast.LENGTH_LONG);
    }

    static void setupAndPerformToast(Context context, String message, int duration) {

        if (context == null) {
            return;
        }

        // The application context is used so the static toast does not hold onto an activity.
        Context application = context.getApplicationContext();
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(application, message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Used when providing some information/feedback back to the user using custom layout
     *
     * @param context
     * @param message
     */
    public static void performShortToastCustomLayout(Context context, String message) {
        setupAndPerformToastWithCustomLayout(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Used when providing some information/feedback back to the user using custom layout
     *
     * @param context
     * @param message
     */
    public static void performLongToastCustomLayout(Context context, String message) {
        setupAndPerformToastWithCustomLayout(context, message, Toast.LENGTH_LONG);
    }

    static void setupAndPerformToastWithCustomLayout(Context context, String message, int duration) {

        if (context == null) {
            return;
        }

        Context application = context.getApplicationContext();
        if (toast != null) {
            toast.cancel();
        }
        LayoutInflater inflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing a null parent means the root layout params of the custom layout are dropped.
        View customLayout = inflater.inflate(R.layout.custom_toast, null);

        TextView textView = (TextView) customLayout.findViewById(R.id.toast_message);
        textView.setText(message);

        // makeText is used only to get a Toast instance; its default view is replaced by
        // customLayout on the next line.
        toast = Toast.makeText(application, message, duration);
        toast.setView(customLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
