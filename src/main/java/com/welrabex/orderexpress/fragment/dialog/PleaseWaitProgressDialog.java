/*
 * Builds and shows a themed dialog whose only content is a spinning ProgressBar, through a chain
 * of static show overloads that each fill in defaults and end at the six-argument form. That form
 * does all the work: it sets the title, cancelability and cancel listener, adds the spinner at
 * wrap-content size, then shows and returns the dialog. When the activity is null or finishing it
 * creates nothing and returns null, so callers must null-check the result before dismissing it.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welrabex.orderexpress.R;

public class PleaseWaitProgressDialog extends Dialog {

  /**
   * @see #show(Activity, CharSequence, CharSequence, boolean, boolean, DialogInterface.OnCancelListener)
   */
  public static PleaseWaitProgressDialog show(Activity parent, CharSequence title, CharSequence message) {
    // Defaults to determinate, non-cancelable and no cancel listener.
    return show(parent, title, message, false);
  }

  /**
   * @see #show(Activity, CharSequence, CharSequence, boolean, boolean, DialogInterface.OnCancelListener)
   */
  public static PleaseWaitProgressDialog show(Activity parent, CharSequence title, CharSequence message,
                                              boolean indeterminate) {
    return show(parent, title, message, indeterminate, false, null);
  }

  /**
   * @see #show(Activity, CharSequence, CharSequence, boolean, boolean, DialogInterface.OnCancelListener)
   */
  public static PleaseWaitProgressDialog show(Activity parent, CharSequence title, CharSequence message,
                                              boolean indeterminate, boolean cancelable) {
    return show(parent, title, message, indeterminate, cancelable, null);
  }

  /**
   * Creates and shows a new progress dialog with the given title and settings.
   * Returns null when the activity is null or finishing.
   */
  public static PleaseWaitProgressDialog show(Activity parent, CharSequence title, CharSequence message,
                                              boolean indeterminate, boolean cancelable,
                                              DialogInterface.OnCancelListener cancelListener) {
    PleaseWaitProgressDialog dialog = null;
    // Skipping a finishing activity means no window is added for an activity that is going away.
    if (parent != null && !parent.isFinishing()) {
      dialog = new PleaseWaitProgressDialog(parent);
      dialog.setTitle(title);
      dialog.setCancelable(cancelable);
      dialog.setOnCancelListener(cancelListener);

      // The spinner is added at wrap-content size, so the dialog is only as large as the spinner.
      ProgressBar spinny = new ProgressBar(parent);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                       ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.addContentView(spinny, params);
      dialog.show();
    }
    return dialog;
  }

  /**
   * Shortest form: no title or message, indeterminate and non-cancelable.
   */
  public static PleaseWaitProgressDialog show(Activity parent) {
    return show(parent, null, null, true, false, null);
  }

  public PleaseWaitProgressDialog(Activity parent) {
    // The look comes from the ProgressDialogTheme style, not from a layout file.
    super(parent, R.style.ProgressDialogTheme);
  }

}
