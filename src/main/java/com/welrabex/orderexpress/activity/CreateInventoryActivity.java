package com.welrabex.orderexpress.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.fragment.CreateInventoryFragment;
import com.welrabex.orderexpress.fragment.dialog.WarningInventoryExistsDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.provider.InventoryContract;

/**
 * Creates an inventory (started with INVENTORY_CREATE_REQUEST, no extras) or edits the current
 * one (INVENTORY_EDIT_REQUEST, extras "name", "memo", "online", "onlineKey", "costType",
 * "countType"). A name already used by another inventory is written only after the user confirms
 * the warning.
 */
public class CreateInventoryActivity extends AppCompatActivity implements CreateInventoryFragment.CreateInventoryListener,
        WarningInventoryExistsDialogFragment.WarningInventoryDialogListener {

    public static final String CREATE_INVENTORY_FRAGMENT_TAG = "createInventoryFragment";
    public static final String WARNING_DIALOG_TAG = "warningInventoryExistsDialog";

    SharedPreferencesManager preferencesManager;

    /**
     * Values held back while the duplicate-name warning is showing.
     */
    ContentValues pendingValues;
    boolean pendingIsUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inventory);
        preferencesManager = SharedPreferencesManager.sharedInstance();
        if (savedInstanceState != null) {
            pendingValues = savedInstanceState.getParcelable("pendingValues");
            pendingIsUpdate = savedInstanceState.getBoolean("pendingIsUpdate");
        }

        Bundle extras = getIntent().getExtras();
        boolean isUpdate = extras != null && extras.containsKey("name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.create_inventory_toolbar);
        toolbar.setTitle(isUpdate ? R.string.update_inventory_dialog_title : R.string.create_inventory_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateInventoryNegativeClick();
            }
        });

        if (savedInstanceState == null) {
            CreateInventoryFragment fragment = new CreateInventoryFragment();
            // Any arguments switch the fragment to edit mode, so they are passed only when editing.
            if (isUpdate) {
                fragment.setArguments(extras);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.create_inventory_fragment_container, fragment, CREATE_INVENTORY_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pendingValues", pendingValues);
        outState.putBoolean("pendingIsUpdate", pendingIsUpdate);
    }

    @Override
    public void onCreateInventoryPositiveClick(ContentValues values, boolean isUpdate, InventoryGetResponse inventory, ShipTo account) {
        pendingValues = values;
        pendingIsUpdate = isUpdate;
        if (inventoryNameExists(values.getAsString("name"), isUpdate)) {
            new WarningInventoryExistsDialogFragment().show(getSupportFragmentManager(), WARNING_DIALOG_TAG);
        } else {
            saveInventory();
        }
    }

    @Override
    public void onWarningDialogPositiveClick() {
        saveInventory();
    }

    @Override
    public void onCreateInventoryNegativeClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showPleaseEnterInventoryNameDialog() {
        DialogHelper.displayDialogWarning(this, R.string.inventory_name_required_title, R.string.inventory_name_required_message);
    }

    /**
     * Compares trimmed names without regard to case; an edit ignores the inventory being edited.
     */
    protected boolean inventoryNameExists(String name, boolean isUpdate) {
        String selection = "trim(name) = ? COLLATE NOCASE";
        String[] selectionArgs = {name.trim()};
        if (isUpdate) {
            selection += " and _id != ?";
            selectionArgs = new String[]{name.trim(), Long.toString(preferencesManager.getCurrentInventoryId())};
        }
        Cursor cursor = getContentResolver().query(InventoryContract.Inventory.getInventoryUri(),
                new String[]{"_id"}, selection, selectionArgs, null);
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    protected void saveInventory() {
        if (pendingIsUpdate) {
            getContentResolver().update(
                    InventoryContract.Inventory.getInventoryUriWithInventoryID(preferencesManager.getCurrentInventoryId()),
                    pendingValues, null, null);
        } else {
            getContentResolver().insert(InventoryContract.Inventory.getInventoryUri(), pendingValues);
        }
        setResult(RESULT_OK);
        finish();
    }
}
