/*
 * Deletes receiving files selected by the intent action and broadcasts the paths that were deleted
 * and those that failed. The action chooses the candidates. Export files are listed from the
 * receiving export folder, and import files are found by a recursive scan of the base folder that
 * skips the export folders. The all-files action uses both sources. Each candidate is checked
 * again against the import or export name pattern before deletion, so only files matching a
 * pattern are removed.
 */
package com.welrabex.orderexpress.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReceivingFileDeleteService extends BaseFileDeleteService {

    public static final String RECEIVING_FILE_PATH = BASE_FILE_PATH + "/Export_Receiving/";
    public static final String RECEIVING_IMPORT_FILE_NAME_PREFIX = "receivingdata";
    public static final String RECEIVING_EXPORT_FILE_NAME_PREFIX = "Received_";

    public static final String RECEIVING_NONE_SELECTED = "receivingNone";
    public static final String RECEIVING_ALL_FILES = "receivingAllFiles";
    public static final String RECEIVING_IMPORT_FILES = "receivingImportFiles";
    public static final String RECEIVING_EXPORT_FILES = "receivingExportFiles";

    /**
     * A null context is ignored and no service starts.
     */
    public static void startReceivingFileDeleteService(Context context, String deleteAction) {
        if (context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ReceivingFileDeleteService.class);
        intent.setAction(deleteAction);
        context.startService(intent);
    }

    public ReceivingFileDeleteService() {
        super("ReceivingFileDeleteService", "Export_Receiving");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Intent result = new Intent("deleteFileResultAction");
        String deleteAction = intent.getAction();

        // A null or empty action takes the else branch. The none action and any unknown action
        // enter this branch but match no source, so both broadcast empty lists.
        if (!TextUtils.isEmpty(deleteAction) || RECEIVING_NONE_SELECTED.equals(deleteAction)) {
            ArrayList<String> deletedFileNamesList = new ArrayList<>();
            ArrayList<String> deleteFileStatusList = new ArrayList<>();
            List<String> fileNames = new ArrayList<>();

            if (deleteAction.equals(RECEIVING_EXPORT_FILES) || deleteAction.equals(RECEIVING_ALL_FILES)) {
                fileNames.addAll(fileManager.findFiles(RECEIVING_FILE_PATH));
            }

            if (deleteAction.equals(RECEIVING_IMPORT_FILES) || deleteAction.equals(RECEIVING_ALL_FILES)) {
                List<String> received_data_import_files = getListFiles(new File(BASE_FILE_PATH), RECEIVING_IMPORT_FILE_NAME_PREFIX);
                fileNames.addAll(received_data_import_files);
            }

            for (Iterator<String> it = fileNames.iterator(); it.hasNext(); ) {
                String fileName = it.next();
                String name = new File(fileName).getName().toLowerCase();

                // A file is kept if its lower-cased name starts with "receivingdata" and ends in
                // .txt or .cah, or if its full path starts with the export folder plus "Received_"
                // and ends in .cah, with case respected. For example,
                // ".../Export_Receiving/Received_Monday3_05.cah" is deleted, while
                // ".../Export_Receiving/notes.cah" is skipped.
                if ((!(name.startsWith(RECEIVING_IMPORT_FILE_NAME_PREFIX) && (name.endsWith(".txt") || name.endsWith(".cah"))))
                        && (!(fileName.startsWith(RECEIVING_FILE_PATH + RECEIVING_EXPORT_FILE_NAME_PREFIX) && fileName.endsWith(".cah")))) {
                    it.remove();
                    continue;
                }

                // Paths whose delete returns false go to the status list, so receivers can tell
                // deleted files from ones left in place.
                boolean result_data = (new File(fileName)).delete();
                if (result_data) {
                    deletedFileNamesList.add(fileName);
                } else {
                    deleteFileStatusList.add(fileName);
                }
            }
            result.putStringArrayListExtra("deletedFileNameKey", deletedFileNamesList);
            result.putStringArrayListExtra("deletedFileStatusKey", deleteFileStatusList);

        } else {
            result.putStringArrayListExtra("deletedFileNameKey", new ArrayList<String>());
            result.putStringArrayListExtra("deletedFileStatusKey", new ArrayList<String>());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Returns absolute paths, or an empty list when the directory is null or cannot be listed. It
     * recurses into subfolders other than the three export folders and matches the prefix
     * case-insensitively, with a .cah or .txt ending.
     */
    private List<String> getListFiles(File directory, String fileNamePrefix) {
        List<String> fileNames = new ArrayList<>();

        if (directory == null) {
            return fileNames;
        }

        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    if (file.isDirectory() && (!file.getName().equals("Export_Receiving"))
                            && (!file.getName().equals("Export_Order"))
                            && (!file.getName().equals("Export_Inventory"))) {
                        fileNames.addAll(getListFiles(file, fileNamePrefix));
                    } else {
                        String name = file.getName().toLowerCase();
                        if (name.startsWith(fileNamePrefix.toLowerCase())
                                && (name.endsWith(".cah") || name.endsWith(".txt"))) {
                            fileNames.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
        return fileNames;
    }
}
