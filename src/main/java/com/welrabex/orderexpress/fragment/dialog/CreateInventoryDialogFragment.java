/*
 * Dialog for creating an inventory, or editing one when arguments are present, with name and memo
 * prefilled from the argument keys "name" and "memo". The name field is filtered for allowed
 * characters and length. On the positive button the current text goes back as ContentValues to the
 * host activity, which must implement the listener interface.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.PatternHelper;

public class CreateInventoryDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    public interface CreateInventoryDialogListener {
        void onCreateInventoryDialogPositiveClick(ContentValues inventoryValues, boolean isUpdate);

    }

    EditText inventoryNameEditText;
    EditText inventoryMemoEditText;
    CreateInventoryDialogListener inventoryDialogListener;

    public InputFilter.LengthFilter InventoryLengthFilter= PatternHelper.INVENTORY_INPUT_LENGTH_FILTER;
    public InputFilter SpecialCharFilter=PatternHelper.createNameRemoveNonAlphaNumericSpaceSpecialFilter();

    /**
     * onAttach overwrites this with the host activity, so a listener set before attaching does not
     * survive.
     */
    public void setDialogListener(CreateInventoryDialogListener dialogListener){
        inventoryDialogListener = dialogListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement the listener fails at once with
        // ClassCastException, rather than later on click.
        try {
            inventoryDialogListener = (CreateInventoryDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CreateInventoryLocationDialogListener");

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.create_inventory_dialog, null);
        inventoryNameEditText = (EditText) view.findViewById(R.id.inventory_name_input);
        inventoryMemoEditText = (EditText) view.findViewById(R.id.inventory_memo_input);
        int titleResourceId;
        int positiveButtonRes;

        Bundle arguments = getArguments();
        // Any arguments bundle, even an empty one, switches to update mode: update title, save
        // button and prefilled fields; a missing key leaves its field empty.
        if(arguments != null) {
            titleResourceId = R.string.update_inventory_dialog_title;
            inventoryNameEditText.setText(arguments.getString("name"));
            inventoryMemoEditText.setText(arguments.getString("memo"));
            positiveButtonRes = R.string.button_save;
        }
        else {
            titleResourceId = R.string.create_inventory_title;
            positiveButtonRes = R.string.button_create;
        }

        // setFilters replaces any filters from the layout; the memo field gets none here.
        inventoryNameEditText.setFilters(getInventoryLocationFieldFilters());
        inventoryNameEditText.setOnFocusChangeListener(PatternHelper.createRemoveSpecialNonAlphaNumericSpaceCharactersOnFocusChangeListener());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleResourceId)
               .setPositiveButton(positiveButtonRes, new Dialog.OnClickListener() {
                                      // Captured when the dialog is built; it tells the listener
                                      // whether to update rather than create.
                                      final boolean isUpdate = (CreateInventoryDialogFragment.this.getArguments() != null);

                                      @Override
                                      public void onClick(DialogInterface dialogInterface, int i) {
                                          // Values are read at click time, so they reflect the
                                          // filtered text as typed.
                                          ContentValues inventoryValues = getInventoryValues();
                                          inventoryDialogListener.onCreateInventoryDialogPositiveClick(inventoryValues, this.isUpdate);
                                      }
                                  }
               ).setNegativeButton(R.string.button_cancel, null).setView(view);

        return builder.create();

    }

    private ContentValues getInventoryValues() {
        String name = inventoryNameEditText.getText().toString();
        String memo = inventoryMemoEditText.getText().toString();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("memo", memo);
        return values;
    }

    public InputFilter[] getInventoryLocationFieldFilters() {
        // Filters run in array order, so the length limit applies to text already stripped by the
        // character filter.
        InputFilter[] filters = {SpecialCharFilter,InventoryLengthFilter};
        return filters;
    }

}
