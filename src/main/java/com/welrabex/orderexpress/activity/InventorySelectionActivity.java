/*
 * Every onResume registers for the retrieval broadcast, clears the ready flags and shows an empty
 * list under a wait dialog, then starts InventoryRetrievalService for the account. The service's
 * broadcast leads to handleInventoriesRetrieved. That method starts the database queries, and each
 * one lands in onQueryComplete and fills inventoryList or linkedOnlineKeys. showList builds names
 * and displayed from that shared state once both flags are set. onInventorySelected indexes
 * displayed by the tapped position. Clearing asyncQueryHandler in onPause is what makes a later
 * retrieval broadcast start no query.
 */
package com.welrabex.orderexpress.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.InventorySelectionFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.service.InventoryRetrievalService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lets the user pick one of an account's open online inventories and returns it in "selectedItem".
 * The list is refreshed from the server first, then read from the database (token 19). For the
 * create-inventory form a "Create New" entry comes first and inventories already linked to a local
 * inventory (token 8) are left out; for location creation and offline upload neither applies.
 */
public class InventorySelectionActivity extends AppCompatActivity implements InventorySelectionFragment.InventorySelectionListener,
        NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Account whose inventories are retrieved and then matched by "accountId" in the online query.
     */
    public static final String ACCOUNT_KEY = "accountKey";
    /**
     * Either this flag or LOCATION_CREATE_FLAG set true turns off the "Create New" entry and the
     * linked-inventory filter.
     */
    public static final String OFFLINE_UPLOAD_FLAG = "offlineUploadFlag";
    public static final String LOCATION_CREATE_FLAG = "locationCreateFlag";
    /**
     * Result extra key holding the chosen InventoryGetResponse.
     */
    public static final String SELECTED_ITEM = "selectedItem";

    /**
     * Read by column name in the token 19 branch of onQueryComplete.
     */
    public static final String[] ONLINE_INVENTORY_PROJECTION = {
            "_id",
            "inventoryName",
            "onlineId",
            "inventoryStatus",
            "costType",
            "countType"
    };

    /**
     * Its single column is read by position 0 in the token 8 branch.
     */
    public static final String[] INVENTORY_PROJECTION = {
            "onlineKey"
    };

    LoginManager loginManager;
    NotifyingAsyncQueryHandler asyncQueryHandler;
    BroadcastReceiver inventoryRetrievalReceiver;
    Dialog progressDialog;

    String accountId;
    /**
     * True only when neither flag is set; e.g. LOCATION_CREATE_FLAG true gives false, so no token
     * 8 query runs and linked inventories stay listed.
     */
    boolean offerCreateNew;
    List<InventoryGetResponse> inventoryList = new ArrayList<>();
    /**
     * Parallel to the names last sent to the fragment, so a position from the fragment indexes it.
     */
    List<InventoryGetResponse> displayed = new ArrayList<>();
    /**
     * onlineKey values of local inventories, matched against each online row's database id.
     */
    Set<Long> linkedOnlineKeys = new HashSet<>();
    /**
     * showList builds a list only when both flags are true.
     */
    boolean onlineQueryDone;
    boolean localQueryDone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_selection);

        Toolbar toolbar = (Toolbar) findViewById(R.id.select_inventory_toolbar);
        toolbar.setTitle(R.string.multi_select_inventory_dialog_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loginManager = LoginManager.getInstance();

        Intent intent = getIntent();
        accountId = intent.getStringExtra(ACCOUNT_KEY);
        offerCreateNew = !intent.getBooleanExtra(OFFLINE_UPLOAD_FLAG, false)
                && !intent.getBooleanExtra(LOCATION_CREATE_FLAG, false);
        inventoryRetrievalReceiver = new InventoryRetrievalReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(inventoryRetrievalReceiver,
                new IntentFilter(InventoryRetrievalService.INVENTORY_GET_ACTION));
        // A fresh handler each resume, since onPause clears the field.
        asyncQueryHandler = new NotifyingAsyncQueryHandler(this, this);

        onlineQueryDone = false;
        // Without "Create New" the token 8 query never runs, so that flag starts as already
        // satisfied.
        localQueryDone = !offerCreateNew;
        // With onlineQueryDone false this empties the list and displayed, so entries from an
        // earlier visit can't be tapped during the refresh.
        showList();
        // Dismisses any dialog still held before a new one replaces the reference.
        stopLoadingProgressDialog();
        progressDialog = PleaseWaitProgressDialog.show(this);
        InventoryRetrievalService.retrieveInventoriesForAccount(this, loginManager.getUsername(), loginManager.getJWToken(), accountId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(inventoryRetrievalReceiver);
        // Results arriving after this are dropped; the next resume loads again.
        asyncQueryHandler = null;
        stopLoadingProgressDialog();
    }

    protected void stopLoadingProgressDialog() {
        // A second call finds null and does nothing, so both the broadcast and onPause can call
        // it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The database is read whether the refresh succeeded or not, so stored inventories still show
     * when offline.
     */
    protected void handleInventoriesRetrieved() {
        // Dismissed on any broadcast with this action; the intent is not inspected, so a failed
        // refresh ends the wait too.
        stopLoadingProgressDialog();
        // Null only between onPause and the next onResume.
        if (asyncQueryHandler == null) {
            return;
        }
        if (offerCreateNew) {
            // Reads every local inventory's onlineKey, with no selection, to find those already
            // linked.
            asyncQueryHandler.startQuery(8, null, InventoryContract.Inventory.getInventoryUri(), INVENTORY_PROJECTION,
                    null, null, null);
        }
        // Only rows whose "accountId" equals the account from the intent are read.
        asyncQueryHandler.startQuery(19, null, EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI, ONLINE_INVENTORY_PROJECTION,
                "accountId = ?", new String[]{accountId}, null);
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (token == 19) {
            List<InventoryGetResponse> inventories = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Only open inventories can take new counts.
                    String status = cursor.getString(cursor.getColumnIndex("inventoryStatus"));
                    // Compared ignoring case, so "OPEN" and "open" also pass.
                    if ("Open".equalsIgnoreCase(status)) {
                        InventoryGetResponse inventory = new InventoryGetResponse();
                        inventory.setDatabaseId(cursor.getLong(cursor.getColumnIndex("_id")));
                        inventory.setId(cursor.getInt(cursor.getColumnIndex("onlineId")));
                        inventory.setInventoryName(cursor.getString(cursor.getColumnIndex("inventoryName")));
                        inventory.setInventoryStatus(status);
                        inventory.setCostType(cursor.getString(cursor.getColumnIndex("costType")));
                        inventory.setCountType(cursor.getString(cursor.getColumnIndex("countType")));
                        inventories.add(inventory);
                    }
                }
                // The cursor is closed here once read; a null cursor leaves an empty list.
                cursor.close();
            }
            inventoryList = inventories;
            onlineQueryDone = true;
            // Shown each time the result holds no open inventory, which also covers a failed
            // refresh with nothing stored.
            if (inventoryList.isEmpty()) {
                DialogHelper.displayDialogWarning(this, R.string.inventory_no_online_title, R.string.inventory_no_online_message);
            }
        } else if (token == 8) {
            // Cleared before refilling, so keys from an earlier resume don't hide inventories.
            linkedOnlineKeys.clear();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    linkedOnlineKeys.add(cursor.getLong(0));
                }
                cursor.close();
            }
            localQueryDone = true;
        }
        // Runs after either token; the list only fills once the second result has arrived.
        showList();
    }

    /**
     * Shows nothing until both queries are in. displayed keeps the entries in display order, so a
     * tapped position indexes it directly.
     */
    protected void showList() {
        List<InventoryGetResponse> shown = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (onlineQueryDone && localQueryDone) {
            if (offerCreateNew) {
                shown.add(createNewInventory());
            }
            for (InventoryGetResponse inventory : inventoryList) {
                // The local onlineKey is compared with the online row's database id, not its
                // onlineId; e.g. a local onlineKey of 12 hides the online row whose "_id" is 12.
                if (!offerCreateNew || !linkedOnlineKeys.contains(inventory.getDatabaseId())) {
                    shown.add(inventory);
                }
            }
            for (InventoryGetResponse inventory : shown) {
                names.add(inventory.getInventoryName());
            }
        }
        // Replaced even when empty, so displayed and the fragment's names always match in length
        // and order.
        displayed = shown;
        InventorySelectionFragment fragment =
                (InventorySelectionFragment) getSupportFragmentManager().findFragmentById(R.id.select_inventory_fragment);
        if (fragment != null) {
            // Without the fragment, displayed is still updated but nothing is shown.
            fragment.swapList(names);
        }
    }

    /**
     * The entry CreateInventoryFragment recognises by its name and id -1.
     */
    protected static InventoryGetResponse createNewInventory() {
        InventoryGetResponse inventory = new InventoryGetResponse();
        inventory.setId(-1);
        inventory.setDatabaseId(-1);
        inventory.setInventoryName("Create New");
        return inventory;
    }

    @Override
    public void onInventorySelected(int position) {
        // With "Create New" offered, position 0 is that entry and the inventories start at 1.
        InventoryGetResponse selected = displayed.get(position);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(SELECTED_ITEM, selected);
        setResult(RESULT_OK, returnIntent);
        // An id of -1 can only be the "Create New" entry, logged as "Yes".
        FlurryWrapper.logEvent("OnlineInventorySelect", "CreateNew", selected.getId() == -1 ? "Yes" : "No");
        finish();
    }

    /**
     * Any broadcast with INVENTORY_GET_ACTION starts the database step, whatever the retrieval
     * result was.
     */
    public class InventoryRetrievalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleInventoriesRetrieved();
        }
    }
}
