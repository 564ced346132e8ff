/*
 * Shares several exported order files in one email. Every path in the broadcast's array becomes a
 * FileProvider content URI in the stream list of a multi-send intent. The method then logs an
 * event and opens the system chooser. Its subject and body text match the single-order share.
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

public class OrdersSharingBroadcastReceiver extends BroadcastReceiver {

    public static String SHARE_MESSAGE_SUBJECT = "Order Express Order File";
    public static String SHARE_MESSAGE_BODY = "<p>Please complete the following steps to finish your order:</p><br/>" +
                                                  "<p>1. Send this file to the email address of your choice</p>" +
                                                  "<p>2. Save attachment to the computer (ex. Desktop, My Documents, etc.)</p>" +
                                                    "<p>3. Import file into Order Express</p>";

    @Override
    public void onReceive(Context context, Intent intent){
        //common elements of email message
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "mailto:" + "?");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, SHARE_MESSAGE_SUBJECT);
        Spanned htmlBody = Html.fromHtml(SHARE_MESSAGE_BODY);
        emailIntent.putExtra(Intent.EXTRA_TEXT, htmlBody);

        //get the filenames and attach them to the email
        String[] fileNames = intent.getStringArrayExtra("exportFileFullPath");
        // URIs are built before the event is logged, so if FileProvider rejects a path the method
        // stops before any logging or chooser.
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getFullFileUris(context, fileNames));

        //send logging event
        FlurryWrapper.logEvent("MultipleOrderSharing","Method","Email");

        //show "how do you want to share" popup
        Intent chooserIntent = Intent.createChooser(emailIntent, null);
        // The receiver's context is not an activity, so the new-task flag is needed for
        // startActivity.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    /**
     * Converts each path, in order, into a content URI under the shared FileProvider authority,
     * giving one URI per path.
     */
    protected ArrayList<Uri> getFullFileUris(Context context, String[] fileNames){
        ArrayList<Uri> result  = new ArrayList<>();
        for (String fileName : fileNames) {
            result.add(FileProvider.getUriForFile(context, ".com.welrabex.orderexpress.provider.GenericFileProvider", new File(fileName)));
        }

        return result;
    }

}
