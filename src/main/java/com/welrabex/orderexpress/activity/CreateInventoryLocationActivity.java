/*
 * Creates or edits one location of the current inventory. The fragment hands over the entered
 * values through onCreateInventoryLocationPositiveClick. They are checked against the inventory's
 * other location names through the content resolver, then either saved straight away or held while
 * the duplicate warning shows. saveLocation inserts or updates the location row, may also link the
 * inventory to an online inventory and account, and then finishes with RESULT_OK. The pending
 * fields are shared by the positive click, the warning callback and saveLocation, and are carried
 * through recreation by the saved Bundle and the retained instance.
 */
package com.welrabex.orderexpress.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.CreateInventoryLocationFragment;
import com.welrabex.orderexpress.fragment.dialog.WarningInventoryLocationExistsDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.provider.InventoryContract;

/**
 * Creates a location in the current inventory (INVENTORY_LOCATION_CREATE_REQUEST, no extras) or
 * edits the current location (INVENTORY_LOCATION_EDIT_REQUEST, extras "name", "memo", "online" and
 * for online locations "onlineKey", "costType", "countType"). The name can be read from a
 * location sheet barcode. A name already used in the inventory is written only after the user
 * confirms the warning.
 */
public class CreateInventoryLocationActivity extends AppCompatActivity implements
        CreateInventoryLocationFragment.CreateInventoryLocationListener,
        WarningInventoryLocationExistsDialogFragment.WarningInventoryLocationDialogListener {

    /**
     * onCreate adds the fragment under this tag only on first creation and finds it again by this
     * tag after a recreation.
     */
    public static final String CREATE_LOCATION_FRAGMENT_TAG = "createInventoryLocationFragment";
    public static final String WARNING_DIALOG_TAG = "warningInventoryLocationExistsDialog";

    SharedPreferencesManager preferencesManager;
    /**
     * Target for the scan request, so its result reaches the fragment and not this activity.
     */
    CreateInventoryLocationFragment fragment;

    /**
     * Values held back while the duplicate-name warning is showing.
     */
    ContentValues pendingValues;
    /**
     * Chooses between update and insert in saveLocation.
     */
    boolean pendingIsUpdate;
    /**
     * Account and inventory are not written to the Bundle. They survive a configuration change
     * only through onRetainCustomNonConfigurationInstance and are null after a process restart,
     * which makes saveLocation skip the online link.
     */
    ShipTo pendingAccount;
    InventoryGetResponse pendingInventory;
    /**
     * saveLocation links the inventory online only when this is -1.
     */
    long pendingInventoryOnlineId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inventory_location);
        preferencesManager = SharedPreferencesManager.sharedInstance();

        Bundle extras = getIntent().getExtras();
        // Edit mode is known only by the "name" extra. A create request carries no extras, so
        // extras can be null.
        boolean isUpdate = extras != null && extras.containsKey("name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.create_inventory_location_toolbar);
        toolbar.setTitle(isUpdate ? R.string.update_location_dialog_title : R.string.create_location_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow cancels the same way as the fragment's negative button.
                onCreateInventoryLocationNegativeClick();
            }
        });

        findViewById(R.id.create_inventory_location_scan_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanLocationSheet();
            }
        });

        if (savedInstanceState == null) {
            fragment = new CreateInventoryLocationFragment();
            // Any arguments put the fragment in edit mode, so they are passed only when editing.
            if (isUpdate) {
                fragment.setArguments(extras);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.create_inventory_location_fragment_container, fragment, CREATE_LOCATION_FRAGMENT_TAG)
                    .commit();
        } else {
            fragment = (CreateInventoryLocationFragment) getSupportFragmentManager().findFragmentByTag(CREATE_LOCATION_FRAGMENT_TAG);
            // Restoring these lets a warning dialog that the fragment manager restored after
            // rotation still save the held values.
            pendingValues = savedInstanceState.getParcelable("pendingValues");
            pendingIsUpdate = savedInstanceState.getBoolean("pendingIsUpdate");
            pendingInventoryOnlineId = savedInstanceState.getLong("pendingInventoryOnlineId");
            // The array order, account then inventory, must match
            // onRetainCustomNonConfigurationInstance.
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            if (retained != null) {
                pendingAccount = (ShipTo) retained[0];
                pendingInventory = (InventoryGetResponse) retained[1];
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pendingValues", pendingValues);
        outState.putBoolean("pendingIsUpdate", pendingIsUpdate);
        outState.putLong("pendingInventoryOnlineId", pendingInventoryOnlineId);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{pendingAccount, pendingInventory};
    }

    /**
     * Started from the fragment, whose onActivityResult reads the "barcode" extra into the name.
     */
    protected void scanLocationSheet() {
        FlurryWrapper.logEvent("Scan Location Sheet");
        // Started through the fragment so that the fragment's onActivityResult gets the barcode.
        fragment.startActivityForResult(new Intent(this, InventoryLocationSheetScanActivity.class),
                ActivityRequestConstants.INVENTORY_LOCATION_SCAN_SHEET);
    }

    @Override
    public void onCreateInventoryLocationPositiveClick(ContentValues values, boolean isUpdate, ShipTo selectedAccount,
                                                      InvLocationClient selectedLocation, InventoryGetResponse selectedInventory,
                                                      long inventoryOnlineId) {
        // All five are stored before the check, because the warning path saves later from
        // onWarningDialogPositiveClick, which gets no arguments.
        pendingValues = values;
        pendingIsUpdate = isUpdate;
        pendingAccount = selectedAccount;
        pendingInventory = selectedInventory;
        pendingInventoryOnlineId = inventoryOnlineId;
        // values must hold a non-null "name", since locationNameExists trims it.
        if (locationNameExists(values.getAsString("name"), isUpdate)) {
            new WarningInventoryLocationExistsDialogFragment().show(getSupportFragmentManager(), WARNING_DIALOG_TAG);
        } else {
            saveLocation();
        }
    }

    @Override
    public void onWarningDialogPositiveClick() {
        // The user accepted the duplicate name, so the values held since the positive click are
        // written.
        saveLocation();
    }

    @Override
    public void onCreateInventoryLocationNegativeClick() {
        // Nothing has been written at this point, so cancelling leaves the database unchanged.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Looks among the current inventory's locations, comparing trimmed names without regard to
     * case; an edit ignores the location being edited.
     */
    protected boolean locationNameExists(String name, boolean isUpdate) {
        // Example: a stored "Freezer " and an entered " freezer" both trim to the same text,
        // NOCASE matches them, and the warning shows.
        String selection = "trim(name) = ? COLLATE NOCASE";
        String[] selectionArgs = {name.trim()};
        if (isUpdate) {
            // Excluding the location being edited keeps a save with an unchanged name from warning
            // about itself.
            selection += " and _id != ?";
            selectionArgs = new String[]{name.trim(), Long.toString(preferencesManager.getCurrentInventoryLocationId())};
        }
        Cursor cursor = getContentResolver().query(
                InventoryContract.InventoryLocation.getLocationUriWithInventoryID(preferencesManager.getCurrentInventoryId()),
                new String[]{"_id"}, selection, selectionArgs, null);
        // A null cursor counts as no match, so the save goes ahead without a warning.
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    protected void saveLocation() {
        // Both writes use the current inventory. An update targets the current location id, which
        // is the location being edited.
        long inventoryId = preferencesManager.getCurrentInventoryId();
        if (pendingIsUpdate) {
            getContentResolver().update(InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(
                    inventoryId, preferencesManager.getCurrentInventoryLocationId()), pendingValues, null, null);
        } else {
            getContentResolver().insert(InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryId), pendingValues);
        }

        // A location put online under an offline inventory links the inventory to the chosen
        // online inventory and account as well.
        Integer online = pendingValues.getAsInteger("online");
        // Example: online 1, pendingInventoryOnlineId -1, an inventory database id of 42 and an
        // account set gives the inventory row online=1, onlineKey=42 and the account key. A
        // missing or 0 "online" skips this step.
        if (online != null && online == 1 && pendingInventoryOnlineId == -1
                && pendingInventory != null && pendingInventory.getDatabaseId() != -1 && pendingAccount != null) {
            ContentValues inventoryValues = new ContentValues();
            inventoryValues.put("online", 1);
            inventoryValues.put("onlineKey", pendingInventory.getDatabaseId());
            // The cast makes put store a Long.
            inventoryValues.put("accountKey", (long) pendingAccount.get_UserAccountRelation_ID());
            getContentResolver().update(InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId),
                    inventoryValues, null, null);
        }

        // RESULT_OK follows both insert and update, and is set only after the writes.
        setResult(RESULT_OK);
        finish();
    }
}
