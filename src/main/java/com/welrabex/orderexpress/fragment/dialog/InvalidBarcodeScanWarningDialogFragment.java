package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * Warns that a barcode does not identify an item. The optional dismiss listener (not kept across recreation) lets
 * the camera screens resume scanning.
 */
public class InvalidBarcodeScanWarningDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Call this after each creation. The field starts out null in a recreated instance.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogHelper.createDialogWarningOneButtonOKNoAction(getActivity(),
                R.string.dialog_invalid_scan_title,
                R.string.dialog_invalid_barcode_scan_message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When no listener is set, dismissal only closes the dialog and scanning is not resumed by
        // it.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
