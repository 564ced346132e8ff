/*
 * Keeps the current inventory's locations on screen through the fragment and turns user actions
 * into work for background services, whose results come back as local broadcasts. Deleting starts
 * at inventoryEntitySwipedForDeletion and goes through a confirmation dialog to deleteLocation.
 * deleteLocation either asks the online delete service first or goes straight to the local delete
 * service. The online result arrives in handleDeleteResult, which then runs the local delete or
 * reports the failure. Share, create and delete all act on the current inventory id read from
 * SharedPreferencesManager at the moment of each call. Both receivers listen only between onResume
 * and onPause.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PermissionsHelper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.fragment.InventoryLocationsFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.receiver.LocationsSharingBroadcastReceiver;
import com.welrabex.orderexpress.service.DeleteInventoryLocationService;
import com.welrabex.orderexpress.service.InventoryFileExportService;
import com.welrabex.orderexpress.service.InventoryOnlineDeleteService;
import com.welrabex.orderexpress.service.InventorySharingExportService;
import com.welrabex.orderexpress.view.InventoryDeleteListener;

/**
 * The locations of the current inventory under its header. The floating button creates a
 * location, a row opens its items, a row swiped open asks before deleting it, and the share
 * action exports every location and hands the files to a share chooser.
 */
public class InventoryLocationActivity extends AppCompatActivity implements InventoryDeleteListener {

    /**
     * Item id given to menu.add and matched again in onOptionsItemSelected.
     */
    private static final int MENU_SHARE = 1;
    /**
     * Request code passed to PermissionsHelper.checkPermissions and matched in
     * onRequestPermissionsResult to resume sharing.
     */
    private static final int SHARE_PERMISSION_REQUEST = 9;

    SharedPreferencesManager preferencesManager;
    LoginManager loginManager;
    InventoryLocationsFragment locationsFragment;
    /**
     * Handles both the local delete completion and the online delete result; handleDeleteResult
     * tells them apart by action.
     */
    BroadcastReceiver deleteReceiver;
    BroadcastReceiver sharingReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_location);
        preferencesManager = SharedPreferencesManager.sharedInstance();
        loginManager = LoginManager.getInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.inventory_location_toolbar);
        toolbar.setTitle(R.string.inventory_locations_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Looked up from the layout so a cancelled or failed delete can close the swiped rows
        // through resetAllSwipeViews.
        locationsFragment = (InventoryLocationsFragment) getSupportFragmentManager().findFragmentById(R.id.inventory_locations_fragment);

        findViewById(R.id.inventory_location_create_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryWrapper.logEvent("InventoryLocationCreate");
                // Launched for a result under INVENTORY_LOCATION_CREATE_REQUEST rather than as a
                // plain start.
                startActivityForResult(new Intent(InventoryLocationActivity.this, CreateInventoryLocationActivity.class),
                        ActivityRequestConstants.INVENTORY_LOCATION_CREATE_REQUEST);
            }
        });

        // Built once so that the same instances are registered in onResume and unregistered in
        // onPause.
        deleteReceiver = new LocationDeleteReceiver();
        sharingReceiver = new LocationsSharingBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One filter takes both delete actions, so a single receiver sees the online result and
        // the later local completion.
        IntentFilter filter = new IntentFilter(DeleteInventoryLocationService.DELETE_LOCATION_ACTION);
        filter.addAction(InventoryOnlineDeleteService.ONLINE_LOCATION_DELETE_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(sharingReceiver,
                new IntentFilter(InventorySharingExportService.SHARE_INVENTORY_RESULT_ACTION));
    }

    @Override
    protected void onPause() {
        // A broadcast sent while paused reaches neither receiver, so a local delete finishing then
        // shows no toast and an online success then never starts the local delete.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sharingReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, replacing the exit animation; the toolbar arrow
        // also goes through here, so both ways out animate alike.
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.label_share);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE) {
            FlurryWrapper.logEvent("InventoryShareLocations");
            // When the check returns false, sharing waits for onRequestPermissionsResult with this
            // code; either way the item is reported as handled.
            if (PermissionsHelper.checkPermissions(this, SHARE_PERMISSION_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shareLocations();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read, as a single permission is asked for; a denial or
        // any other code falls through to super and nothing is shared.
        if (requestCode == SHARE_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareLocations();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Exports every location of the inventory; the sharing receiver opens the chooser with the files.
     */
    protected void shareLocations() {
        Intent shareIntent = new Intent(this, InventorySharingExportService.class);
        // LOCATION_EXPORT_ALL as the entity id makes the export cover every location of the
        // inventory rather than one.
        shareIntent.putExtra("exportInventoryID", preferencesManager.getCurrentInventoryId());
        shareIntent.putExtra("exportEntityID", InventoryFileExportService.LOCATION_EXPORT_ALL);
        startService(shareIntent);
    }

    /**
     * Asks first; cancelling closes the swiped row, which the adapter left with swiping disabled.
     */
    @Override
    public void inventoryEntitySwipedForDeletion(final long entityId, final long onlineId) {
        DialogHelper.createDialogWarning(this, R.string.inventory_location_delete_title, R.string.inventory_location_delete_message,
                R.string.label_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes; the row stays swiped open until the
                        // result arrives.
                        deleteLocation(entityId, onlineId);
                    }
                },
                R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locationsFragment.resetAllSwipeViews();
                    }
                }).show();
    }

    /**
     * A location linked online is deleted on the server first, and locally once the server
     * confirms; the online service needs the local row to find the server id.
     */
    protected void deleteLocation(long locationId, long onlineId) {
        // An onlineId of -1 marks a location with no online link, logged as "No".
        FlurryWrapper.logEvent("InventoryLocationDelete", "Online", onlineId != -1 ? "Yes" : "No");
        // A linked location is deleted only locally when logged out, e.g. onlineId 42 with no
        // login goes straight to the local delete service and the server copy is left as it is.
        if (onlineId != -1 && loginManager.isLoggedIn()) {
            // The local locationId is passed, not onlineId, along with the session credentials
            // from LoginManager.
            InventoryOnlineDeleteService.startOnlineInventoryLocationDelete(this, preferencesManager.getCurrentInventoryId(),
                    locationId, loginManager.getUsername(), loginManager.getJWToken(), loginManager.getSMSession());
        } else {
            deleteLocationLocally(locationId);
        }
    }

    protected void deleteLocationLocally(long locationId) {
        Intent deleteIntent = new Intent(this, DeleteInventoryLocationService.class);
        // The current inventory id is read at this moment, so the delete targets whatever
        // inventory is current when the result arrives.
        deleteIntent.putExtra(DeleteInventoryLocationService.INVENTORY_ID_TO_DELETE_KEY, preferencesManager.getCurrentInventoryId());
        deleteIntent.putExtra(DeleteInventoryLocationService.LOCATION_ID_TO_DELETE_KEY, locationId);
        startService(deleteIntent);
    }

    protected void handleDeleteResult(Intent intent) {
        // A local delete completed: only the first returned name is used in the toast, and a null
        // or empty array gives no toast at all.
        if (DeleteInventoryLocationService.DELETE_LOCATION_ACTION.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(DeleteInventoryLocationService.LOCATION_NAME_DELETED_KEY);
            if (names != null && names.length > 0) {
                ToastHelper.performShortToast(this, getString(R.string.inventory_deleted, names[0]));
            }
        } else if (onlineDeleteDone(intent.getStringExtra(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT))) {
            deleteLocationLocally(intent.getLongExtra(InventoryOnlineDeleteService.LOCATION_ID, -1));
        } else {
            // Every other online result closes the swiped rows and shows a dialog: the
            // session-expired one when the reason is "SiteMinderSessionExpired", otherwise the
            // generic one.
            locationsFragment.resetAllSwipeViews();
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
        // equals is called on the constants, so a null result is simply false and counts as a
        // failure.
        return InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_SUCCESS.equals(result)
                || InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_FAILURE_DB.equals(result);
    }

    /**
     * Inner, not static, so onReceive can call the activity's handleDeleteResult on the instance
     * that registered it.
     */
    private class LocationDeleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleDeleteResult(intent);
        }
    }
}
