/*
 * Shares every exported file named in the broadcast in one multi-attachment email, with a fixed
 * subject and HTML instructions. It logs a sharing event, converts each path to a content URI with
 * getFullFileUris, and opens the system chooser. The event is logged before the paths are read.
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
import java.util.ArrayList;

public class LocationsSharingBroadcastReceiver extends BroadcastReceiver {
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
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "mailto:" + "?");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, SHARE_MESSAGE_SUBJECT);
        Spanned htmlBody = Html.fromHtml(SHARE_MESSAGE_BODY);
        emailIntent.putExtra(Intent.EXTRA_TEXT, htmlBody);

        //send logging event
        FlurryWrapper.logEvent("LocationSharing", "Method", "Email");

        //get the filenames and attach them to the email
        String[] fileNames = intent.getStringArrayExtra("exportFileFullPath");
        // ACTION_SEND_MULTIPLE takes EXTRA_STREAM as a list of URIs, so the array is converted to
        // an ArrayList rather than set as one value.
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getFullFileUris(context, fileNames));

        //show "how do you want to share" popup
        Intent chooserIntent = Intent.createChooser(emailIntent, null);
        // The receiver's context is not an activity, so the new-task flag is required to start the
        // chooser.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    /**
     * Maps each path, in array order, to a FileProvider content URI under the shared authority.
     * For example, two paths yield a two-element list in the same order.
     */
    protected ArrayList<Uri> getFullFileUris(Context context, String[] fileNames) {
        ArrayList<Uri> result = new ArrayList<>();
        for (String fileName : fileNames) {
            result.add(FileProvider.getUriForFile(context, ".com.welrabex.orderexpress.provider.GenericFileProvider", new File(fileName)));
        }

        return result;
    }
}
