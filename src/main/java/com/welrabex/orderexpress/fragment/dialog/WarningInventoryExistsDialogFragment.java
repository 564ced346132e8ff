/*
 * Warns that an inventory already exists and lets the user either create it anyway or cancel; only
 * the create button calls back into the host activity.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welrabex.orderexpress.R;

public class WarningInventoryExistsDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

  public interface WarningInventoryDialogListener {
    void onWarningDialogPositiveClick();
  }

  private WarningInventoryDialogListener dialogListener;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      // The host must implement WarningInventoryDialogListener, or attaching fails with a
      // ClassCastException that names the activity.
      this.dialogListener = (WarningInventoryDialogListener) activity;
    }
    catch (ClassCastException castException) {
      throw new ClassCastException(activity.toString() + " must implement WarningInventoryExistsDialog");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.warning_inventory_exists_title)
           .setMessage(R.string.warning_inventory_exists_message)
           .setPositiveButton(R.string.button_create, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
               dialogListener.onWarningDialogPositiveClick();
             }
           })
           .setNegativeButton(R.string.button_cancel, null);
    return builder.create();
  }

}
