/*
 * One-button warning whose message embeds InventoryContract.MAX_ITEMS_PER_LOCATION. An optional
 * dismiss listener, set by the caller before showing, runs after the fragment's own dismissal
 * handling.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.provider.InventoryContract;

/**
 * Tells the user that the location already holds the most items allowed. The dismiss listener is
 * not kept across recreation.
 */
public class ExceedMaxInventoryItemsErrorDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    private DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The limit goes into the string as a format argument, so the number shown always follows
        // the constant.
        return DialogHelper.createDialogWarningOneButtonOkay(getActivity(),
                R.string.dialog_max_inventory_items_title,
                getString(R.string.dialog_max_inventory_items_message, InventoryContract.MAX_ITEMS_PER_LOCATION),
                null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first. A null listener means the dismissal is simply
        // not reported.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
