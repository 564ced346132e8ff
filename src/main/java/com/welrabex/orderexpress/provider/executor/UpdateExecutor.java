/*
 * Contract for updating rows on a URI and returning the number of rows changed.
 */
package com.welrabex.orderexpress.provider.executor;

import android.content.ContentValues;
import android.net.Uri;

public interface UpdateExecutor {

	int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
