/*
 * Builds an email share intent with a fixed subject and HTML instructions, attaches the first
 * exported file named in the broadcast, and opens the system chooser. The path comes from a string
 * array extra. When that array is null or empty, nothing is logged and no chooser appears.
 */
package com.welrabex.orderexpress.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Spanned;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.io.File;

public class InventorySharingBroadcastReceiver extends BroadcastReceiver {

    /**
     * These are public and non-final, so other code can read them or reassign them before a later
     * share.
     */
    public static String SHARE_MESSAGE_SUBJECT = "Order Express Inventory File";
    public static String SHARE_MESSAGE_BODY = "<p>Please complete the following steps to finish your inventory:</p><br/>" +
            "<p>1. Send this file to the email address of your choice</p>" +
            "<p>2. Save attachment to the computer (ex. Desktop, My Documents, etc.)</p>" +
            "<p>3. Import file into Order Express</p>";

    @Override
    public void onReceive(Context context, Intent intent) {
        //common elements of email message
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "mailto:" + "?");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, SHARE_MESSAGE_SUBJECT);
        Spanned htmlBody = Html.fromHtml(SHARE_MESSAGE_BODY);
        emailIntent.putExtra(Intent.EXTRA_TEXT, htmlBody);

        //get the filename and attach the file to the email
        String[] fileNames = intent.getStringArrayExtra("exportFileFullPath");
        if (fileNames != null && fileNames.length > 0) {
            //send logging event
            FlurryWrapper.logEvent("InventorySharing", "Method", "Email");

            // Only the first path is attached; any further paths in the array are ignored.
            String fileName = fileNames[0];
            // FileProvider turns the local path into a content URI that the receiving app can open
            // through the read grant added below.
            Uri uri = FileProvider.getUriForFile(context, ".com.welrabex.orderexpress.provider.GenericFileProvider", new File(fileName));
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            //show "how do you want to share" popup
            Intent chooserIntent = Intent.createChooser(emailIntent, null);
            // A receiver's context is not an activity, so startActivity needs the new-task flag to
            // launch the chooser.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(chooserIntent);
        }
    }
}
