/*
 * Shows and edits the counted quantity of one inventory item at the current inventory and
 * location. The count is kept in the fields quantity and quantityType and mirrored into the host
 * activity's views. On creation the code queries the item's stored quantity unless it was opened
 * from search. The increase, decrease, type toggle and keypad paths each change the in-memory
 * value, redraw it with populateFields and write it back through an asynchronous update whose
 * completion redraws from the written values. The add button inserts a row built from the passed
 * product model, and the insert completion starts a lookup that finds the new row by CIN and
 * raises its count by one, with fetchItemID telling onQueryComplete which result shape it is
 * reading.
 */
package com.welrabex.orderexpress.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryItemsProductModel;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.InventoryManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.main.Util;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.Date;
import java.util.Locale;

/**
 * Fragment that is its own listener for the insert, query and update handlers, so every database
 * round trip ends in one of the on...Complete callbacks below. Several of its views are looked up
 * in the activity rather than in the inflated layout, so the host layout must provide those ids.
 */
public class InventoryItemCountsFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncInsertHandler.AsyncInsertListener, NotifyingAsyncQueryHandler.AsyncQueryListener, NotifyingAsyncUpdateHandler.AsyncUpdateListener {

    /**
     * Columns for the single-item quantity query. onQueryComplete reads them by position, quantity
     * at index 0 and quantityType at index 1, so their order must not change.
     */
    public static final String[] QUERY_COLUMNS = {
            "quantity",
            "quantityType"
    };
    /**
     * Columns for the lookup of all items at the location after an insert. onQueryComplete reads
     * _id at index 0 and cin at index 1.
     */
    public static final String[] ITEM_QUERY_COLUMNS = {
            "_id",
            "cin"
    };
    /**
     * Tag under which the keypad dialog is shown in the activity's fragment manager.
     */
    public static final String INVENTORY_SELECTOR_FRAGMENT_TAG = "numericKeypadDialogFragment";
    SharedPreferencesManager preferencesManager;
    NotifyingAsyncInsertHandler insertHandler;
    NotifyingAsyncQueryHandler asyncQueryHandler;
    NotifyingAsyncUpdateHandler asyncUpdateHandler;
    /**
     * Row id that every quantity update targets. It is taken from InventoryManager on view
     * creation and replaced by the looked-up id after an insert.
     */
    long currentItemId;
    /**
     * In-memory count shared by all edit paths. It is held as a float for both types, and PART
     * values are kept whole by truncating casts.
     */
    public float quantity;

    /**
     * Either FULL, compared ignoring case, or anything else, which every branch treats as partial.
     */
    public String quantityType;
    public ImageButton inventoryQtyTypeButton;
    public TextView inventoryQtyView;
    public TextView inventoryQtyTypeView;

    Button addToOrderBtn;
    ImageButton qtyIncreaseBtn;
    ImageButton qtyDecreaseBtn;

    LinearLayout qtyView;
    /**
     * When true, the initial quantity query in onCreateView is skipped.
     */
    boolean searchItemFlag = false;
    /**
     * Set just before the lookup query after an insert and cleared at the start of
     * onQueryComplete, so only that one result is read as an id lookup.
     */
    boolean fetchItemID = false;

    /**
     * Upper bound handed to the keypad dialog. The step buttons stop at 9999 instead.
     */
    public static final double NUMBER_PICKER_MAX_VALUE = 9999.99;
    private View fragmentView;
    private InventoryItemsProductModel model;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (preferencesManager == null) {
                preferencesManager = SharedPreferencesManager.sharedInstance();
            }

            // If no arguments were set, getArguments returns null and the exception is caught, so
            // searchItemFlag stays false and model stays null.
            Bundle bundle = this.getArguments();
            searchItemFlag = bundle.getBoolean("SEARCH_ITEM_FLAG");
            model = bundle.getParcelable("INVENTORY_SEARCH_MODEL");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.inventory_item_counts, container, false);
        // Handlers are created once per instance with this fragment as listener, so a recreated
        // view reuses them.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }
        if (asyncUpdateHandler == null) {
            asyncUpdateHandler = new NotifyingAsyncUpdateHandler(getActivity(), this);
        }
        if (insertHandler == null) {
            insertHandler = new NotifyingAsyncInsertHandler(getActivity(), this);
        }

        inventoryQtyView = (TextView) fragmentView.findViewById(R.id.product_details_received_qty);
        inventoryQtyTypeView = (TextView) fragmentView.findViewById(R.id.product_details_qty_label);
        inventoryQtyTypeButton = (ImageButton) fragmentView.findViewById(R.id.inventory_count_toggle_type);
        inventoryQtyTypeButton.setOnClickListener(inventoryQtyTypeButtonClickListener);

        // The add button, step buttons and quantity panel live in the activity layout, not in
        // fragmentView.
        addToOrderBtn = (Button) getActivity().findViewById(R.id.inventory_item_details_addToOrderBtn);
        addToOrderBtn.setOnClickListener(inventoryAddQuantityButtonClickListener);

        qtyView = (LinearLayout) getActivity().findViewById(R.id.inventory_item_details_qtyUpdateView);

        qtyIncreaseBtn = (ImageButton) getActivity().findViewById(R.id.inventory_item_increaseQtyBtn);
        qtyDecreaseBtn = (ImageButton) getActivity().findViewById(R.id.inventory_item_decreaseQtyBtn);

        qtyIncreaseBtn.setOnClickListener(inventoryQtyIncreaseButtonClickListener);
        qtyDecreaseBtn.setOnClickListener(inventoryQtyDecreaseButtonClickListener);
        long inventoryLocationId = preferencesManager.getCurrentInventoryLocationId();
        currentItemId = InventoryManager.sharedInstance().getCurrentItemID();
        // Results arrive later in onQueryComplete with fetchItemID false, and that callback sets
        // the visibility and fills the fields.
        if (!searchItemFlag) {
            Uri inventoryItemUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(
                    preferencesManager.getCurrentInventoryId(),
                    inventoryLocationId,
                    currentItemId);

            // The token and null cookie are not read back in onQueryComplete, which tells the two
            // result shapes apart by fetchItemID alone.
            asyncQueryHandler.startQuery(9, null, inventoryItemUri,
                    QUERY_COLUMNS, null, null, null);
        }

        return fragmentView;
    }

    /**
     * Each click listener runs its action inside a catch, so a parse failure on the view text is
     * logged instead of propagating.
     */
    private View.OnClickListener inventoryQtyTypeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                toggleQuantityScanType();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    private View.OnClickListener inventoryQtyIncreaseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                increaseQuantity();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    private View.OnClickListener inventoryQtyDecreaseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                decreaseQuantity();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    /**
     * Shows the quantity panel first and then inserts the row. The count itself is raised only
     * after the insert and lookup round trips finish.
     */
    private View.OnClickListener inventoryAddQuantityButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                displayQuantity();
                addOrderIntoInventory();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        try {
            // The loop only moves the cursor forward, and both branches below rewind it with
            // moveToFirst before reading.
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
            }
            // After an insert, find the new item's id by CIN and bump its quantity
            boolean lookUpItemID = fetchItemID;
            fetchItemID = false;
            // Example: if the model's CIN is on the third row, that row's _id becomes
            // currentItemId and increaseQuantity adds one to the count currently shown, say 0 to
            // 1, and writes it. If no row matches, nothing changes.
            if (lookUpItemID && cursor.moveToFirst()) {
                do {
                    String cin = cursor.getString(1);
                    if (cin.equals(model.getCin())) {
                        currentItemId = cursor.getLong(0);
                        increaseQuantity();
                        break;
                    }
                } while (cursor.moveToNext());
            } else {
                // getActivity is checked because the query may finish after the fragment has been
                // detached.
                if (getActivity() != null && cursor.moveToFirst()) {
                    quantityType = cursor.getString(1);
                    quantity = cursor.getFloat(0);

                    // A stored quantity of zero hides the counting panel and offers the add button
                    // instead. Any other value does the reverse, the same rule as
                    // setQtyAndQtyType.
                    if (quantity == 0) {
                        addToOrderBtn.setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.inventory_item_details_fragment_container).setVisibility(View.GONE);
                        qtyView.setVisibility(View.GONE);
                    } else {
                        addToOrderBtn.setVisibility(View.GONE);
                        getActivity().findViewById(R.id.inventory_item_details_fragment_container).setVisibility(View.VISIBLE);
                        qtyView.setVisibility(View.VISIBLE);
                    }
                    populateFields();
                }
            }
            cursor.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Opens the numeric keypad preset with the current quantity. The chosen value comes back
     * through keypadDialogListener.
     */
    public void quantityTapped() {
        try {

            NumericKeypadDialogFragment numericKeypadDialogFragment = new NumericKeypadDialogFragment();
            Bundle inventorySelectorSettings = new Bundle();
            // Decimal entry is allowed only when quantityType exactly equals the FULL constant's
            // string. This is a case-sensitive match, unlike the equalsIgnoreCase checks
            // elsewhere.
            if (String.valueOf(InventoryQuantityType.FULL).equals(quantityType)) {
                inventorySelectorSettings.putString("isDecimal", "true");
            } else {
                inventorySelectorSettings.putString("isDecimal", "false");
            }

            // Every setting is passed as a string, with a range of 1 to 9999.99.
            inventorySelectorSettings.putString("maxValue", String.valueOf(NUMBER_PICKER_MAX_VALUE));
            inventorySelectorSettings.putString("minValue", String.valueOf(1));
            inventorySelectorSettings.putString("numberStrValue", String.valueOf(quantity));

            numericKeypadDialogFragment.setArguments(inventorySelectorSettings);

            NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener dialogListener = keypadDialogListener();
            numericKeypadDialogFragment.setDialogListener(dialogListener);

            numericKeypadDialogFragment.show(getActivity().getSupportFragmentManager(),
                    INVENTORY_SELECTOR_FRAGMENT_TAG);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }


    /**
     * Parses the activity's quantity view directly. Empty or non-numeric text throws
     * NumberFormatException, which this method does not catch.
     */
    public float getQuantityFromView() {
        return Float.valueOf(((TextView) getActivity().findViewById(R.id.product_details_received_qty)).getText().toString());
    }

    /**
     * Float overload: ContentValues stores the quantity as a Float, so FULL counts keep their
     * fractions.
     */
    public void onUpdateQuantityListItemDialogPositiveClick(String id, float quantity) {
        try {
            ContentValues newItem = new ContentValues();
            newItem.put("quantity", quantity);

            updateItemQuantity(id, newItem);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Integer overload used by the PART paths, so the stored quantity is a whole number.
     */
    public void onUpdateQuantityListItemDialogPositiveClick(String id, int count) {
        try {
            ContentValues newItem = new ContentValues();
            newItem.put("quantity", count);

            updateItemQuantity(id, newItem);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }


    /**
     * Adds the type to the values and starts the update for row id at the current inventory and
     * location.
     */
    private void updateItemQuantity(String id, ContentValues newItem) {
        try {
            // Only a FULL type, in any case, is stored as is. PART, null or any other value is
            // stored as InventoryQuantityType.PARTIAL.toString().
            if ("FULL".equalsIgnoreCase(quantityType)) {
                newItem.put("quantityType", quantityType);
            } else {
                newItem.put("quantityType", InventoryQuantityType.PARTIAL.toString());
            }

            long inventoryLocationId = preferencesManager.getCurrentInventoryLocationId();
            // Long.valueOf throws for a non-numeric id, and the catch below absorbs it, so no
            // update starts.
            Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(
                    preferencesManager.getCurrentInventoryId(),
                    inventoryLocationId,
                    Long.valueOf(id));

            // The same ContentValues is passed as the cookie, so onUpdateComplete can read back
            // the written quantity without a new query.
            asyncUpdateHandler.start_Update(9, newItem, uri, newItem, null, null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void onUpdateComplete(int token, Object cookie, int result) {
        try {
            if (getActivity() != null) {
                ContentValues contentValues = (ContentValues) cookie;
                // getAsFloat converts either the Float or the Integer put by the overloads before
                // the redraw, so an Integer 4 becomes 4.0.
                quantity = contentValues.getAsFloat("quantity");
                populateFields();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }


    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        try {
            if (getActivity() != null) {
                Uri inventoryItemsUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                        preferencesManager.getCurrentInventoryId(),
                        preferencesManager.getCurrentInventoryLocationId());

                // The flag must be set before startQuery so that onQueryComplete reads the result
                // as _id/cin rows rather than a quantity row.
                fetchItemID = true;
                asyncQueryHandler.startQuery(9, null, inventoryItemsUri,
                        ITEM_QUERY_COLUMNS, null, null, null);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Builds the new row from the product model passed in the arguments, using the model's own
     * quantity type, and stamps its modification time. A null model throws and is caught, so no
     * insert starts.
     */
    public void addOrderIntoInventory() {
        try {
            Uri inventoryItemsUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                    preferencesManager.getCurrentInventoryId(),
                    preferencesManager.getCurrentInventoryLocationId());


            ContentValues newItem = Util.getInventoryItemValuesFromProduct(model, model.getQuantityType());
            newItem.put("timeLastModified", Util.getTimeForDatabase(new Date()));

            // Completion goes to onInsertComplete, which starts the id lookup.
            insertHandler.start_Insert(3, null, inventoryItemsUri, newItem);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Switches the activity to the counting state: it hides the add button and shows the details
     * container and the quantity panel.
     */
    void displayQuantity() {
        try {
            addToOrderBtn.setVisibility(View.GONE);

            getActivity().findViewById(R.id.inventory_item_details_fragment_container).setVisibility(View.VISIBLE);
            qtyView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
    }

    /**
     * Adds one to the quantity parsed from the displayed text, not from the field, then redraws
     * the value and writes it.
     */
    void increaseQuantity() {
        try {

            String quantityString = inventoryQtyView.getText().toString();

            boolean maxLimit = false;
            // Here the type is taken from the label view, while the write below branches on
            // quantityType. populateFields keeps the two in step.
            if ("FULL".equalsIgnoreCase(inventoryQtyTypeView.getText().toString())) {
                quantity = Float.valueOf(quantityString);
                // FULL example: text 9998.50 becomes 9999.5. Pressed again, 9999.5 is not below
                // 9999, so maxLimit is set and nothing is redrawn or written.
                if (quantity < 9999.0F) {
                    quantity = (float) (quantity + 1.0);
                } else {
                    maxLimit = true;
                }
            } else {
                // PART example: text 12 becomes 13 and is cast to int. At 9999 the limit stops
                // further steps.
                double quantityDouble = Double.parseDouble(quantityString);
                if (quantityDouble < 9999.0) {
                    quantityDouble = quantityDouble + 1.0;
                } else {
                    maxLimit = true;
                }
                quantity = (int) quantityDouble;
            }

            if (!maxLimit) {
                populateFields();

                if ("FULL".equalsIgnoreCase(quantityType)) {
                    onUpdateQuantityListItemDialogPositiveClick(currentItemId + "", quantity);
                } else {
                    onUpdateQuantityListItemDialogPositiveClick(currentItemId + "", Integer.parseInt(String.valueOf((int) quantity)));
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Mirror of increaseQuantity with a floor: a value must exceed 1 to be lowered. So FULL 1.50
     * becomes 0.50 and then stops, while PART 2 becomes 1 and then stops.
     */
    void decreaseQuantity() {
        try {
            String quantityString = inventoryQtyView.getText().toString();

            boolean minLimit = false;
            if ("FULL".equalsIgnoreCase(inventoryQtyTypeView.getText().toString())) {
                quantity = Float.valueOf(quantityString);
                if (quantity > 1) {
                    quantity = (float) (quantity - 1.0);
                } else {
                    minLimit = true;
                }
            } else {
                double quantityDouble = Double.parseDouble(quantityString);
                if (quantityDouble > 1) {
                    quantityDouble = quantityDouble - 1.0;
                } else {
                    minLimit = true;
                }
                quantity = (int) quantityDouble;
            }
            if (!minLimit) {
                populateFields();
                if ("FULL".equalsIgnoreCase(quantityType)) {
                    onUpdateQuantityListItemDialogPositiveClick(currentItemId + "", quantity);
                } else {
                    onUpdateQuantityListItemDialogPositiveClick(currentItemId + "", Integer.parseInt(String.valueOf((int) quantity)));
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Flips between PART and FULL based on the label text, converts the shown number, and writes
     * both the new type and the quantity.
     */
    void toggleQuantityScanType() {

        try {

            String quantityString = inventoryQtyView.getText().toString();

            if ("PART".equalsIgnoreCase(inventoryQtyTypeView.getText().toString())) {
                quantityType = "FULL";
                // Going from PART to FULL keeps the value, so 5 is shown as 5.00.
                quantity = Float.valueOf(quantityString);

            } else {
                double quantityDouble = Double.parseDouble(quantityString);
                // Going from FULL to PART truncates, so 2.75 becomes 2 and the fraction is lost on
                // the stored row.
                quantity = (int) quantityDouble;

                quantityType = "PART";
            }

            populateFields();

            if ("FULL".equalsIgnoreCase(quantityType)) {
                onUpdateQuantityListItemDialogPositiveClick(currentItemId + "", quantity);
            } else {
                onUpdateQuantityListItemDialogPositiveClick(currentItemId + "", Integer.parseInt(String.valueOf((int) quantity)));
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Redraws the icon, label and number from the fields. Locale.US keeps the decimal point a dot
     * so that increase, decrease and toggle can parse the text back: 3.5 shows as 3.50, and PART
     * 3.9 shows as 3.
     */
    void populateFields() {
        try {
            if ("FULL".equalsIgnoreCase(quantityType)) {
                inventoryQtyTypeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_full_white_24dp));
                inventoryQtyTypeView.setText(quantityType);
                inventoryQtyView.setText(String.format(Locale.US, "%.2f", quantity));
            } else {
                inventoryQtyTypeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_partial_white_24dp));
                inventoryQtyTypeView.setText("PART");
                inventoryQtyView.setText((int) quantity + "");

            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sets both fields from outside and applies the same zero/non-zero visibility rule as
     * onQueryComplete. It then draws as populateFields does but writes nothing to the database.
     */
    public void setQtyAndQtyType(float quantity, String quantityType) {
        try {
            this.quantity = quantity;
            this.quantityType = quantityType;

            if (this.quantity == 0) {
                addToOrderBtn.setVisibility(View.VISIBLE);
                qtyView.setVisibility(View.GONE);
                getActivity().findViewById(R.id.inventory_item_details_fragment_container).setVisibility(View.GONE);
            } else {
                addToOrderBtn.setVisibility(View.GONE);
                getActivity().findViewById(R.id.inventory_item_details_fragment_container).setVisibility(View.VISIBLE);
                qtyView.setVisibility(View.VISIBLE);
            }
            if ("FULL".equalsIgnoreCase(this.quantityType)) {
                inventoryQtyTypeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_full_white_24dp));
                // For FULL the label shows the given string exactly as passed, keeping its case.
                inventoryQtyTypeView.setText(this.quantityType);
                inventoryQtyView.setText(String.format(Locale.US, "%.2f", this.quantity));
            } else {
                inventoryQtyTypeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_partial_white_24dp));
                inventoryQtyTypeView.setText("PART");
                inventoryQtyView.setText((int) this.quantity + "");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Returns a new listener for each dialog. The chosen value is written to currentItemId as a
     * float when the dialog was decimal and truncated to int otherwise, so 7.9 becomes 7, and the
     * display changes only in onUpdateComplete.
     */
    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {

            @Override
            public void onValuePositiveClick(String dialogTag, float newQuantity, boolean isDecimal) {
                try {
                    if (isDecimal) {
                        onUpdateQuantityListItemDialogPositiveClick(String.valueOf(currentItemId), newQuantity);
                    } else {
                        onUpdateQuantityListItemDialogPositiveClick(String.valueOf(currentItemId), Float.valueOf(newQuantity).intValue());
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            // Nothing happens on dismiss, so the quantity stays unchanged unless a value was
            // chosen.
            @Override
            public void onDismiss(String dialogTag) {

            }
        };
    }

    /**
     * Adds one to the in-memory quantity and redraws only the number. Unlike increaseQuantity, it
     * checks no limit and writes nothing to the database.
     */
    public void onPositiveClick() {
        try {
            quantity = quantity + 1;

            if ("FULL".equalsIgnoreCase(quantityType)) {
                inventoryQtyView.setText(String.format(Locale.US,
                        "%.2f", quantity));
            } else {
                inventoryQtyView.setText((int) quantity + "");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Subtracts one in memory and redraws only the number, with no floor and no database write.
     */
    public void onNegativeClick() {
        try {
            quantity = quantity - 1;
            if ("FULL".equalsIgnoreCase(quantityType)) {
                inventoryQtyView.setText(String.format(Locale.US, "%.2f", quantity));
            } else {
                inventoryQtyView.setText((int) quantity + "");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Starts a query for itemId whose result later replaces quantity and quantityType in
     * onQueryComplete. Meanwhile it redraws and writes the current in-memory quantity and type to
     * itemId.
     */
    public void getItemQuantity(long itemId) {
        try {
            long inventoryLocationId = preferencesManager.getCurrentInventoryLocationId();
            Uri inventoryItemUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(
                    preferencesManager.getCurrentInventoryId(),
                    inventoryLocationId,
                    itemId);

            asyncQueryHandler.startQuery(9, null, inventoryItemUri,
                    QUERY_COLUMNS, null, null, null);

            populateFields();
            if ("FULL".equalsIgnoreCase(quantityType)) {
                onUpdateQuantityListItemDialogPositiveClick(itemId + "", quantity);
            } else {
                onUpdateQuantityListItemDialogPositiveClick(itemId + "", Integer.parseInt(String.valueOf((int) quantity)));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

}
