/*
 * One-button OK warning with a fixed title and message from resources, built by DialogHelper. It
 * reports nothing back to its host.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * Tells the user that a scanned inventory quantity would go above 9999.
 */
public class ExceedMaxQuantityErrorDialogFragment extends BaseMemoryWatchingSupportDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogHelper.createDialogWarningOneButtonOKNoAction(getActivity(),
                R.string.dialog_max_quantity_title,
                R.string.dialog_max_quantity_message);
    }
}
