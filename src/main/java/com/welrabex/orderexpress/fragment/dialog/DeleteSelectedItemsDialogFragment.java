/*
 * Builds a plain AlertDialog with delete and cancel buttons. The delete click calls the host
 * activity through DeleteSelectedItemsDialogListener. The host must implement that interface or
 * attaching fails.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;

/**
 * Asks before deleting the selected items; only the delete button calls back to the host.
 */
public class DeleteSelectedItemsDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    public interface DeleteSelectedItemsDialogListener {
        void onDeleteSelectedDialogPositiveClick();
    }

    private DeleteSelectedItemsDialogListener dialogListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time for a host that lacks the interface, and the message
            // names the offending context.
            dialogListener = (DeleteSelectedItemsDialogListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement DeleteSelectedItemsDialogListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_delete_selected_items_title)
                .setMessage(R.string.dialog_delete_selected_items_message)
                .setPositiveButton(R.string.button_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No item data is passed, so the host works out for itself which items are
                        // selected.
                        dialogListener.onDeleteSelectedDialogPositiveClick();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .create();
    }
}
