package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;

public abstract class BaseFileExportService extends IntentService {

    /**
     * All extends classes need to call this constructor.
     * @param name Used to name the worker thread, important only for debugging
     * @param subFolderName - name of the sub folder for where export files should be placed or currently stored.
     */
    public BaseFileExportService(String name, String subFolderName) {
        super(name);
        this.destinationFolder = subFolderName;
    }

    public static final String EXPORT_FILE_RESULT_ACTION = "exportFileResultAction";

    public static final String EXPORT_ENTITY_ID = "exportEntityID";
    public static final String EXPORT_INVENTORY_ID = "exportInventoryID";

    public static final String EXPORT_FILE_NAME_KEY = "exportFile";
    public static final String EXPORT_FILE_EXPORTED_KEY = "exportFileExported";
    public static final String EXPORT_FILE_EXISTS_KEY = "fileExistsInExportFolder";
    public static final String EXPORT_FILE_FULL_PATH_KEY = "exportFileFullPath";


    String destinationFolder;

    // Fields
    FileManager fileManager;

    /**
     * Get the expected export file name represented by the given entity name and id.
     * @param entityName Name of the entity.
     * @param entityId Id of the entity.
     * @return Export file name.
     */
    protected abstract String getExportFileName(String entityName, long entityId);

    /**
     * Get the export file content represented by the given entity name and id.
     * @param entityName Name of the entity.
     * @param entityId Id of the entity.
     * @return Export file content.
     */
    protected abstract String getExportFileContent(String entityName, long entityId);

    /**
     * Get the data to export with the given ID entity if it exists
     * @param entityID
     * @return the Cursor with information for export
     */
    protected abstract Cursor getDataForExport(long entityID);

    @Override
    public void onCreate() {
        super.onCreate();
        if (this.fileManager == null) {
            this.fileManager = new FileManager(destinationFolder);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {

        /* -----------------------#1#-----------------------+
         | Get entity ID
         +------------------------------------------------*/
        long entityId;

        // Retrieve the entity Information
        entityId = intent.getLongExtra(EXPORT_ENTITY_ID, -1);

        // A missing extra gives an id of -1, which is passed to the subclass as is.
        Cursor cursor = getDataForExport(entityId);

        // The cursor must be non-null and column 1 must hold the place name; an empty cursor
        // leaves it unpositioned, so getString would fail.
        cursor.moveToFirst();
        // 1: placeName
        String placeName = cursor.getString(1);

        /* -----------------------#2#-----------------------+
         | Create result intent.
         +------------------------------------------------*/
        // Create the result intent.
        Intent resultIntent = new Intent(getExportResultAction());
        // All the incoming extras are copied so receivers can match the result to their request.
        resultIntent.putExtras(intent);

        // Get the export file name and write result.
        String exportFile = getExportFileName(placeName, entityId);
        resultIntent.putExtra(EXPORT_FILE_NAME_KEY, exportFile);

        String fileContent = getExportFileContent(placeName, entityId);

        // The existence check must run before writeFile, so it reports whether a file was there
        // beforehand.
        boolean fileExportAlreadyExists = fileManager.fileExistsInExportFolder(exportFile);
        resultIntent.putExtra(EXPORT_FILE_EXISTS_KEY, fileExportAlreadyExists);



        // Write file
        String fullPath = fileManager.writeFile(fileContent, exportFile);

        // A null path from writeFile means the write failed.
        resultIntent.putExtra(EXPORT_FILE_EXPORTED_KEY, fullPath != null);
        resultIntent.putExtra(EXPORT_FILE_FULL_PATH_KEY, fullPath);

        //Notify the media scanner that the file has been updated or created
        FileManager.notifyMediaScannerOfFileUpdate(this, fullPath);

        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }

    /**
     * Get the column to read for product code for an entity.
     *
     * @param productCodeType the product code type
     * @param columnCin the cin column
     * @param columnUpc the upc column
     * @param columnNdc the ndc column
     * @return the column index
     */
    protected static int getColumnOfProductCode(long productCodeType, int columnCin, int columnUpc, int columnNdc) {
        // Codes 0, 1 and 2 select CIN, UPC and NDC; any other value falls back to NDC.
        if (productCodeType == 0L) {
            return columnCin;
        }
        else if (productCodeType == 1L) {
            return columnUpc;
        }
        else if (productCodeType == 2L) {
            return columnNdc;
        }
        else {
            // default
            return columnNdc;
        }
    }

    /**
     * Gets the default result action for this class
     * @return the export result action
     */
    protected String getExportResultAction() {
        return EXPORT_FILE_RESULT_ACTION;
    }
}
