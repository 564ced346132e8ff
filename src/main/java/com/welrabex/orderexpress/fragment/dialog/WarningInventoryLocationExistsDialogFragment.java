/*
 * Shows a warning alert with a create button and a cancel button, and reports only a create press
 * back to the host activity. The host must implement the listener interface, which is checked once
 * at attach time.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welrabex.orderexpress.R;

public class WarningInventoryLocationExistsDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    public interface WarningInventoryLocationDialogListener {
        void onWarningDialogPositiveClick();
    }

    private WarningInventoryLocationDialogListener dialogListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The listener is cached here, so onAttach must run before onCreateDialog builds the
            // buttons. A host that does not implement the interface fails right away instead of on
            // the first click.
            this.dialogListener = (WarningInventoryLocationDialogListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement WarningInventoryLocationExistsDialog");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.warning_location_exists_title)
                .setMessage(R.string.warning_location_exists_message)
                .setPositiveButton(R.string.button_create, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                         // Cancel has a null listener, so it only dismisses the dialog and the
                         // host hears nothing.
                         dialogListener.onWarningDialogPositiveClick();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null);

        return builder.create();
    }
}
