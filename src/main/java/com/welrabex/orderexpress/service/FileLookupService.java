/*
 * Scans the external storage root through FileManager.findFiles and broadcasts the resulting paths
 * locally as a string list. Paths under the app's Export_Receiving, Export_Order and
 * Export_Inventory folders and under Android/data are removed first.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileLookupService extends IntentService {

    /**
     * Each prefix is wrapped in separators so only whole directory names match; /Export_Order/
     * does not match a path under /Export_Orders/.
     */
    public static final String filepathDelimiter = File.separator;
    public static final String RECEIVING_EXPORT_DIRECTORY = filepathDelimiter + "Export_Receiving" + filepathDelimiter;
    public static final String ORDER_EXPORT_DIRECTORY = filepathDelimiter + "Export_Order" + filepathDelimiter;
    public static final String INVENTORY_EXPORT_DIRECTORY = filepathDelimiter + "Export_Inventory" + filepathDelimiter;
    public static final String EXTERNAL_APP_DIRECTORY = filepathDelimiter + "Android" + filepathDelimiter + "data" + filepathDelimiter;

    FileManager fileManager;
    private String importedDirectoryPath;

    public static final String FILE_LOOKUP_RESULT_ACTION = "com.welrabex.orderexpress.service.FILE_LOOKUP_RESULT";
    public static final String FILE_LIST_KEY = "com.welrabex.orderexpress.service.FILE_LIST";

    public FileLookupService() {
        super("TheFileLookupService");
        // The scan root is captured once, when the service is constructed.
        importedDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only findFiles is used here, so the folder name given to FileManager plays no part in
        // the lookup.
        if (fileManager == null)
            fileManager = new FileManager("dummyFolder");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<String> foundFiles = findImportFiles();

        Intent resultIntent = new Intent(FILE_LOOKUP_RESULT_ACTION);
        // The cast holds because findImportFiles always builds an ArrayList.
        resultIntent.putStringArrayListExtra(FILE_LIST_KEY, (ArrayList<String>) foundFiles);
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }

    List<String> findImportFiles() {
        List<String> allFoundFiles = fileManager.findFiles(importedDirectoryPath);
        List<String> foundFiles = new ArrayList();

        for (String file : allFoundFiles) {
            if(checkIfFilePathNotWithinExcludedDirectories(file)) {
                foundFiles.add(file);
            }
        }
        return foundFiles;
    }

    /**
     * Returns true only when the path lies outside all four excluded prefixes. For example, with
     * root /storage/emulated/0, the path /storage/emulated/0/Export_Receiving/a.json returns
     * false.
     */
    protected boolean checkIfFilePathNotWithinExcludedDirectories(String file){

        return !(file.startsWith(Environment.getExternalStorageDirectory() + RECEIVING_EXPORT_DIRECTORY) ||
                 file.startsWith(Environment.getExternalStorageDirectory() + ORDER_EXPORT_DIRECTORY) ||
                 file.startsWith(Environment.getExternalStorageDirectory() + INVENTORY_EXPORT_DIRECTORY) ||
                 file.startsWith(Environment.getExternalStorageDirectory() + EXTERNAL_APP_DIRECTORY));

    }
}
