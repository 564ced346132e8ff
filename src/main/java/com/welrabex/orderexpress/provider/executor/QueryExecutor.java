/*
 * Contract for running a query on a URI and returning a cursor of results.
 */
package com.welrabex.orderexpress.provider.executor;

import android.database.Cursor;
import android.net.Uri;

public interface QueryExecutor {

	Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
}
