/*
 * The flag and the pass-through bundle are read from the arguments in onAttach, before
 * onCreateDialog uses them. One shared positive listener serves all four cases, so the host tells
 * them apart only by the request code, which is the flag itself.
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
 * Account and order warnings whose text and buttons are picked by the argument
 * "warningSwitchFlag": 0 = no usable account chosen, 1 = upload without an accessible account,
 * 2 = login needed to choose an account (log in / cancel), 3 = upload of an empty order.
 * The positive button reports the flag and the optional argument "diaLogBundleToPass";
 * cancel and the negative button report {@link #CANCELLED}.
 */
public class ExtensibleWarningDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    /**
     * -1 lies outside the flags 0 to 3, so the host can tell a cancel apart from any positive
     * answer.
     */
    public static final int CANCELLED = -1;

    public interface PleaseSelectAccountWarningListener {
        void onSelectAccountWarningClicked(int requestCode, Bundle bundleSent);
    }

    private PleaseSelectAccountWarningListener dialogListener;
    /**
     * getInt gives 0 when the key is absent, so a missing flag shows the select-account warning.
     */
    private int switchFlag;
    private Bundle bundleToPass;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            dialogListener = (PleaseSelectAccountWarningListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement PleaseSelectAccountWarningListener");
        }
        // Without arguments, switchFlag stays 0 and bundleToPass stays null, so the listener can
        // receive a null bundle.
        if (getArguments() != null) {
            switchFlag = getArguments().getInt("warningSwitchFlag");
            bundleToPass = getArguments().getBundle("diaLogBundleToPass");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogListener.onSelectAccountWarningClicked(switchFlag, bundleToPass);
            }
        };
        // Flag 2 returns early with two buttons. The other flags fall through to a single OK
        // button. An unknown flag such as 7 shows the default text but still reports 7 when OK is
        // pressed.
        switch (switchFlag) {
            case 1:
                builder.setTitle(R.string.dialog_create_inventory_select_account_title)
                        .setMessage(R.string.dialog_order_upload_select_account_message);
                break;
            case 2:
                builder.setTitle(R.string.dialog_login_title)
                        .setMessage(R.string.dialog_order_login_for_account_message)
                        .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialogListener.onSelectAccountWarningClicked(CANCELLED, bundleToPass);
                            }
                        });
                // This return keeps the shared OK button below from being added, so case 2's
                // positive button reads as log in.
                return builder.setPositiveButton(R.string.login_title, positive).create();
            case 3:
                builder.setTitle(R.string.dialog_order_empty_title)
                        .setMessage(R.string.dialog_order_empty_message);
                break;
            default:
                builder.setTitle(R.string.dialog_create_inventory_select_account_title)
                        .setMessage(R.string.dialog_order_select_account_message);
        }
        return builder.setPositiveButton(R.string.button_okay, positive).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside touch also reports CANCELLED. For flags 0, 1 and 3 this is the
        // only way the host hears of anything other than OK.
        dialogListener.onSelectAccountWarningClicked(CANCELLED, bundleToPass);
    }
}
