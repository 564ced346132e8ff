/*
 * Contract for handling a batch insert on a URI and returning a count.
 */
package com.welrabex.orderexpress.provider.executor;

import android.content.ContentValues;
import android.net.Uri;

public interface BulkInsertExecutor {

	int bulkInsert(Uri uri, ContentValues[] contentValues);
}
