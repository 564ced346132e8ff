/*
 * Thin helpers over plain Android SQLite that open the helper's database for each call, plus
 * utilities that subclasses use to join selections and read result codes.
 */
package com.welrabex.orderexpress.provider.executor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseExecutor {

	private SQLiteOpenHelper dbHelper;

	public BaseExecutor(SQLiteOpenHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	protected long insert(String table, ContentValues values) {
		return dbHelper.getWritableDatabase().insert(table, null, values);
	}

	protected int delete(String table, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);
	}

	protected int update(String table, ContentValues values, String selection, String[]
			selectionArgs) {
		return dbHelper.getWritableDatabase().update(table, values, selection, selectionArgs);
	}

	protected Cursor query(String table, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return dbHelper.getReadableDatabase().query(table, projection, selection, selectionArgs, null,
				null, sortOrder);
	}

	/**
	 * Wrapping both parts in parentheses keeps an OR inside either part from binding across the
	 * join. For example, "a = ?" and "b = ?" give "(a = ?) and (b = ?)". A blank selection returns
	 * the extra part as it is, which may be null, and a blank extra part leaves the selection
	 * unchanged.
	 */
	protected String addSelectionArgumentsWithAND(String selection, String extraSelectionOperation) {
		if (selection == null || selection.trim().isEmpty()) {
			selection = extraSelectionOperation;
		}
		else if (extraSelectionOperation != null && !extraSelectionOperation.trim().isEmpty()) {
			selection = "(" + selection + ") and (" + extraSelectionOperation + ")";
		}
		return selection;
	}

	protected boolean insertFailed(long insertID) {
		// SQLite insert returns -1 when no row was inserted.
		return insertID == -1;
	}

	protected boolean updateFailed(int updateRecordCount) {
		// An update that matches no rows is treated as a failure.
		return updateRecordCount == 0;
	}
}
