/*
 * Passes a file to FileImportService by starting the service with one intent extra: a string under
 * the FILE_NAME key, or a Uri under the URI key. The service can tell from the key which form it
 * received. Both methods return right away, and the import itself runs in the service.
 */
package com.welrabex.orderexpress.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welrabex.orderexpress.service.FileImportService;

public class FileImporter {
    private Context context;

    public FileImporter(Context context) {
        this.context = context;
    }

    public void importFile(String stringifiedFile) {
        final Intent launchIntent = new Intent(context, FileImportService.class);
        launchIntent.putExtra("com.welrabex.orderexpress.service.FILE_NAME", stringifiedFile);
        context.startService(launchIntent);
    }

    public void importFile(Uri uri) {
        final Intent launchIntent = new Intent(context, FileImportService.class);
        launchIntent.putExtra("com.welrabex.orderexpress.service.URI", uri);
        context.startService(launchIntent);
    }
}
