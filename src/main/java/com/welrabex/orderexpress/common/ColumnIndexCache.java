/*
 * Caches Cursor.getColumnIndex results by column name; a cached index, even -1 for a missing
 * column, is reused for any cursor until clear() runs.
 */
package com.welrabex.orderexpress.common;

import android.database.Cursor;
import android.support.v4.util.ArrayMap;

public class ColumnIndexCache
{

	private ArrayMap<String, Integer> mMap = new ArrayMap<String, Integer>();

	public int getColumnIndex(Cursor cursor, String columnName)
	{
		if (!mMap.containsKey(columnName))
		{
			mMap.put(columnName, cursor.getColumnIndex(columnName));
		}
		return mMap.get(columnName);
	}

	public void clear()
	{
		mMap.clear();
	}
}
