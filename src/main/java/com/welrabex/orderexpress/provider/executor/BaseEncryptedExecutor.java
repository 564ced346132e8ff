/*
 * Base helpers for executors over an SQLCipher database. Each method opens the database through
 * the given helper with the key from EncryptedDBKeyWrapper, fetched again on every call, and
 * delegates to the matching SQLCipher call. bulkInsert performs insert-or-update for a batch
 * inside one transaction.
 */
package com.welrabex.orderexpress.provider.executor;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.wrapper.EncryptedDBKeyWrapper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class BaseEncryptedExecutor {

	private SQLiteOpenHelper dbHelper;

	public BaseEncryptedExecutor(SQLiteOpenHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	protected long insert(String table, ContentValues values) {
		return dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey()).insert
				(table, null, values);
	}

	protected int delete(String table, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey()).delete
				(table, selection, selectionArgs);
	}

	protected int update(String table, ContentValues values, String selection, String[]
			selectionArgs) {
		return dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey()).update(table,
				values, selection, selectionArgs);
	}

	protected Cursor query(String table, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return dbHelper.getReadableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey()).query(table,
				projection, selection, selectionArgs, null, null, sortOrder);
	}

	protected Cursor rawQuery(String sql, String[] selectionArgs) {
		return dbHelper.getReadableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey()).rawQuery(sql,
				selectionArgs);
	}

	/**
	 * contentValues and containerIDs are aligned by index: containerIDs[i] fills the single
	 * placeholder in whereClause for contentValues[i]. An insert blocked by a constraint returns
	 * -1 under CONFLICT_IGNORE and falls through to an update with the same values. The return
	 * value is the array length, so 3 values return 3 whatever was written.
	 */
	protected int bulkInsert(@NonNull String tableName, @NonNull ContentValues[] contentValues, String whereClause,
			@NonNull String[] containerIDs) {
		SQLiteDatabase database = dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
		try {
			database.beginTransaction();
			for (int i = 0; i < contentValues.length; i++) {
				ContentValues containerValue = contentValues[i];
				long result = database.insertWithOnConflict(tableName, null, containerValue,
						SQLiteDatabase.CONFLICT_IGNORE);
				if (result != -1) {
					continue;
				}
				// Row already exists: update it instead
				long updateResult = database.update(tableName, containerValue, whereClause, new
						String[] { containerIDs[i] });
			}
			// Any exception in the loop skips this call, so endTransaction rolls back the whole
			// batch.
			database.setTransactionSuccessful();
		}
		finally {
			database.endTransaction();
		}
		return contentValues.length;
	}

}
