/*
 * Contract for inserting one row on a URI and returning its URI.
 */
package com.welrabex.orderexpress.provider.executor;

import android.content.ContentValues;
import android.net.Uri;

public interface InsertExecutor {
	Uri insert(Uri uri, ContentValues values);
}
