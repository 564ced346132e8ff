/*
 * Contract for deleting rows on a URI and returning the number removed.
 */
package com.welrabex.orderexpress.provider.executor;

import android.net.Uri;

public interface DeleteExecutor {

	int delete(Uri uri, String selection, String[] selectionArgs);
}
