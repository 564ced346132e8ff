/*
 * Builds AlertDialogs that cannot be cancelled, with one, two or three buttons. Overloads take the
 * title and message as resource ids or as strings. Convenience wrappers fill in the ok or okay
 * button text and a null listener, and the display methods show a dialog only while the activity
 * is still alive. The create methods only build the dialog, so the caller must call show().
 */
package com.welrabex.orderexpress.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welrabex.orderexpress.R;

public class DialogHelper {
    /**
     * With setCancelable(false), the back key and outside touches do not dismiss the dialog; only
     * a button press does.
     */
    public static AlertDialog createDialogWarning( Context context, int title, int message, int positiveTextResId, DialogInterface.OnClickListener positiveListener,
                                                  int negativeTextResId, DialogInterface.OnClickListener negativeListener ) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton( positiveTextResId, positiveListener )
                .setNegativeButton( negativeTextResId, negativeListener )
                .setCancelable( false )
                .create();
    }

    public static AlertDialog createDialogWarningOneButton( Context context, int title, int message, int buttonTextResId, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton( buttonTextResId, positiveListener )
                .setCancelable( false )
                .create();
    }

    /**
     * The overloads differ only in whether title and message are resource ids or strings, so the
     * builder's setTitle and setMessage versions are chosen by the static argument types.
     */
    public static AlertDialog createDialogWarningOneButton( Context context, int title, String message, int buttonTextResId, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton( buttonTextResId, positiveListener )
                .setCancelable( false )
                .create();
    }

    public static AlertDialog createDialogWarningOneButton( Context context, String title, String message, int buttonTextResId, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton( buttonTextResId, positiveListener )
                .setCancelable( false )
                .create();
    }

    /**
     * Adds a neutral button next to the positive and negative ones; each button gets its own text
     * resource and listener.
     */
    public static AlertDialog createDialogWarningThreeButtons( Context context, int title, int message, int positiveTextResId, DialogInterface.OnClickListener positiveListener,
                                                  int neutralTextResId, DialogInterface.OnClickListener neutralListener, int negativeTextResId, DialogInterface.OnClickListener negativeListener ) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton( positiveTextResId, positiveListener )
                .setNegativeButton( negativeTextResId, negativeListener )
                .setNeutralButton( neutralTextResId, neutralListener )
                .setCancelable( false )
                .create();
    }

    /**
     * With a null listener, pressing the button just dismisses the dialog.
     */
    public static AlertDialog createDialogWarningOneButtonNoAction( Context context, int title, int message, int buttonTextResId ) {
        return createDialogWarningOneButton( context, title, message, buttonTextResId, null );
    }

    /**
     * Uses the button_ok text, while the Okay variants below use button_okay.
     */
    public static AlertDialog createDialogWarningOneButtonOKNoAction( Context context, int title, int message ) {
        return createDialogWarningOneButton( context, title, message, R.string.button_ok, null );
    }

    public static AlertDialog createDialogWarningOneButtonOkayNoAction( Context context, int title, int message ) {
        return createDialogWarningOneButton( context, title, message, R.string.button_okay, null );
    }

    public static AlertDialog createDialogWarningOneButtonOkayNoAction( Context context, String title, String message ) {
        return createDialogWarningOneButton( context, title, message, R.string.button_okay, null );
    }

    /**
     * Same as the no-action variants, but runs the given listener when okay is pressed.
     */
    public static AlertDialog createDialogWarningOneButtonOkay( Context context, int title, int message, DialogInterface.OnClickListener positiveListener) {
        return createDialogWarningOneButton( context, title, message, R.string.button_okay, positiveListener );
    }

    public static AlertDialog createDialogWarningOneButtonOkay( Context context, String title, String message, DialogInterface.OnClickListener positiveListener) {
        return createDialogWarningOneButton( context, title, message, R.string.button_okay, positiveListener );
    }

    public static AlertDialog createDialogWarningOneButtonOkay( Context context, int title, String message, DialogInterface.OnClickListener positiveListener) {
        return createDialogWarningOneButton( context, title, message, R.string.button_okay, positiveListener );
    }

    /**
     * Skips showing the dialog when the activity is null or finishing, since showing it would
     * attach a window to an activity that is going away.
     */
    public static void displayDialogWarning(Activity activity, int title, int message) {
        if(activity != null && !activity.isFinishing()) {
            createDialogWarningOneButtonOkayNoAction( activity, title, message ).show();
        }
    }

    /**
     * String version of the same guard, for text that is built at runtime rather than loaded from
     * resources.
     */
    public static void displayDialogWarning(Activity activity, String title, String message) {
        if(activity != null && !activity.isFinishing()) {
            createDialogWarningOneButtonOkayNoAction( activity, title, message ).show();
        }
    }



}
