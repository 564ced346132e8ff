/*
 * Shares one exported order file by email. It builds a send intent with a fixed subject and HTML
 * instructions, logs the sharing event, attaches the first path from the broadcast as a content
 * URI and opens the chooser. The event is logged before the array is checked, so it is recorded
 * even when an empty array means no file is attached and no chooser is shown.
 */
package com.welrabex.orderexpress.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.io.File;

public class OrderSharingBroadcastReceiver extends BroadcastReceiver {

    /**
     * These are public and non-final, so other code can read them or reassign them before a later
     * share.
     */
    public static String SHARE_MESSAGE_SUBJECT = "Order Express Order File";
    public static String SHARE_MESSAGE_BODY = "<p>Please complete the following steps to finish your order:</p><br/>" +
                                                  "<p>1. Send this file to the email address of your choice</p>" +
                                                  "<p>2. Save attachment to the computer (ex. Desktop, My Documents, etc.)</p>" +
                                                    "<p>3. Import file into Order Express</p>";

    @Override
    public void onReceive(Context context, Intent intent){
        //common elements of email message
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "mailto:" + "?");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, SHARE_MESSAGE_SUBJECT);
        Spanned htmlBody = Html.fromHtml(SHARE_MESSAGE_BODY);
        emailIntent.putExtra(Intent.EXTRA_TEXT, htmlBody);

        //send logging event
        FlurryWrapper.logEvent("OrderSharing","Method","Email");

        //get the filename and attach the first file to the email
        String[] fileNames = intent.getStringArrayExtra("exportFileFullPath");
        // An empty array sends nothing, and only the first path is ever attached.
        if(fileNames.length > 0){
            String fileName = fileNames[0];
            Uri uri = FileProvider.getUriForFile(context, ".com.welrabex.orderexpress.provider.GenericFileProvider", new File(fileName));
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // grant read access to the attached file
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            //show "how do you want to share" popup
            Intent chooserIntent = Intent.createChooser(emailIntent, null);
            // The receiver's context is not an activity, so the chooser must start in a new task.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant goes on the chooser as well as the inner intent, so the app picked in
            // the chooser can open the attached URI.
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.d("Permission", "Granted");
            context.startActivity(chooserIntent);
        }
    }

}
