/*
 * Writes inventory location contents to .dat text files, one file per location, through the base
 * file export service. Callers pass an inventory id and a location id through the static starters,
 * and 0 as the location means every location. onHandleIntent queries location rows, builds a file
 * name and content for each, writes it, notifies the media scanner and broadcasts parallel
 * per-file arrays. The queries use the current inventory id from preferences; the id in the intent
 * only decides whether export runs.
 */
package com.welrabex.orderexpress.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;

import java.util.Locale;

public class InventoryFileExportService extends BaseFileExportService {
    /**
     * A missing inventory extra reads as this sentinel and aborts the export.
     */
    public static final long INVENTORY_EXPORT_ALL = -1;
    /**
     * Location id 0 selects all locations of the inventory.
     */
    public static final long LOCATION_EXPORT_ALL = 0;

    public static void saveInventoryLocationToFile (Context context, long inventoryID, long locationID) {

        Intent intent = new Intent(context, InventoryFileExportService.class);
        intent.putExtra("exportInventoryID", inventoryID);
        intent.putExtra("exportEntityID", locationID);

        context.startService(intent);

    } // saveInventoryLocationToFile (Context,long,long)

    public static void saveInventoryToFile (Context context, long inventoryID) {

        saveInventoryLocationToFile(context, inventoryID, LOCATION_EXPORT_ALL);

    } // saveInventoryToFile (Context,long)

    /**
     * Upper limit on the sanitized location name part of a file name.
     */
    public static final int MAX_FILE_NAME_LENGTH = 42;

    SharedPreferencesManager preferencesManager;

    public InventoryFileExportService() {
        super("ExportFileService", "Export_Inventory");
    }

    @Override
    public void onCreate() {

        super.onCreate();

        if (preferencesManager == null)
            preferencesManager = SharedPreferencesManager.sharedInstance();

    } // end onCreate

    @Override
    public void onHandleIntent(Intent intent) {

        long inventoryID = intent.getLongExtra("exportInventoryID", INVENTORY_EXPORT_ALL);
        // A missing location extra reads as -1, which also aborts the export.
        long locationID = intent.getLongExtra("exportEntityID", -1L);

        if (inventoryID == INVENTORY_EXPORT_ALL || locationID == -1L) {

            // The failure broadcast carries only a one-element exportFileExported array holding
            // false.
            Intent resultIntent = new Intent(getExportResultAction());
            resultIntent.putExtra("exportFileExported", new boolean[]{false});
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);;

            return;

        } // end if

        Intent resultIntent = new Intent(getExportResultAction());
        // Copies the request extras so receivers can see which ids were asked for.
        resultIntent.putExtras(intent);

        Cursor cursor = getDataForExport(locationID);

        // All four arrays are sized from the row count, and index i in each describes the same
        // location.
        int len = cursor.getCount();
        String[] exportFile = new String[len];
        boolean[] fileExistsInExportFolder = new boolean[len];
        boolean[] isFileExported = new boolean[len];
        String[] filePath = new String[len];

        int i = 0;
        while (cursor.moveToNext()) {

            long cLocationID = cursor.getLong(0);
            String cLocationName = cursor.getString(1);
            String exportedFileName = getExportFileName(cLocationName, cLocationID);
            exportFile[i] = exportedFileName;

            // Checked before writing, so it records whether the file already existed.
            fileExistsInExportFolder[i] = fileManager.fileExistsInExportFolder(exportedFileName);

            String dataExported = getExportFileContent(cLocationName, cLocationID);

            String path = fileManager.writeFile(dataExported, exportedFileName);
            FileManager.notifyMediaScannerOfFileUpdate(this, path);

            // A null path from writeFile marks that location's export as failed.
            isFileExported[i] = (path != null);
            filePath[i] = path;

            i++;

        } // end while

        cursor.close();

        // Add data to the Intent
        resultIntent.putExtra("exportFile", exportFile);
        resultIntent.putExtra("fileExistsInExportFolder", fileExistsInExportFolder);
        resultIntent.putExtra("exportFileExported", isFileExported);
        resultIntent.putExtra("exportFileFullPath", filePath);

        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);;

    } // end onHandleIntent

    /**
     * Read by position as 0 = _id and 1 = name, so this order must be kept.
     */
    static final String[] LOCATION_QUERY_COLUMNS = {
            "_id",
            "name"
    };

    @Override
    protected String getExportFileName (String locationName, long locationID) {
        return getFileName(locationName, locationID);
    } // getExportFileName

    @Override
    protected String getExportFileContent (String locationName, long locationID) {
        return getInventoryItems(locationID).toString();
    } // getExportFileContent

    @Override
    protected Cursor getDataForExport (final long locationID) {

        long inventoryID = preferencesManager.getCurrentInventoryId();

        Uri uri = InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryID);

        Cursor cursor;
        // LOCATION_EXPORT_ALL queries every location of the current inventory, and any other id
        // queries just that location's row.
        if (locationID == LOCATION_EXPORT_ALL)
            cursor = getContentResolver().query(uri, LOCATION_QUERY_COLUMNS, null, null, null);
        else
            cursor = getContentResolver().query(InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryID, locationID),
                    LOCATION_QUERY_COLUMNS, null, null, null);

        return cursor;

    } // end getDataForExport

    /**
     * Quantity is read by position 1 and quantityType by position 2, so this order must be kept.
     */
    static final String[] INVENTORY_ITEM_QUERY_COLUMNS = {
            "cin",
            "quantity",
            "quantityType",
            "ndc",
            "multiples",
            "upc"
    };

    /**
     * Sanitizes the name, cuts it to 42 characters and pads the id to at least four digits. For
     * example, Walk-in Cooler #2 with id 7 gives INV0007_WalkinCooler2.dat.
     */
    String getFileName (String locationName, long locationID) {

        locationName = getFilteredFileName(locationName);

        // Truncate long location names
        if (locationName.length() > MAX_FILE_NAME_LENGTH)
            locationName = locationName.substring(0, MAX_FILE_NAME_LENGTH);

        String locationIDStr = String.format("%04d", locationID);

        return "INV" + locationIDStr + "_" + locationName + ".dat";

    } // end getFileName

    private String getFilteredFileName (String originalFileName) {

        String allowedFileNamePattern = "[^a-zA-Z0-9]";
        // Removes every character that is not an ASCII letter or digit, so a name made only of
        // symbols gives an empty name part such as INV0012_.dat.
        return originalFileName.replaceAll(allowedFileNamePattern, "");

    } // end getFilteredFileName

    private StringBuilder getInventoryItems(long locationID) {

        long inventoryID = preferencesManager.getCurrentInventoryId();

        Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryID, locationID);
        final StringBuilder dataExported = new StringBuilder("");

        // Rows come oldest first by timeAdded, so lines follow the order in which items were
        // added.
        Cursor cursor = getContentResolver().query(uri, INVENTORY_ITEM_QUERY_COLUMNS, null, null, "timeAdded ASC");
        if (null == cursor) return dataExported;

        if (cursor.getCount() > 0) {

            final int cProductCodeIndex = cursor.getColumnIndex("cin");
            final int cMultIndex = cursor.getColumnIndex("multiples");
            final int cNDCIndex = cursor.getColumnIndex("ndc");
            final int cUPCIndex = cursor.getColumnIndex("upc");

            // The count check guarantees a first row, which lets the do-while read it before
            // advancing.
            cursor.moveToFirst();

            do {

                long mult = cursor.getLong(cMultIndex);
                // The multiples value decides, through getColumnOfProductCode, whether the cin,
                // ndc or upc column supplies the product code.
                int columnUsedForType = getColumnOfProductCode(mult, cProductCodeIndex, cNDCIndex, cUPCIndex);
                String productCode = cursor.getString(columnUsedForType);

                String quantityType = cursor.getString(2);
                float quantity = cursor.getFloat(1);

                dataExported.append(buildInventoryItemString(productCode, quantityType, quantity));

                // Separates lines without leaving a trailing newline after the last item.
                if (!cursor.isLast()) {
                    dataExported.append("\n");
                } // end if

            } while (cursor.moveToNext());

        } // end if

        cursor.close();

        return dataExported;

    } // end getInventoryItems

    private String buildInventoryItemString (String productCode, String quantityType, float quantity) {

        // Locale.US keeps a dot as the decimal separator, so 2.5 becomes 2.50.
        String quantityStr = String.format(Locale.US, "%.2f", quantity);

        // valueOf throws IllegalArgumentException when the stored string is not an exact constant
        // name.
        InventoryQuantityType inventoryQuantityType = InventoryQuantityType.valueOf(quantityType);

        // partial quantities are exported as a whole number
        if (inventoryQuantityType == InventoryQuantityType.PARTIAL) {
            // The cast drops the fraction, so 2.75 is written as 2.
            quantityStr = String.valueOf((int) quantity);
        }

        // Produces one line in the form code,type,quantity, for example 12345,PARTIAL,2.
        return productCode + "," + quantityType + "," + quantityStr;

    } // end buildInventoryItemString

} // end class InventoryFileExportService
