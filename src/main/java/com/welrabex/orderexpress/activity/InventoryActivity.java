/*
 * Lists every inventory through a CursorLoader sorted by timeAdded, newest first, and feeds the
 * cursor to InventoryListAdapter. A swiped row calls inventoryEntitySwipedForDeletion, which
 * confirms and then calls deleteInventory. An online-linked inventory with a logged-in user goes
 * first to InventoryOnlineDeleteService, and any other inventory goes straight to
 * DeleteInventoryService. Both services answer with local broadcasts. These are received only
 * between onResume and onPause and are handled in handleDeleteResult, which shows a toast, chains
 * the local delete after a server delete, or shows an error dialog.
 */
package com.welrabex.orderexpress.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryListAdapter;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.service.DeleteInventoryService;
import com.welrabex.orderexpress.service.InventoryOnlineDeleteService;
import com.welrabex.orderexpress.view.InventoryDeleteListener;

/**
 * Drawer screen listing the inventories, newest first. A row opens its locations, the floating
 * button creates an inventory, and a row swiped open asks before deleting it.
 */
public class InventoryActivity extends BaseNavDrawerActivity implements InventoryDeleteListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * InventoryListAdapter reads the name at column 1 and the other columns by name.
     */
    public static final String[] QUERY_COLUMNS = {
            "_id",
            "name",
            "online",
            "onlineKey",
            "accountKey"
    };

    /**
     * The only loader. initLoader reuses it by this id after a recreation instead of querying
     * again.
     */
    private static final int LOADER_ID = 0;

    /**
     * Holds the loader's cursor. It has no cursor until the first onLoadFinished.
     */
    InventoryListAdapter adapter;
    /**
     * Registered in onResume and unregistered in onPause, so results broadcast while the screen is
     * paused are not handled here.
     */
    BroadcastReceiver deleteReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesManager.sharedInstance().setLastMainActivity(MainActivity.LAST_MAIN_INVENTORY);
        setupContentView(R.layout.activity_inventory);
        setupToolbar(R.id.inventory_toolbar, R.string.inventory);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.inventory_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter casts this activity to InventoryDeleteListener.
        adapter = new InventoryListAdapter(this, null);
        recyclerView.setAdapter(adapter);

        deleteReceiver = new InventoryDeleteReceiver();
        // After a configuration change this reconnects to the existing loader and delivers its
        // last cursor.
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(DeleteInventoryService.DELETE_INVENTORY_ACTION);
        filter.addAction(InventoryOnlineDeleteService.ONLINE_INVENTORY_DELETE_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, filter);
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, mirroring the registration after super.onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
        super.onPause();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // With no selection, every inventory row is read, with columns in QUERY_COLUMNS order.
        return new CursorLoader(this, InventoryContract.Inventory.getInventoryUri(), QUERY_COLUMNS,
                null, null, "timeAdded DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Called on the first load and on each reload.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader's cursor goes away.
        adapter.swapCursor(null);
    }

    /**
     * Asks first; cancelling closes the swiped row, which the adapter left with swiping disabled.
     */
    @Override
    public void inventoryEntitySwipedForDeletion(final long entityId, final long onlineId) {
        // deleteInventory runs only from the positive button.
        DialogHelper.createDialogWarning(this, R.string.inventory_delete_title, R.string.inventory_delete_message,
                R.string.label_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteInventory(entityId, onlineId);
                    }
                },
                R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.closeAllItems();
                    }
                }).show();
    }

    /**
     * An inventory linked online is deleted on the server first, and locally once the server
     * confirms; the online service needs the local row to find the server id.
     */
    protected void deleteInventory(long inventoryId, long onlineId) {
        // An onlineId of -1 marks an inventory not linked online, here and in the check below.
        FlurryWrapper.logEvent("InventoryDelete", "Online", onlineId != -1 ? "Yes" : "No");
        // When the user is logged out, an online-linked inventory is deleted only locally.
        if (onlineId != -1 && loginManager.isLoggedIn()) {
            InventoryOnlineDeleteService.startOnlineInventoryDelete(this, inventoryId, loginManager.getUsername(),
                    loginManager.getJWToken(), loginManager.getSMSession());
        } else {
            deleteInventoryLocally(inventoryId);
        }
    }

    protected void deleteInventoryLocally(long inventoryId) {
        Intent deleteIntent = new Intent(this, DeleteInventoryService.class);
        deleteIntent.putExtra(DeleteInventoryService.INVENTORY_ID_TO_DELETE_KEY, inventoryId);
        startService(deleteIntent);
    }

    protected void handleDeleteResult(Intent intent) {
        if (DeleteInventoryService.DELETE_INVENTORY_ACTION.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(DeleteInventoryService.INVENTORY_NAME_DELETED_KEY);
            if (names != null && names.length > 0) {
                // The toast shows only the first name returned.
                ToastHelper.performShortToast(this, getString(R.string.inventory_deleted, names[0]));
            }
        } else if (onlineDeleteDone(intent.getStringExtra(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT))) {
            // The server part is done, so the local row now goes through DeleteInventoryService
            // like an offline delete.
            deleteInventoryLocally(intent.getLongExtra(InventoryOnlineDeleteService.INVENTORY_ID, -1));
        } else {
            // The row left open by the swipe is closed because the inventory stays.
            adapter.closeAllItems();
            if ("SiteMinderSessionExpired".equals(intent.getStringExtra(InventoryOnlineDeleteService.INVENTORY_DELETE_RESULT_REASON))) {
                DialogHelper.displayDialogWarning(this, R.string.dialog_session_expired_title, R.string.dialog_session_expired_message);
            } else {
                DialogHelper.displayDialogWarning(this, R.string.dialog_something_went_wrong_title, R.string.dialog_something_went_wrong_message);
            }
        }
    }

    /**
     * FAILURE_DB means the server deleted it but no local online row matched, so the local row
     * goes as well.
     */
    protected boolean onlineDeleteDone(String result) {
        // Any other result, null included, counts as a failure in handleDeleteResult.
        return InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_SUCCESS.equals(result)
                || InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_FAILURE_DB.equals(result);
    }

    private class InventoryDeleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleDeleteResult(intent);
        }
    }

    @Override
    protected int getCurrentActivityPosition() {
        // Reported to BaseNavDrawerActivity as this screen's drawer position.
        return 6;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        // Drawer selections navigate directly, with no warning first.
        return false;
    }
}
