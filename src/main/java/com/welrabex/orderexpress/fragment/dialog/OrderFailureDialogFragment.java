/*
 * Shows a fixed warning with one okay button that does nothing on press, for a failed order
 * upload; DialogHelper builds it from the title and message string resources.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * One-button alert shown when an order upload fails.
 */
public class OrderFailureDialogFragment extends BaseMemoryWatchingSupportDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogHelper.createDialogWarningOneButtonOkayNoAction(getActivity(),
                R.string.dialog_order_upload_failure_title,
                R.string.dialog_order_upload_failure_message);
    }
}
