/*
 * Exports order candidates as text files and reports the outcome by a local broadcast.
 * startOrderExport puts an order id into an intent for this service. onHandleIntent then queries
 * one candidate, or every candidate when the id is 0. For each row it builds a file name and a
 * body from the order's items, writes the file through the inherited fileManager, and records
 * per-row results in parallel arrays. The body is a header "MOPO" plus the order name without
 * spaces, followed by one "IT" line per item holding a product code and a quantity of at least
 * three digits.
 */
package com.welrabex.orderexpress.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.common.OrderFileNameDelegate;
import com.welrabex.orderexpress.provider.OrdersContract;

public class OrderingFileExportService extends BaseFileExportService {

    /**
     * Passing this id to startOrderExport exports every order candidate instead of a single one.
     */
    public static final long ORDER_EXPORT_ALL = 0L;
    /**
     * onHandleIntent reads these by position, with 0 as the id and 1 as the name, so their order
     * must stay as it is.
     */
    static final String[] ORDER_QUERY_COLUMNS = { "_id", "name" };
    /**
     * Overwritten on every getExportFileContent call, and holds the most recently built body.
     */
    String fileContent;

    public static void startOrderExport(Context context, long orderId, Intent orderDownloadIntent) {
        // With a null context no service is started and no broadcast follows.
        if (context != null) {
            Intent intent = new Intent(context.getApplicationContext(),
                    OrderingFileExportService.class);
            // The value -1 is reserved by onHandleIntent to mean "no id given".
            intent.putExtra("exportEntityID", orderId);

            if (orderDownloadIntent != null) {
                // Copied after exportEntityID, so a same-named extra here replaces the id.
                // onHandleIntent copies every incoming extra onto its result broadcast, which
                // hands these values back to the receiver.
                intent.putExtras(orderDownloadIntent);
            }

            context.startService(intent);
        }
    }

    static final String[] ORDER_ITEM_QUERY_COLUMNS = {
            "cin",
            "quantity",
            "multiples",
            "ndc",
            "upc"
    };

    public OrderingFileExportService() {
        super("ExportFileService", "Export_Order");
    }

    public OrderingFileExportService(String name) {
        super("ExportFileService", "Export_Order");
    }


    @Override
    public void onHandleIntent(Intent intent) {
        // A missing extra yields -1, which sends the failure broadcast in the else branch.
        long exportEntityId = intent.getLongExtra("exportEntityID", -1);
        if (exportEntityId != -1) {
            Intent broadcastIntent = new Intent(getExportResultAction());
            // Echoes the request's extras, including exportEntityID and anything from
            // orderDownloadIntent, so the receiver can match the result to its request.
            broadcastIntent.putExtras(intent);

            Cursor orderCursor = getDataForExport(exportEntityId);
            // The four arrays are parallel. Index i describes the i-th cursor row, and each has
            // one slot per row.
            int numberOfFiles = orderCursor.getCount();
            String[] fileNames = new String[numberOfFiles];
            boolean[] fileExists = new boolean[numberOfFiles];
            boolean[] fileExported = new boolean[numberOfFiles];
            String[] fileFullPath = new String[numberOfFiles];
            int index = 0;
            while (orderCursor.moveToNext()) {
                long id = orderCursor.getLong(0);
                String name = orderCursor.getString(1);
                String fileName = getExportFileName(name, id);
                fileNames[index] = fileName;
                // Checked before writing, so the flag tells whether a file of that name already
                // existed, not whether the write succeeded.
                fileExists[index] = fileManager.fileExistsInExportFolder(fileName);
                String fileContents = getExportFileContent(name, id);
                String fileFull = fileManager.writeFile(fileContents, fileName);

                FileManager.notifyMediaScannerOfFileUpdate(this, fileFull);
                // A null path from writeFile marks that row as not exported, while the other rows
                // still proceed.
                fileExported[index] = (fileFull != null);
                fileFullPath[index] = fileFull;
                index = index + 1;
            }
            orderCursor.close();

            broadcastIntent.putExtra("exportFile", fileNames);
            broadcastIntent.putExtra("fileExistsInExportFolder", fileExists);
            broadcastIntent.putExtra("exportFileExported", fileExported);
            broadcastIntent.putExtra("exportFileFullPath", fileFullPath);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        } else {
            Intent broadcastIntent = new Intent(getExportResultAction());
            // Without an id only a one-element false array is sent. The name and path arrays are
            // absent.
            broadcastIntent.putExtra("exportFileExported", new boolean[]{false});
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        }
    }

    @Override
    protected Cursor getDataForExport(long orderId) {
        Cursor orderCursor;
        // An id of 0 queries the whole candidate table, and any other id queries that single
        // candidate's URI.
        if (orderId == ORDER_EXPORT_ALL) {
            orderCursor = getContentResolver().query(OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI,
                    ORDER_QUERY_COLUMNS, null, null, null);
        } else {
            Uri orderUri = OrdersContract.OrderCandidate
                    .buildSingleOrderCandidateUri(orderId);
            orderCursor = getContentResolver().query(orderUri, ORDER_QUERY_COLUMNS, null, null,
                    null);
        }

        return orderCursor;
    }

    @Override
    protected String getExportFileName(String orderName, long orderId) {
        // The id is ignored, so two orders whose names standardize the same get the same file
        // name.
        return OrderFileNameDelegate.getStandardizedOrderFileName(orderName);
    }

    @Override
    protected String getExportFileContent(String orderName, long orderId) {
        // For example, order "Week 12" with one item of code 1234567 and quantity 5 yields
        // "MOPOWeek12\r\nIT1234567005".
        fileContent = getMassagedOrderName(orderName);
        StringBuilder orderItemsBuilder = getOrderItems(orderId);
        fileContent = fileContent + orderItemsBuilder.toString();
        return fileContent;
    }

    String getMassagedOrderName(String orderName) {
        // remove spaces from name
        return "MOPO" + orderName.replace(" ", "");
    }

    private StringBuilder getOrderItems(long orderId) {
        Uri orderItemUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
        StringBuilder stringBuilder = new StringBuilder("");
        // Sorted by timeAdded ascending, so item lines appear in the order the items were added.
        Cursor cursor = getContentResolver().query(orderItemUri, ORDER_ITEM_QUERY_COLUMNS, null,
                null,
                "timeAdded ASC");
        // A null cursor yields an empty builder, so the file holds only the header line.
        if (cursor == null) {
            return stringBuilder;
        }
        if (cursor.getCount() > 0) {
            int cinColumnIndex = cursor.getColumnIndex("cin");
            int ndcColumnIndex = cursor.getColumnIndex("ndc");
            int upcColumnIndex = cursor.getColumnIndex("upc");
            int multiplesColumnIndex = cursor.getColumnIndex("multiples");
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                long multiples = cursor.getLong(multiplesColumnIndex);
                // The inherited getColumnOfProductCode picks which of the cin, ndc or upc columns
                // supplies the code, based on the item's multiples value.
                String productCode = cursor.getString(getColumnOfProductCode(multiples,
                        cinColumnIndex, ndcColumnIndex, upcColumnIndex));
                // Read by position: index 1 is "quantity" in ORDER_ITEM_QUERY_COLUMNS, so
                // reordering that array changes which value is used here.
                int quantity = cursor.getInt(1);
                // The line break comes before each item, so the body never ends with a trailing
                // break.
                stringBuilder.append("\r\n");
                stringBuilder.append(buildOrderItemString(productCode, quantity));
            }
        }

        cursor.close();
        return stringBuilder;
    }

    private String buildOrderItemString(String productCode, int quantity) {
        String itemString = "IT";

        itemString += productCode + formatItemQuantity(quantity);

        return itemString;
    }

    private String formatItemQuantity(int quantity) {
        // Pads to at least three digits, so 5 becomes "005" and 42 becomes "042". Values of 1000
        // or more keep all their digits, so 1200 stays "1200".
        return String.format("%03d", quantity);
    }

    @Override
    protected String getExportResultAction() {
        // Receivers register for this action string to get both the success and the failure
        // broadcasts.
        return "exportFileResultAction";
    }
}
