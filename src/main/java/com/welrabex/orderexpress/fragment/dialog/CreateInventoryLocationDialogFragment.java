/*
 * Dialog for naming an inventory location in one of three modes chosen by its arguments. With no
 * arguments it creates, optionally prefilled by presetNameAndMemo; with arguments it updates; and
 * when the arguments hold a "multi_select_flow" value it runs a copy-or-move flow. The mode sets
 * the title and the positive button. It also decides which listener interface the host activity
 * must implement, and that listener receives the name and memo. A scan button launches a separate
 * scanning activity through the host.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryLocationSheetScanActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PatternHelper;

public class CreateInventoryLocationDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    public interface CreateInventoryLocationDialogListener {
        void onCreateInventoryLocationDialogPositiveClick(ContentValues inventoryLocationValues, boolean isUpdate);
    }

    public interface CreateInventoryLocationSelectFlowDialogListener {
        void onCreateInventoryLocationCopyMoveFlowDialogPositiveClick(String selectionType, ContentValues inventoryLocationValues);

        void onCreateInventoryLocationDialogNegativeClick();
    }

    public EditText inventoryNameEditText;
    public EditText inventoryMemoEditText;
    Button inventoryScanLocationSheet;

    /**
     * Set in onAttach by casting the context, so the host must be an Activity; the scan button
     * starts activities through it.
     */
    Activity callingActivity;

    CreateInventoryLocationDialogListener inventoryDialogListener;
    CreateInventoryLocationSelectFlowDialogListener selectInventoryLocationDialogListener;

    /**
     * Must be set before onCreateDialog runs to have any effect; null leaves the field as the
     * layout has it.
     */
    private String presetName = null;
    private String presetMemo = null;

    /**
     * Captured in onAttach to choose the listener; onCreateDialog calls getArguments again instead
     * of reading this field.
     */
    Bundle arguments;

    public InputFilter.LengthFilter LocationLengthFilter= PatternHelper.INVENTORY_INPUT_LENGTH_FILTER;
    public InputFilter SpecialCharFilter=PatternHelper.createNameRemoveNonAlphaNumericSpaceSpecialFilter();

    public void setDialogListener(CreateInventoryLocationDialogListener dialogListener){
        inventoryDialogListener = dialogListener;
    }

    /**
     * Read in onAttach from the "selectionIype" argument, in the flow mode only; both button
     * handlers use the flow listener only when it is non-null.
     */
    private String selectionType;

    private View.OnClickListener scanButtonListener;


    /* Pre-fills the name and memo fields when the dialog is created without arguments */
    public void presetNameAndMemo(String prepopulatedInventoryLocationName, String prepopultaedInventoryLocationMemo) {
        this.presetName = prepopulatedInventoryLocationName;
        this.presetMemo = prepopultaedInventoryLocationMemo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callingActivity = (Activity)context;
        arguments = getArguments();
        // Only the presence of "multi_select_flow" matters, not its value; the host must then
        // implement the flow listener instead of the plain one.
        if (arguments != null && (arguments.get("multi_select_flow") != null)) {
            try {
                selectInventoryLocationDialogListener = (CreateInventoryLocationSelectFlowDialogListener) context;
                CreateInventoryLocationDialogFragment.this.selectionType = getArguments().getString("selectionIype");
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement CreateInventoryLocationSelectFlowDialogListener");
            }
        } else {
            try {
                // Without the flow argument the host must implement the plain listener, or
                // attaching throws ClassCastException naming that interface.
                inventoryDialogListener = (CreateInventoryLocationDialogListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement CreateInventoryLocationDialogListener");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.create_inventory_location_dialog, null);
        inventoryNameEditText = (EditText) view.findViewById(R.id.inventory_location_name_input);
        inventoryMemoEditText = (EditText) view.findViewById(R.id.inventory_location_memo_input);
        inventoryScanLocationSheet = (Button) view.findViewById(R.id.buttonScanLocationSheet);
        scanButtonListener = createScanOnClickListener();
        inventoryScanLocationSheet.setOnClickListener(scanButtonListener);

        int titleResourceId;
        int positiveButtonRes;

        Bundle arguments = getArguments();
        // Arguments prefill both fields in the update and flow modes; the flow mode keeps the
        // create title but labels the button as next.
        if (arguments != null) {
            inventoryNameEditText.setText(arguments.getString("name"));
            inventoryMemoEditText.setText(arguments.getString("memo"));

            if (arguments.get("multi_select_flow") != null) {
                titleResourceId = R.string.create_location_title;
                positiveButtonRes = R.string.button_next;
            } else {
                titleResourceId = R.string.update_location_dialog_title;
                positiveButtonRes = R.string.button_save;
            }

        } else {
            titleResourceId = R.string.create_location_title;
            positiveButtonRes = R.string.button_create;
            if (presetName != null) {
                inventoryNameEditText.setText(presetName);
            }
            if (presetMemo != null) {
                inventoryMemoEditText.setText(presetMemo);
            }
        }

        // Only the name field is filtered: characters first, then length, since filters run in
        // array order.
        inventoryNameEditText.setFilters(getInventoryLocationFieldFilters());
        inventoryNameEditText.setOnFocusChangeListener(PatternHelper.createRemoveSpecialNonAlphaNumericSpaceCharactersOnFocusChangeListener());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleResourceId)
                .setPositiveButton(positiveButtonRes, new Dialog.OnClickListener() {
                                      // True whenever arguments exist; it reaches the listener
                                      // only on the non-flow path below.
                                      final boolean isUpdate = (CreateInventoryLocationDialogFragment.this.getArguments() != null);
                                      @Override
                                      public void onClick(DialogInterface dialogInterface, int i) {
                                          ContentValues inventoryLocationValues;
                                          inventoryLocationValues = getInventoryLocationValues();
                                          // Routes to the flow listener only when there are
                                          // arguments and a selection type; every other case goes
                                          // to the plain listener with isUpdate.
                                          if ((CreateInventoryLocationDialogFragment.this.getArguments() != null) && (CreateInventoryLocationDialogFragment.this.selectionType != null)) {
                                              selectInventoryLocationDialogListener.onCreateInventoryLocationCopyMoveFlowDialogPositiveClick(CreateInventoryLocationDialogFragment.this.selectionType, inventoryLocationValues);
                                          } else {
                                              inventoryDialogListener.onCreateInventoryLocationDialogPositiveClick(inventoryLocationValues, this.isUpdate);
                                          }
                                      }
                                  }
                ).setNegativeButton(R.string.button_cancel, new Dialog.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel notifies only the flow listener; in create and update modes it
                        // just dismisses.
                        Bundle arguments = getArguments();
                        if (arguments != null && (CreateInventoryLocationDialogFragment.this.selectionType !=null)) {
                            selectInventoryLocationDialogListener.onCreateInventoryLocationDialogNegativeClick();
                        }

                    }
                }).setView(view);
        return builder.create();
    }

    /**
     * Reads the current text at click time into the same "name" and "memo" keys the arguments use.
     */
    private ContentValues getInventoryLocationValues() {
        String name = inventoryNameEditText.getText().toString();
        String memo = inventoryMemoEditText.getText().toString();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("memo", memo);
        return values;
    }

    public InputFilter[] getInventoryLocationFieldFilters() {
        InputFilter[] filters = {SpecialCharFilter,LocationLengthFilter};
        return filters;
    }

    public void onClick(View view) {
    }

    View.OnClickListener createScanOnClickListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the event, then starts the scanner from the host activity with request code
                // 1, so the result arrives in the activity's onActivityResult, not this
                // fragment's.
                FlurryWrapper.logEvent("Scan Location Sheet");
                // An explicit intent built from the application context targets the scan activity
                // class directly.
                Intent intent = new Intent(CreateInventoryLocationDialogFragment.this.callingActivity.getApplicationContext(), InventoryLocationSheetScanActivity.class);
                callingActivity.startActivityForResult(intent, 1);
            }
        };
        return listener;
    }

}
