/*
 * Soft-deletes items within one order on a worker thread and reports the result with a local
 * broadcast. A request names the order and either an array of item ids or a single item id; the
 * array wins when both are present. The order's already-stamped items are purged first, then each
 * target item is stamped with the current time through its own URI. The broadcast carries the
 * stamped ids and names and the count(*) of the order's item URI; no undo flag is sent.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.provider.OrdersContract;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A Service subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DeleteOrderItemService extends IntentService {
    public static final String DELETE_ORDER_ITEM_ACTION = "deleteOrderItemAction";
    public static final String ORDER_ITEM_ID_DELETED_KEY = "orderItemIdDeleted";
    public static final String ORDER_ITEM_NAME_DELETED_KEY = "orderItemNameDeleted";
    public static final String REMAINING_ORDER_COUNT = "remainingOrderCount";
    public static final String ORDER_ID_TO_DELETE_KEY = "orderToDelete";
    public static final String ORDER_ITEM_ID_TO_DELETE_KEY = "orderItemToDelete";
    /**
     * When present, this array takes precedence over ORDER_ITEM_ID_TO_DELETE_KEY.
     */
    public static final String ORDER_ITEM_ARRAY_ID_TO_DELETE_KEY = "orderItemArrayToDelete";
    public static final String[] ORDER_QUERY_COLUMNS = new String[]{
            "_id",
            "name"

    };
    /**
     * A single item id equal to this selects every item of the order in getDeleteOrderUri; the
     * array path does not use it.
     */
    public static final long ORDER_DELETE_ALL = 0;
    FileManager fileManager = new FileManager("Export_Order");


    public DeleteOrderItemService() {
        super("DeleteOrderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing order id defaults to -1 and is still passed into the URI builders.
        long orderId = intent.getLongExtra(ORDER_ID_TO_DELETE_KEY, -1);
        long orderItemId = intent.getLongExtra(ORDER_ITEM_ID_TO_DELETE_KEY, -1);
        long[] orderItemIds = intent.getLongArrayExtra(ORDER_ITEM_ARRAY_ID_TO_DELETE_KEY);
        Intent i = new Intent(DELETE_ORDER_ITEM_ACTION);


        // Deletion runs when either a single id other than -1 or an id array was supplied;
        // otherwise nothing is queried.
        if (orderItemId != -1 || orderItemIds != null) {
            clearPreviouslyDeletedRecordeds(orderId);
            Cursor deleteCursor;
            if (orderItemIds != null) {
                deleteCursor = getRecordsToDelete(orderId, orderItemIds);
            } else {
                deleteCursor = getRecordsToDelete(orderId, orderItemId);
            }
            long[] deletedOrderIds = new long[deleteCursor.getCount()];
            String[] deleteOrderName = new String[deleteCursor.getCount()];
            int cursorNum = 0;
            SimpleDateFormat formatedSysDate;
            // One timestamp is shared by all rows of this request.
            formatedSysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ContentValues deleteValues = new ContentValues();
            deleteValues.put("timeDeleted", formatedSysDate.format(new Date()));
            while (deleteCursor.moveToNext()) {
                long orderItemID = deleteCursor.getLong(0);
                String orderItemName = deleteCursor.getString(1);
                // Each row is stamped through its own item URI, so an all-items request still
                // updates rows one at a time.
                markRecordAsDeleted(orderId, orderItemID, deleteValues);
                deletedOrderIds[cursorNum] = orderItemID;
                deleteOrderName[cursorNum] = orderItemName;
                cursorNum++;
            }
            deleteCursor.close();
            //Get how many records remain undeleted in the DB
            i.putExtra(ORDER_ITEM_ID_DELETED_KEY, deletedOrderIds);
            i.putExtra(ORDER_ITEM_NAME_DELETED_KEY, deleteOrderName);
            // Counted after all stamps and after the cursor is closed.
            i.putExtra(REMAINING_ORDER_COUNT, getRemainingCount(orderId));
        } else {
            // With nothing to delete, empty arrays and a count of 0 go out without touching the
            // provider.
            i.putExtra(ORDER_ITEM_ID_DELETED_KEY, new long[0]);
            i.putExtra(ORDER_ITEM_NAME_DELETED_KEY, new String[0]);
            i.putExtra(REMAINING_ORDER_COUNT, 0);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * get uri for all items of an order or for a single item
     */
    protected Uri getDeleteOrderUri(long orderId, long orderItemIdToDelete) {
        Uri deleteIntentUri = null;
        // Example: (7, 0) gives all items of order 7, and (7, 3) gives item 3 of order 7.
        if (orderItemIdToDelete == ORDER_DELETE_ALL) {
            deleteIntentUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
        } else {
            deleteIntentUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemIdToDelete);
        }
        return deleteIntentUri;
    }

    protected Cursor getRecordsToDelete(long orderId, long[] orderItemIdsToDelete) {
        Uri deleteIntentUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
        // BaseItemService builds a selection on _id sized to the array length, and the ids become
        // string arguments in the same order.
        String selection = BaseItemService.getSelection("_id", orderItemIdsToDelete.length);
        String[] selectionArgs = BaseItemService.longArrayToStringArray(orderItemIdsToDelete);
        return getContentResolver().query(deleteIntentUri, ORDER_QUERY_COLUMNS, selection, selectionArgs, null);
    }


    /**
     * Passing ORDER_DELETE_ALL here returns every item of the order.
     */
    protected Cursor getRecordsToDelete(long orderId, long orderItemIdToDelete) {
        Uri deleteIntentUri = getDeleteOrderUri(orderId, orderItemIdToDelete);
        return getContentResolver().query(deleteIntentUri, ORDER_QUERY_COLUMNS, null, null, null);

    }

    protected void markRecordAsDeleted(long orderId, long orderItemID, ContentValues deleteValues) {
        Uri orderItemUri = getDeleteOrderUri(orderId, orderItemID);
        getContentResolver().update(orderItemUri, deleteValues, null, null);
    }

    /**
     * remove records of the order that already carry a deleted timestamp
     */
    protected void clearPreviouslyDeletedRecordeds(long orderId) {
        // The selection has no placeholders, hence the empty argument array.
        String selection = "timeDeleted IS NOT NULL";
        String[] selectionArgs = new String[0];
        Uri deleteRecord = getDeleteOrderUri(orderId, ORDER_DELETE_ALL);
        getContentResolver().delete(deleteRecord, selection, selectionArgs);
    }

    /**
     * Get how many records remain undeleted in the DB
     */
    protected int getRemainingCount(long orderId) {
        Uri countUri = getDeleteOrderUri(orderId, ORDER_DELETE_ALL);
        Cursor countCursor = getContentResolver().query(countUri, new String[]{"count(*)"}, null, null, null);
        // count(*) yields one row, so moveToFirst must come before reading column 0.
        countCursor.moveToFirst();
        int remainingCount = countCursor.getInt(0);
        countCursor.close();
        return remainingCount;
    }
}
