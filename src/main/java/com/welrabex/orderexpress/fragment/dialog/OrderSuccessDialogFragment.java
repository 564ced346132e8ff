/*
 * Builds the upload-success alert through DialogHelper, formatting the id from the arguments into
 * the message string and passing no click listener.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * One-button alert shown after an order upload, with the confirmation id from the argument
 * "idToDisplay".
 */
public class OrderSuccessDialogFragment extends BaseMemoryWatchingSupportDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, or without the key, an empty id is formatted into the message instead
        // of null.
        String id = getArguments() == null ? "" : getArguments().getString("idToDisplay", "");
        return DialogHelper.createDialogWarningOneButtonOkay(getActivity(),
                R.string.dialog_upload_success_title,
                getString(R.string.dialog_order_upload_success_message, id),
                null);
    }
}
