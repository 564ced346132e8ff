/*
 * Exports scanned receiving items as a JSON file. getReceivingDTOs queries the item rows, keeps
 * only those with a positive scanned count, and logs an analytics event with their accounts.
 * getExportFileContent turns those rows into a ReceivingFile serialized with Gson.
 * getExportFileName and getDataForExport give the base export service a date-based file name and a
 * one-row cursor. The entity name and ID passed in do not affect which rows are exported.
 */
package com.welrabex.orderexpress.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ReceivingDTO;
import com.welrabex.orderexpress.entity.ReceivingFile;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReceivingFileExportService extends BaseFileExportService {

    public static final String EXPORT_RECEIVING_FOLDER = "Export_Receiving";

    /**
     * parseCurrentCursor reads columns by position 0–7, so this order must match it.
     */
    public static final String[] RECEIVING_ITEM_QUERY_PROJECTION = new String[]{
            "item",
            "containerLineID",
            "containerID",
            "shipmentID",
            "accountID",
            "receivedQTY",
            "shippedQTY",
            "scannedCNT"
    };
    /**
     * Hold the result of the latest getExportFileContent call and are replaced on each call.
     */
    ReceivingFile exportedAccounts;
    String jsonString;

    public static void startReceivingFileExportProcess(Context context) {

        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ReceivingFileExportService.class);
        appContext.startService(intent);
    }


    public ReceivingFileExportService() {

        super("ExportFileService", EXPORT_RECEIVING_FOLDER);
    }

    /**
     * The analytics event is logged even when no rows qualify. A null account ID is reported as
     * "EMPTY_ACCOUNT_IMPORTED", and the list keeps duplicates, one entry per exported row.
     */
    protected List<ReceivingDTO> getReceivingDTOs() {

        List<ReceivingDTO> receivingDTOs = new ArrayList<>();

        List<String> allAccountsListToReportInFlurry = new LinkedList<>();

        Cursor cursor = getContentResolver().query(ReceivingContract.ItemEntry.ITEM_URI,
                RECEIVING_ITEM_QUERY_PROJECTION,
                null, //selection
                null, //selection args
                null); //sort order

        if (cursor != null) {
            // moveToFirst runs only when rows exist, so the do-while never reads from an empty
            // cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {
                    ReceivingDTO dto = parseCurrentCursor(cursor);
                    if (dto != null) {
                        receivingDTOs.add(dto);
                        String accountIdToAddToFlurryMap = dto.getAccountID();
                        if (accountIdToAddToFlurryMap == null) {
                            accountIdToAddToFlurryMap = "EMPTY_ACCOUNT_IMPORTED";
                        }
                        allAccountsListToReportInFlurry.add(accountIdToAddToFlurryMap);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        Map<String, String> lotsOfInventoryFlurryMap = FlurryWrapper.getFlurryAccountsMapFromList(allAccountsListToReportInFlurry);

        FlurryWrapper.logEvent("Receiving_Saved", lotsOfInventoryFlurryMap);

        return receivingDTOs;
    }

    /**
     * Returns null when the scanned count is zero or negative, or cannot be parsed, including
     * null, because parseInt then throws NumberFormatException. For example, "0" gives null and
     * "3" gives a filled DTO.
     */
    protected static ReceivingDTO parseCurrentCursor(Cursor cursor) {
        ReceivingDTO receivingDTO = null;
        String scannedCount = cursor.getString(7);

        try {
            if (Integer.parseInt(scannedCount) > 0) {

                receivingDTO = new ReceivingDTO();

                receivingDTO.setItem(cursor.getString(0));
                receivingDTO.setContainerLineID(cursor.getString(1));
                receivingDTO.setContainerID(cursor.getString(2));
                receivingDTO.setShipmentID(cursor.getString(3));
                receivingDTO.setAccountID(cursor.getString(4));
                receivingDTO.setReceivedQTY(cursor.getString(5));
                receivingDTO.setShippedQTY(cursor.getString(6));
                receivingDTO.setScannedCNT(scannedCount);
            }
        } catch (NumberFormatException ex) {
            Log.e("ExportFileService", "Could not parse a number: " + ex.getMessage());
        }
        return receivingDTO;
    }

    /**
     * The pattern gives the full day name, the unpadded month and a two-digit day, so Monday,
     * March 5 becomes "Received_Monday3_05.cah" in the default locale. This prefix and extension
     * match what ReceivingFileDeleteService treats as export files.
     */
    static String getExportFileName(Date curDate) {

        String dayString = new SimpleDateFormat("EEEEM_dd").format(curDate);

        return String.format("Received_%s.cah", dayString);
    }

    @Override
    protected String getExportFileName(String entityName, long entityId) {
        return getExportFileName(new Date());
    }

    @Override
    protected String getExportFileContent(String entityName, long entityId) {

        // Re-queries the provider on every call, so the content reflects the rows present at that
        // moment.
        exportedAccounts = ReceivingFile.fromReceivingDTOs(getReceivingDTOs());

        Gson gson = new Gson();
        jsonString = gson.toJson(exportedAccounts);

        return jsonString;
    }

    @Override
    protected Cursor getDataForExport(long entityId) {

        final String COLUMN_UNUSED_ENTITY_ID = "UnusedEntityId";
        final String COLUMN_RECEIVING_FILE_NAME = "ReceivingFileName";

        // The entity ID is only echoed back in the single row beside the file name for the current
        // date.
        MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_UNUSED_ENTITY_ID, COLUMN_RECEIVING_FILE_NAME});

        cursor.addRow(new String[]{String.valueOf(entityId),
                getExportFileName(new Date())});

        return cursor;
    }
}
