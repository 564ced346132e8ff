/*
 * Soft-deletes inventory locations on a worker thread and reports the result with a local
 * broadcast. A request first purges this inventory's location rows that already carry a
 * timeDeleted stamp. It then stamps the requested location with the current time, or every
 * location of the inventory when the location id is 0, and removes each stamped location's
 * exported CSV file. The broadcast lists the stamped ids and names in cursor order, the count(*)
 * the provider returns for the inventory's locations, and the undo flag copied from the request.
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

public class DeleteInventoryLocationService extends IntentService {
    public static final String DELETE_LOCATION_ACTION = "deleteLocationAction";
    /**
     * A location id equal to this selects the inventory's whole location list in
     * getDeleteInventoryLocationUri. A missing location extra also defaults to 0, so a request
     * without one targets every location of the inventory.
     */
    public static final long LOCATION_DELETE_ALL = 0;
    public static final String LOCATION_ID_DELETED_KEY = "locationIdDeleted";
    public static final String LOCATION_NAME_DELETED_KEY = "locationNameDeleted";
    public static final String REMAINING_LOCATION_COUNT = "remainingLocationCount";
    public static final String INVENTORY_ID_TO_DELETE_KEY = "inventoryToDelete";
    public static final String LOCATION_ID_TO_DELETE_KEY = "locationToDelete";

    public static final String UNDO_FLAG = "undoFlag";

    public static final String LOCATION_ID = "invnetoryId";
    /**
     * onHandleIntent reads these by position, column 0 as the id and column 1 as the name, so
     * their order must stay.
     */
    public static final String[] LOCATION_QUERY_COLUMNS = new String[]{
            "_id",
            "name"

    };
    FileManager fileManager = new FileManager("Export_Inventory");

    public DeleteInventoryLocationService() {
        super("DeleteInventoryLocationService");
    }

    /**
     * The given name is ignored; the worker thread is always named after this service.
     */
    public DeleteInventoryLocationService(String name) {
        super("DeleteInventoryLocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        long invnetoryId = intent.getLongExtra(INVENTORY_ID_TO_DELETE_KEY, 0);
        // Only an explicit -1 skips the deletion; any other value, including the default 0,
        // reaches the delete path.
        long locationToDeleteId = intent.getLongExtra(LOCATION_ID_TO_DELETE_KEY, 0);
        Intent i = new Intent(DELETE_LOCATION_ACTION);

        if (locationToDeleteId != -1) {
            // The purge must run before stamping, or it would remove the rows stamped below in
            // this same request.
            clearPreviouslyDeletedRecordeds(invnetoryId);
            Uri deleteIntentUri = getDeleteInventoryLocationUri(invnetoryId, locationToDeleteId);
            Cursor deleteCursor = getContentResolver().query(deleteIntentUri, LOCATION_QUERY_COLUMNS, null, null, null);
            long[] deleteInventoryIDs = new long[deleteCursor.getCount()];
            String[] deleteInventoryName = new String[deleteCursor.getCount()];
            SimpleDateFormat formatedSysDate;
            // One timestamp is formatted for the whole batch, so all rows stamped by one request
            // share the same timeDeleted value.
            formatedSysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int cursorNum = 0;
            ContentValues deleteValues = new ContentValues();
            deleteValues.put("timeDeleted", formatedSysDate.format(new Date()));
            while (deleteCursor.moveToNext()) {
                long locationID = deleteCursor.getLong(0);
                String locationName = deleteCursor.getString(1);
                // Each update goes through a per-row URI, so in delete-all mode it touches just
                // the location from this row.
                Uri inventoryLocationUri = getDeleteInventoryLocationUri(invnetoryId, locationID);
                getContentResolver().update(inventoryLocationUri, deleteValues, null, null);

                String CSVLocationName = InventoryLocationFileNameDelegate.getStandardizedLocationFileName(locationName, locationID);
                fileManager.getExportPath();
                File CSVFileToDelete = fileManager.getExportFile(CSVLocationName);
                // When getExportFile returns null, no file is deleted and the loop moves on.
                if (CSVFileToDelete != null) {
                    CSVFileToDelete.delete();
                }

                deleteInventoryIDs[cursorNum] = locationID;
                deleteInventoryName[cursorNum] = locationName;
                cursorNum++;
            }
            deleteCursor.close();
            //Get how many records remain undeleted in the DB
            i.putExtra(LOCATION_ID_DELETED_KEY, deleteInventoryIDs);
            i.putExtra(LOCATION_NAME_DELETED_KEY, deleteInventoryName);
            // The count is queried after every update and after the cursor is closed, so it
            // reflects this request's stamps.
            i.putExtra(REMAINING_LOCATION_COUNT, getRemainingCount(invnetoryId));
        } else {
            // With -1 the provider is not touched; receivers get empty arrays and a count of 0.
            i.putExtra(LOCATION_ID_DELETED_KEY, new long[0]);
            i.putExtra(LOCATION_NAME_DELETED_KEY, new String[0]);
            //Get how many records remain undeleted in the DB
            i.putExtra(REMAINING_LOCATION_COUNT, 0);

        }

        // The flag is copied into the reply unchanged and is false when the request lacks it.
        boolean isUndoRequest = intent.getBooleanExtra(UNDO_FLAG, false);
        i.putExtra(UNDO_FLAG, isUndoRequest);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * Example: (5, 0) gives the location list of inventory 5, while (5, 12) gives location 12 of
     * inventory 5.
     */
    protected Uri getDeleteInventoryLocationUri(long invnetoryId, long locationToDeleteId) {
        Uri deleteIntentUri = null;
        if (locationToDeleteId == LOCATION_DELETE_ALL) {
            deleteIntentUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryID(invnetoryId);
        } else {
            deleteIntentUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(invnetoryId, locationToDeleteId);
        }
        return deleteIntentUri;
    }

    /**
     * Targets the location URI of this inventory and removes rows whose timeDeleted is set. The
     * selection has no placeholders, hence the empty argument array.
     */
    protected void clearPreviouslyDeletedRecordeds(long invnetoryId) {
        String selection = "timeDeleted IS NOT NULL";
        String[] selectionArgs = new String[0];
        Uri deleteRecord = InventoryContract.InventoryLocation.getLocationUriWithInventoryID(invnetoryId);
        getContentResolver().delete(deleteRecord, selection, selectionArgs);
    }

    /**
     * Get how many records remain undeleted in the DB
     */
    protected int getRemainingCount(long invnetoryId) {
        Uri countUri = getDeleteInventoryLocationUri(invnetoryId, LOCATION_DELETE_ALL);
        Cursor countCursor = getContentResolver().query(countUri, new String[]{"count(*)"}, null, null, null);
        // count(*) yields a single row, so the cursor is moved to it before column 0 is read.
        countCursor.moveToFirst();
        int remainingCount = countCursor.getInt(0);
        countCursor.close();
        return remainingCount;
    }
}
