/*
 * Turns a file-deletion result broadcast into a long toast that reports how many files were
 * deleted and how many could not be.
 */
package com.welrabex.orderexpress.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrabex.orderexpress.common.ToastHelper;

import java.util.ArrayList;

public class DeleteFileBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent){

        //get the action from the intent
        String action = intent.getAction();

        // Only the deletion-result action is handled; any other action shows nothing.
        if(action.equals("deleteFileResultAction")){

            //get the deleted file list
            ArrayList<String> deletedFileList = intent.getStringArrayListExtra("deletedFileNameKey");

            //get the files that couldn't be deleted
            ArrayList<String> notDeletedFileListKey = intent.getStringArrayListExtra("deletedFileStatusKey");

            // For example, 3 deleted and 1 kept gives "3 files deleted. 1 files could not be
            // deleted."; when nothing was kept, the second part adds only a space.
            String deletionText = deletedFileList.isEmpty() ? "No files deleted." : deletedFileList.size() + " files deleted.";
            deletionText += " " + (notDeletedFileListKey.isEmpty() ? "" : notDeletedFileListKey.size() + " files could not be deleted.");
            ToastHelper.performLongToast(context, deletionText);
        }

    }

}
