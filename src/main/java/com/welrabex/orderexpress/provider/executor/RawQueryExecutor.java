/*
 * Contract for running raw SQL for a URI and returning a cursor.
 */
package com.welrabex.orderexpress.provider.executor;

import android.database.Cursor;
import android.net.Uri;

public interface RawQueryExecutor {

	Cursor rawQuery(Uri uri, String sql, String[] selectionArgs);
}
