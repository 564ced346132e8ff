/*
 * Soft-deletes inventory items of one inventory location by stamping timeDeleted, then broadcasts
 * the ids and names of the stamped rows, the location's remaining count and the request's undo
 * flag. Before stamping, rows that a previous request had already stamped in that location are
 * permanently deleted. The rows come from an id array if one is given, otherwise from a single id,
 * where DELETE_ALL (0) selects every item in the location. A single id of -1 with no array touches
 * no data and reports empty results.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.provider.InventoryContract;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeleteInventoryItemService extends IntentService {

    public static final String DELETE_INVENTORY_ITEM_ACTION = "deleteInventoryItemAction";
    public static final String LOCATION_ID_KEY = "locationIdKey";
    public static final String INVENTORY_ID_KEY = "inventoryIdKey";
    public static final String ITEM_ID_TO_DELETE_KEY = "itemToDelete";
    public static final String INVENTORY_ITEM_ARRAY_ID_TO_DELETE_KEY = "inventoryItemArrayToDelete";
    /**
     * The id and name arrays are parallel: index i of each describes the same stamped row.
     */
    public static final String RESPONCE_ITEM_ID_DELETED_KEY = "itemIdDeleted";
    public static final String RESPONCE_ITEM_NAME_DELETED_KEY = "itemNameDeleted";
    public static final String  REMAINING_LOCATION_COUNT = "remainingLocationCount";
    /**
     * The undo flag is copied unchanged from the request into the result broadcast.
     */
    public static final String  UNDO_FLAG = "undoFlag";

    FileManager fileManager = new FileManager("Export_Inventory");

    /**
     * The column order matters, because onHandleIntent reads the id at index 0 and the name at
     * index 1.
     */
    public static final String[] LOCATION_QUERY_COLUMNS = {
            "_id",
            "name"};

    /**
     * An item id equal to this value selects the location-wide item URI instead of a single item's
     * URI.
     */
    public static final long DELETE_ALL = 0;

    public DeleteInventoryItemService() {
        super("DeleteInventoryLocationService");
    }

    public DeleteInventoryItemService(String name) {
        super("DeleteInventoryLocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {



        // All three ids default to 0 when absent, so a request without a single item id and
        // without an array stamps every item in the location.
        long inventoryId = intent.getLongExtra(INVENTORY_ID_KEY, 0);
        long locationId = intent.getLongExtra(LOCATION_ID_KEY, 0);
        long itemIdToDelete = intent.getLongExtra(ITEM_ID_TO_DELETE_KEY, 0);
        long[] itemIdsToDelete = intent.getLongArrayExtra(INVENTORY_ITEM_ARRAY_ID_TO_DELETE_KEY);
        Cursor cursor;
        String[] locationNamesToDelete;
        long[] locationIdsToDelete;

        Intent completedServiceIntent = new Intent(DELETE_INVENTORY_ITEM_ACTION);

        // Only an explicit -1 together with no array skips the data work; it still sends a
        // broadcast with empty arrays and a count of 0.
        if(itemIdToDelete == -1 && itemIdsToDelete == null){
            locationIdsToDelete = new long[0];
            locationNamesToDelete = new String[0];

            completedServiceIntent.putExtra(RESPONCE_ITEM_ID_DELETED_KEY, locationIdsToDelete);
            completedServiceIntent.putExtra(RESPONCE_ITEM_NAME_DELETED_KEY, locationNamesToDelete);
            completedServiceIntent.putExtra(REMAINING_LOCATION_COUNT, 0);
        }
        else {
            //this will delete anything that still has a timestamp. It's unlikely but there might be more if it hasn't been cleared.
            clearPreviouslyDeletedRecordeds(inventoryId, locationId);

            // When both are present, the array takes precedence over the single id.
            if (itemIdsToDelete != null) {
                cursor = getRecordsToDelete(inventoryId, locationId, itemIdsToDelete);
            } else {
                cursor = getRecordsToDelete(inventoryId, locationId, itemIdToDelete);
            }
            // The arrays are sized from the cursor count, so counter stays within bounds as the
            // rows are walked.
            locationIdsToDelete = new long[cursor.getCount()];
            locationNamesToDelete = new String[cursor.getCount()];

            //items are only marked as deleted by setting this timestamp
            String dateFormatString = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormatString);
            // One timestamp is taken for the whole batch, so every row stamped by this request
            // carries the same timeDeleted value.
            Date date = new Date();

            int counter = 0;
            ContentValues deleteLocalValues = new ContentValues();
            deleteLocalValues.put("timeDeleted", dateFormatter.format(date));
            while (cursor.moveToNext()) {

                //getting the name while you're deleting to avoid a second query.
                long inventoryItemId = cursor.getLong(0);
                String locationName = cursor.getString(1);

                // Each row is updated through its own item URI, using the shared ContentValues,
                // rather than in one bulk update.
                Uri deleteLocationUri = getDeleteInventoryLocationUri(inventoryId, locationId, inventoryItemId);
                getContentResolver().update(deleteLocationUri, deleteLocalValues, null, null);

                locationIdsToDelete[counter] = inventoryItemId;
                locationNamesToDelete[counter] = locationName;
                counter++;
            }
            cursor.close();

            completedServiceIntent.putExtra(RESPONCE_ITEM_ID_DELETED_KEY, locationIdsToDelete);
            completedServiceIntent.putExtra(RESPONCE_ITEM_NAME_DELETED_KEY, locationNamesToDelete);
            // The remaining count is queried after the stamping updates have run.
            completedServiceIntent.putExtra(REMAINING_LOCATION_COUNT, getRemainingCount(inventoryId, locationId));
        }


        completedServiceIntent.putExtra(UNDO_FLAG, intent.getBooleanExtra(UNDO_FLAG, false));

        //send the request results back to the activity
        LocalBroadcastManager.getInstance(this).sendBroadcast(completedServiceIntent);
    }

    /**
     * DELETE_ALL yields the URI for all items of the inventory and location; any other id yields
     * the URI of that one item.
     */
    protected Uri getDeleteInventoryLocationUri(long inventoryId, long locationId, long itemId) {
        if (itemId == DELETE_ALL)
            return InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, locationId);
        return InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(inventoryId, locationId, itemId);
    }

    /**
     * Permanently deletes every row in the location whose timeDeleted is set, leaving room for a
     * new set of stamped rows.
     */
    protected void clearPreviouslyDeletedRecordeds(long inventoryId, long locationId) {
        Uri deleteLocationUri = getDeleteInventoryLocationUri(inventoryId, locationId, DELETE_ALL);
        String selection = "timeDeleted IS NOT NULL";
        getContentResolver().delete(deleteLocationUri, selection, new String[]{});

    }

    /**
     * Reads the single count(*) row of the location-wide item URI and returns its first column.
     */
    protected int getRemainingCount(long inventoryId, long locationId) {
        Uri remaningRecordsUri = getDeleteInventoryLocationUri(inventoryId, locationId, DELETE_ALL);
        Cursor cursor = getContentResolver().query(remaningRecordsUri, new String[]{"count(*)"}, null, null, null);
        cursor.moveToFirst();
        int remainingRecordsCount = cursor.getInt(0);
        cursor.close();
        return remainingRecordsCount;
    }


    //returns a cursor over the items with the given ids
    protected Cursor getRecordsToDelete(long inventoryId, long locationId, long[] itemIdsToDelete) {
        // The selection is built from the array length, and the array supplies one argument per
        // id, so the number of placeholders matches the number of ids.
        Uri deleteLocationUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, locationId);
        String deleteSelection = BaseItemService.getSelection("_id", itemIdsToDelete.length);
        String[] deleteSelectionArgs = BaseItemService.longArrayToStringArray(itemIdsToDelete);
        Cursor cursor = getContentResolver().query(
                deleteLocationUri,
                LOCATION_QUERY_COLUMNS,
                deleteSelection,
                deleteSelectionArgs,
                null);
        return cursor;
    }

    //returns a cursor over the item with the given id, or over all items of the location when the id is DELETE_ALL
    protected Cursor getRecordsToDelete(long inventoryId, long locationId, long itemIdToDelete) {
        Uri deleteLocationUri = getDeleteInventoryLocationUri(inventoryId, locationId, itemIdToDelete);
        Cursor cursor = getContentResolver().query(
                deleteLocationUri,
                LOCATION_QUERY_COLUMNS,
                null,
                null,
                null);
        return cursor;
    }



}
