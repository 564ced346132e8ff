package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.os.Environment;

import com.welrabex.orderexpress.common.FileManager;

/**
 * BaseFileDelete
 *
 * Base class for file delete services.
 */

public abstract class BaseFileDeleteService extends IntentService {


    /**
     * All extends classes need to call this constructor.
     * @param name Used to name the worker thread, important only for debugging.
     * @param subFolderName - name of the sub folder for where export files should be placed or currently stored.
     */
    public BaseFileDeleteService(String name, String subFolderName) {
        super(name);
        // The folder must be set before onCreate, which uses it to build the FileManager.
        this.destinationFolder = subFolderName;
    }

    public static final String DELETE_FILE_RESULT_ACTION = "deleteFileResultAction";

    public static final String DELETE_ENTITY_ID = "deleteEntityId";

    /**
     * A key for the boolean to return when checking if a file was deleted represented by the expected CSV file name
     */
    public static final String DELETED_FILE_NAME_KEY = "deletedFileNameKey";
    public static final String NOT_DELETED_FILE_NAME_KEY = "deletedFileStatusKey";

    public static final String BASE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    String destinationFolder;

    // Fields
    FileManager fileManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // A fileManager that is already assigned is kept, and one is only created here when it is
        // still null.
        if (this.fileManager == null) {
            this.fileManager = new FileManager(destinationFolder);
        }
    }
}
