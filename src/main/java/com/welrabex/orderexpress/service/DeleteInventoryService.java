/*
 * Soft-deletes inventories on a worker thread and reports the result with a local broadcast. A
 * request with an inventory id other than -1 first purges every inventory row already carrying a
 * timeDeleted stamp. Then, for the chosen inventory or for all of them when the id is 0, it
 * removes the CSV export of each of its locations and stamps the inventory row with the current
 * time. Location rows are read here but not updated. The broadcast carries the stamped ids and
 * names, the count(*) over the whole inventory URI, and the undo flag copied from the request.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.common.InventoryLocationFileNameDelegate;
import com.welrabex.orderexpress.provider.InventoryContract;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeleteInventoryService extends IntentService {
    public static final String DELETE_INVENTORY_ACTION = "deleteInventoryAction";
    /**
     * An id equal to this makes getDeleteInventoryUri return the URI of the whole inventory table.
     */
    public static final long INVENTORY_DELETE_ALL = 0;
    public static final String INVENTORY_ID_DELETED_KEY = "inventoryIdDeleted";
    /**
     * This is the same string as DeleteInventoryLocationService.LOCATION_NAME_DELETED_KEY, so both
     * broadcasts put their names under one key.
     */
    public static final String INVENTORY_NAME_DELETED_KEY = "locationNameDeleted";
    public static final String REMAINING_INVENTORY_COUNT = "remainingInventoryCount";
    public static final String INVENTORY_ID_TO_DELETE_KEY = "inventoryToDelete";

    public static final String UNDO_FLAG = "undoFlag";

    public static final String[] INVENTORY_QUERY_COLUMNS = new String[]{
            "_id",
            "name"

    };
    /**
     * Same layout as INVENTORY_QUERY_COLUMNS; deleteLocationFiles reads column 0 as the location
     * id and column 1 as its name.
     */
    public static final String[] LOCATION_QUERY_COLUMNS = new String[]{
            "_id",
            "name"

    };
    protected FileManager fileManager = new FileManager("Export_Inventory");

    public DeleteInventoryService() {
        super("DeleteInventoryService");
    }



    @Override
    protected void onHandleIntent(Intent intent) {

        Intent i = new Intent(DELETE_INVENTORY_ACTION);
        // A null intent becomes an empty one, which falls to the -1 branch with the undo flag
        // false.
        if (intent == null) {
            intent = new Intent();
        }

        // Unlike the location service, a missing id defaults to -1, so such a request only
        // broadcasts empty results.
        long inventoryToDelete = intent.getLongExtra(INVENTORY_ID_TO_DELETE_KEY, -1);
        if (inventoryToDelete != -1) {
            // Runs before any new stamp, so only rows stamped by earlier requests are purged,
            // across all inventories rather than just the target.
            clearPreviouslyDeletedRecords();
            Uri deleteIntentUri = getDeleteInventoryUri(inventoryToDelete);
            Cursor deleteCursor = this.getApplicationContext().getContentResolver().query(deleteIntentUri, INVENTORY_QUERY_COLUMNS, null, null, null);
            long[] deleteInventoryIDs = new long[deleteCursor.getCount()];
            String[] deleteInventoryName = new String[deleteCursor.getCount()];
            SimpleDateFormat formatedSysDate;
            formatedSysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int cursorNum = 0;
            ContentValues deleteValues = new ContentValues();
            deleteValues.put("timeDeleted", formatedSysDate.format(new Date()));
            while (deleteCursor.moveToNext()) {
                long inventoryID = deleteCursor.getLong(0);
                String inventoryName = deleteCursor.getString(1);

                //Delete CSV File
                deleteLocationFiles(inventoryID);

                //Update DeleteRecord deleted Time
                Uri inventoryUri = getDeleteInventoryUri(inventoryID);
                // The row is stamped through a per-row URI after its location files were removed,
                // so in delete-all mode each update touches only this inventory.
                getContentResolver().update(inventoryUri, deleteValues, null, null);

                deleteInventoryIDs[cursorNum] = inventoryID;
                deleteInventoryName[cursorNum] = inventoryName;
                cursorNum++;
            }
            //Get how many records remain undeleted in the DB
            i.putExtra(INVENTORY_ID_DELETED_KEY, deleteInventoryIDs);
            i.putExtra(INVENTORY_NAME_DELETED_KEY, deleteInventoryName);
            // getRemainingCount counts across all inventories whatever id it is given, and it runs
            // before the cursor is closed.
            i.putExtra(REMAINING_INVENTORY_COUNT, getRemainingCount(inventoryToDelete));
            deleteCursor.close();
        } else {
            i.putExtra(INVENTORY_ID_DELETED_KEY, new long[0]);
            i.putExtra(INVENTORY_NAME_DELETED_KEY, new String[0]);
            //Get how many records remain undeleted in the DB
            i.putExtra(REMAINING_INVENTORY_COUNT, 0);
        }

        boolean isUndoRequest = intent.getBooleanExtra(UNDO_FLAG, false);
        i.putExtra(UNDO_FLAG, isUndoRequest);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);

    }

    /**
     * Queries every location of the given inventory and deletes the CSV file that each name and id
     * map to; a location whose file resolves to null is skipped.
     */
    protected void deleteLocationFiles(long inventoryID) {
        Uri locationUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryID);
        Cursor locationCursor = this.getContentResolver().query(locationUri, LOCATION_QUERY_COLUMNS, null, null, null);
        while (locationCursor.moveToNext()) {
            long locationID = locationCursor.getLong(0);
            String locationName = locationCursor.getString(1);
            String CSVLocationName = InventoryLocationFileNameDelegate.getStandardizedLocationFileName(locationName, locationID);
            File CSVFileToDelete = fileManager.getExportFile(CSVLocationName);
            if (CSVFileToDelete != null) {
                CSVFileToDelete.delete();
            }
        }
        locationCursor.close();
    }

    /**
     * get uri for all inventories or for a single one
     */
    protected Uri getDeleteInventoryUri(long inventoryID) {
        Uri deleteIntentUri = null;
        // Example: 0 yields the inventory table URI, and 9 yields the URI of inventory 9.
        if (inventoryID == INVENTORY_DELETE_ALL) {
            deleteIntentUri = InventoryContract.Inventory.getInventoryUri();
        } else {
            deleteIntentUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryID);
        }
        return deleteIntentUri;
    }

    /**
     * remove records that already carry a deleted timestamp
     */
    private void clearPreviouslyDeletedRecords() {
        String selection = "timeDeleted IS NOT NULL";
        String[] selectionArgs = new String[0];
        Uri deleteRecord = InventoryContract.Inventory.getInventoryUri();
        // With the table-wide URI, stamped rows of every inventory are deleted. The selection has
        // no placeholders, so the argument array is empty.
        getContentResolver().delete(deleteRecord, selection, selectionArgs);
    }

    /**
     * Get how many records remain undeleted in the DB
     */
    private int getRemainingCount(long inventoryID) {
        Uri countUri = getDeleteInventoryUri(INVENTORY_DELETE_ALL);
        Cursor countCursor = getContentResolver().query(countUri, new String[]{"count(*)"}, null, null, null);
        // count(*) yields one row, so moveToFirst must come before reading column 0.
        countCursor.moveToFirst();
        int remainingCount = countCursor.getInt(0);
        countCursor.close();
        return remainingCount;
    }
}
