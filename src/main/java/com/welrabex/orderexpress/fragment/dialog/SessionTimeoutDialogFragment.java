/*
 * Shows a session-expired warning with a single okay button that tells the host activity, through
 * LogoutListener, that the user has acknowledged it.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

public class SessionTimeoutDialogFragment extends BaseMemoryWatchingSupportDialogFragment {
  public interface LogoutListener {
    void onOkayClickedForSessionExpiry();
  }

  LogoutListener listener;
  Context context;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The unchecked cast throws ClassCastException at attach time if the host does not implement
    // LogoutListener.
    this.listener = (LogoutListener) context;
    // Stored because onCreateDialog builds the dialog from this context rather than from
    // getActivity().
    this.context = context;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return DialogHelper.createDialogWarningOneButtonOkay(context,
                                                         R.string.dialog_session_expired_title,
                                                         R.string.dialog_session_expired_message,
                                                         sessionExpiredOkayClick());
  }

  /**
   * Each call returns a new listener that forwards the okay click to the host.
   */
  protected DialogInterface.OnClickListener sessionExpiredOkayClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        listener.onOkayClickedForSessionExpiry();
      }
    };
  }
}
