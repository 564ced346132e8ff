/*
 * Asks the user to confirm a download that replaces the receiving data, and reports the answer to
 * the host activity. onAttach casts the host to FileOverrideDialogListener. The continue button
 * reports the positive answer. The cancel button reports the negative answer, and so does a cancel
 * by back press or outside touch.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * Warns that a new download replaces the receiving data on the device. Cancelling counts as the
 * negative answer.
 */
public class FileOverrideDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    public interface FileOverrideDialogListener {
        void onFileOverrideDialogPositiveClick();
        void onFileOverrideDialogNegativeClick();
    }

    private FileOverrideDialogListener dialogListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the listener; any other host fails here with the
            // cast error rather than later on a click.
            dialogListener = (FileOverrideDialogListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement FileOverrideDialogListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogHelper.createDialogWarning(getActivity(),
                R.string.dialog_file_override_title,
                R.string.dialog_file_override_message,
                R.string.button_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.onFileOverrideDialogPositiveClick();
                    }
                },
                R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.onFileOverrideDialogNegativeClick();
                    }
                });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel does not go through the cancel button's listener, so the negative answer is
        // reported here as well; each way of closing reports once.
        dialogListener.onFileOverrideDialogNegativeClick();
    }
}
