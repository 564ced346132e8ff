/*
 * Soft-deletes orders, stored as order candidate rows, on a worker thread and reports the result
 * with a local broadcast. A request with an id other than -1 purges every order row already
 * stamped with timeDeleted. It then stamps the chosen order, or all orders when the id is 0, with
 * the current time and deletes the CSV export named after each order. The broadcast carries the
 * stamped ids and names and the count(*) over all order candidates, which is queried even when
 * nothing was deleted.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.common.OrderFileNameDelegate;
import com.welrabex.orderexpress.provider.OrdersContract;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A Service subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DeleteOrderService extends IntentService {
    public static final String DELETE_ORDER_ACTION = "deleteOrderAction";
    public static final String ORDER_ID_DELETED_KEY = "orderIdDeleted";
    public static final String ORDER_NAME_DELETED_KEY = "orderNameDeleted";
    public static final String REMAINING_ORDER_COUNT = "remainingOrderCount";
    public static final String ORDER_ID_TO_DELETE_KEY = "orderToDelete";
    public static final String[] ORDER_QUERY_COLUMNS = new String[]{
            "_id",
            "name"

    };
    /**
     * An id equal to this makes getDeleteOrderUri return the URI of the whole order candidate
     * table.
     */
    public static final long ORDER_DELETE_ALL = 0;
    FileManager fileManager = new FileManager("Export_Order");

    public DeleteOrderService() {
        super("DeleteOrderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing id defaults to -1, which skips deletion but still reports the count.
        long orderIDToDelete = intent.getLongExtra(ORDER_ID_TO_DELETE_KEY, -1);
        Intent i = new Intent(DELETE_ORDER_ACTION);

        if (orderIDToDelete != -1) {
            // Purges stamped rows of every order before new ones are stamped, so this request's
            // stamps survive.
            clearPreviouslyDeletedRecordeds();
            Uri deleteIntentUri = getDeleteOrderUri(orderIDToDelete);
            Cursor deleteCursor = getContentResolver().query(deleteIntentUri, ORDER_QUERY_COLUMNS, null, null, null);
            long[] deleteOrderIDs = new long[deleteCursor.getCount()];
            String[] deleteOrderName = new String[deleteCursor.getCount()];
            SimpleDateFormat formatedSysDate;
            // One timestamp is shared by every row stamped in this request.
            formatedSysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int cursorNum = 0;
            ContentValues deleteValues = new ContentValues();
            deleteValues.put("timeDeleted", formatedSysDate.format(new Date()));
            while (deleteCursor.moveToNext()) {
                long orderID = deleteCursor.getLong(0);
                String orderName = deleteCursor.getString(1);

                //Update DeleteRecord deleted Time
                Uri orderUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderID);
                // The URI is built from the row's id, so in delete-all mode each update touches
                // one order.
                getContentResolver().update(orderUri, deleteValues, null, null);

                //Delete CSV File
                String CSVOrderName = OrderFileNameDelegate.getStandardizedOrderFileName(orderName);
                // The file name is derived from the order name alone, without the id.
                File CSVFileToDelete = fileManager.getExportFile(CSVOrderName);
                if (CSVFileToDelete != null) {
                    CSVFileToDelete.delete();
                }

                deleteOrderIDs[cursorNum] = orderID;
                deleteOrderName[cursorNum] = orderName;
                cursorNum++;
            }
            deleteCursor.close();
            //Get how many records remain undeleted in the DB
            i.putExtra(ORDER_ID_DELETED_KEY, deleteOrderIDs);
            i.putExtra(ORDER_NAME_DELETED_KEY, deleteOrderName);
            // getRemainingCount counts all orders whatever id it receives.
            i.putExtra(REMAINING_ORDER_COUNT, getRemainingCount(orderIDToDelete));
        } else {
            // Unlike the other delete services, this branch still queries the provider for the
            // remaining count.
            i.putExtra(ORDER_ID_DELETED_KEY, new long[0]);
            i.putExtra(ORDER_NAME_DELETED_KEY, new String[0]);
            //Get how many records remain undeleted in the DB
            i.putExtra(REMAINING_ORDER_COUNT, getRemainingCount(orderIDToDelete));
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);

    }

    /**
     * get uri for all orders or for a single order
     */
    private Uri getDeleteOrderUri(long orderToDelete) {
        Uri deleteIntentUri = null;
        // Example: 0 yields ORDER_CANDIDATE_URI, and 4 yields the URI of order 4.
        if (orderToDelete == ORDER_DELETE_ALL) {
            deleteIntentUri = OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI;
        } else {
            deleteIntentUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderToDelete);
        }
        return deleteIntentUri;
    }

    /**
     * remove records that already carry a deleted timestamp
     */
    private void clearPreviouslyDeletedRecordeds() {
        String selection = "timeDeleted IS NOT NULL";
        String[] selectionArgs = new String[0];
        // With the table-wide URI, stamped rows of every order are deleted. The selection has no
        // placeholders, so the argument array is empty.
        Uri deleteRecord = OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI;
        getContentResolver().delete(deleteRecord, selection, selectionArgs);
    }

    /**
     * Get how many records remain undeleted in the DB
     */
    private int getRemainingCount(long orderId) {
        Uri countUri = getDeleteOrderUri(ORDER_DELETE_ALL);
        Cursor countCursor = getContentResolver().query(countUri, new String[]{"count(*)"}, null, null, null);
        // count(*) yields one row, so moveToFirst must come before reading column 0.
        countCursor.moveToFirst();
        int remainingCount = countCursor.getInt(0);
        countCursor.close();
        return remainingCount;
    }
}
