package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * Warning dialog with a single okay button that performs no action when pressed: the drawer shows
 * it when the accounts row is chosen while logged out.
 */
public class PleaseLogInDialogFragment extends BaseMemoryWatchingDialogFragment {
  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // There are no arguments and no listener, so the host is not told when the dialog closes.
    return DialogHelper
        .createDialogWarningOneButtonOkayNoAction(getActivity(),
                                                  R.string.dialog_login_title,
                                                  R.string.dialog_login_message);
  }
}
