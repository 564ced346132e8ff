/*
 * Schema helpers for plain Android SQLite and SQLCipher databases, with most operations offered in
 * both variants. Column checks read a table's column names from an empty result set. The migration
 * methods rebuild a table: the table named by tempTableName, which holds the existing rows,
 * replaces currentTableName, createStatement builds the new table, the rows are copied over and
 * the intermediate table is dropped. The encrypted migration also returns a map from each row's
 * old _ID to its new one, matched by keyColumnName, which replaceLongValuedKeysWithNewOnes can use
 * to rewrite a column holding those _IDs.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.util.HashMap;
import java.util.Map;

public class DatabaseUtil
{
	/**
	 * Reports whether columnName is a column of tableName. A null db or empty names throw
	 * IllegalStateException naming each one at fault, e.g. "db, columnName is null or empty", and
	 * a closed db throws as well.
	 */
	public static boolean doesColumnExist(SQLiteDatabase db, String tableName, String columnName) throws IllegalStateException
	{
		if (db == null //
			|| TextUtils.isEmpty(tableName) //
			|| TextUtils.isEmpty(columnName))
		{
			// list every missing argument, comma separated
			String missing = db == null ? "db" : "";
			if (TextUtils.isEmpty(tableName))
			{
				missing += (TextUtils.isEmpty(missing) ? "" : ", ") + "tableName";
			}
			if (TextUtils.isEmpty(columnName))
			{
				missing += (TextUtils.isEmpty(missing) ? "" : ", ") + "columnName";
			}
			throw new IllegalStateException(missing + " is null or empty");
		}
		else if (!db.isOpen())
		{
			throw new IllegalStateException("database not open");
		}

		// LIMIT 0 returns no rows but the cursor still carries the table's column names; a missing
		// table makes rawQuery throw.
		Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
		int index = cursor.getColumnIndex(columnName);

		cursor.close();

		// getColumnIndex gives -1 when the name is absent.
		return index != -1;
	}

	/**
	 * Same check as doesColumnExist, run on a SQLCipher database.
	 */
	public static boolean doesColumnExistEncrypted(net.sqlcipher.database.SQLiteDatabase db, String tableName, String columnName)
		throws IllegalStateException
	{
		if (db == null //
			|| TextUtils.isEmpty(tableName) //
			|| TextUtils.isEmpty(columnName))
		{
			// list every missing argument, comma separated
			String missing = db == null ? "db" : "";
			if (TextUtils.isEmpty(tableName))
			{
				missing += (TextUtils.isEmpty(missing) ? "" : ", ") + "tableName";
			}
			if (TextUtils.isEmpty(columnName))
			{
				missing += (TextUtils.isEmpty(missing) ? "" : ", ") + "columnName";
			}
			throw new IllegalStateException(missing + " is null or empty");
		}
		else if (!db.isOpen())
		{
			throw new IllegalStateException("database not open");
		}

		Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
		int index = cursor.getColumnIndex(columnName);

		cursor.close();

		return index != -1;
	}

	protected static void dropTable(SQLiteDatabase db, String tableName)
	{
		// IF EXISTS turns dropping an absent table into a no-op, which the migrations rely on when
		// they drop a name just freed by a rename.
		execSql(db, "DROP TABLE IF EXISTS " + tableName);
	}

	protected static void dropTableEncrypted(net.sqlcipher.database.SQLiteDatabase db, String tableName)
	{
		execSqlEncrypted(db, "DROP TABLE IF EXISTS " + tableName);
	}

	protected static void execSql(SQLiteDatabase db, String sql)
	{
		db.execSQL(sql);
	}

	protected static void execSqlEncrypted(net.sqlcipher.database.SQLiteDatabase db, String sql)
	{
		db.execSQL(sql);
	}

	protected static void renameTable(SQLiteDatabase db, String currentTableName, String newTableName)
	{
		execSql(db, "ALTER TABLE " + currentTableName + " RENAME TO " + newTableName);
	}

	protected static void renameTableEncrypted(net.sqlcipher.database.SQLiteDatabase db, String currentTableName, String newTableName)
	{
		execSqlEncrypted(db, "ALTER TABLE " + currentTableName + " RENAME TO " + newTableName);
	}

	/**
	 * After this runs, the migrated rows live in tempTableName, not currentTableName.
	 */
	public static Map<Long, Long> performRenameTableRecreateMigrationEncrypted(net.sqlcipher.database.SQLiteDatabase db,
		@NonNull String currentTableName, @NonNull String tempTableName, @NonNull String createStatement,
		@NonNull String[] currentColumns, @NonNull String[] tempColumns, @NonNull String keyColumnName, String dbName)
	{
		Map<Long, Long> oldKeyToNewKeyMap = new HashMap<Long, Long>();
		try
		{
			// Each map links keyColumnName values to _ID, before and after the copy; a key
			// repeated across rows keeps only the last _ID read.
			Map<String, Long> keyToPrimaryKeyMap = new HashMap<String, Long>(), newKeyToPrimaryKeyMap = new HashMap<String, Long>();
			if (!TextUtils.isEmpty(keyColumnName))
			{
				// This reads tempTableName before the rename, since that table holds the rows
				// being migrated.
				Cursor cursor = db.query(tempTableName, new String[] {"_ID", keyColumnName}, null, null, null, null, null);
				if (cursor != null)
				{
					while (cursor.moveToNext())
					{
						keyToPrimaryKeyMap.put(cursor.getString(1), cursor.getLong(0));
					}

					cursor.close();
				}
			}

			dropTableEncrypted(db, currentTableName);
			renameTableEncrypted(db, tempTableName, currentTableName);
			// After the rename no table has tempTableName, so this drop normally does nothing and
			// leaves the name free for createStatement.
			dropTableEncrypted(db, tempTableName);

			// createStatement must create a table named tempTableName, because the INSERT below
			// targets that name.
			db.execSQL(createStatement);

			// we dropped the current table and renamed the temp table to be the current table.
			// now will copy from the current table (which is really the temp table) to the newly created table.
			db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s from %s", tempTableName, TextUtils.join(",", tempColumns),
				TextUtils.join(",", currentColumns), currentTableName));

			// This drops the old copy, so the migrated rows now exist only in tempTableName.
			dropTableEncrypted(db, currentTableName);

			if (!TextUtils.isEmpty(keyColumnName))
			{
				Cursor cursor = db.query(tempTableName, new String[] {"_ID", keyColumnName}, null, null, null, null, null);
				if (cursor != null)
				{
					while (cursor.moveToNext())
					{
						newKeyToPrimaryKeyMap.put(cursor.getString(1), cursor.getLong(0));
					}

					cursor.close();
				}

				// Example: a row with _ID 5 and key "A" that is copied to _ID 1 yields the entry
				// 5→1; keys not found after the copy get no entry.
				for (Map.Entry<String, Long> entry : keyToPrimaryKeyMap.entrySet())
				{
					String key = entry.getKey();
					if (newKeyToPrimaryKeyMap.containsKey(key))
					{
						oldKeyToNewKeyMap.put(entry.getValue(), newKeyToPrimaryKeyMap.get(key));
					}
				}
			}

			Log.d("EncryptedDbUpdater", dbName + " upgrade successful");
		}
		catch (Exception e)
		{
			Log.e("EncryptedDbUpdater", e.getMessage(), e);
			FlurryWrapper.logEventOneParameter(TextUtils.isEmpty(dbName) ? "EncryptedDbUpdater" : dbName, "Failure", e.getMessage());
			// The exception is rethrown after logging and reporting, so the caller's upgrade still
			// fails.
			throw e;
		}

		return oldKeyToNewKeyMap;
	}

	/**
	 * Rewrites keyColumnName in currentTableName from old to new values, e.g. an entry 5→1 turns
	 * each 5 in that column into 1. An empty column name or a null or empty map returns at once.
	 */
	public static void replaceLongValuedKeysWithNewOnes(SQLiteDatabase db, @NonNull String currentTableName,
		String keyColumnName, Map<Long, Long> keyToPrimaryKeyMap, String dbName)
	{
		if (TextUtils.isEmpty(keyColumnName) || keyToPrimaryKeyMap == null || keyToPrimaryKeyMap.isEmpty())
		{
			return;
		}

		try
		{
			// Updates are gathered per row _ID and applied only after the cursor is closed. Every
			// lookup uses values read before any write, so chained entries such as 1→2 and 2→3
			// change a 1 into 2, not 3.
			Map<Long, ContentValues> updateMap = new HashMap<Long, ContentValues>();

			Cursor cursor = db.query(currentTableName, new String[] {"_ID", keyColumnName}, null, null, null, null, null);
			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					// getLong reads the column as a number, so this fits integer key columns.
					Long oldKey = cursor.getLong(1);
					if (keyToPrimaryKeyMap.containsKey(oldKey))
					{
						long primaryKey = cursor.getLong(0);
						ContentValues cv = new ContentValues();
						cv.put(keyColumnName, keyToPrimaryKeyMap.get(oldKey));
						updateMap.put(primaryKey, cv);
					}
				}

				cursor.close();
			}

			for (Map.Entry<Long, ContentValues> updateEntry : updateMap.entrySet())
			{
				// The row's _ID is bound as a string selection argument.
				db.update(currentTableName, updateEntry.getValue(), "_ID = ?", new String[] {updateEntry.getKey() + ""});
			}

			Log.d("EncryptedDbUpdater", dbName + " upgrade successful");
		}
		catch (Exception e)
		{
			Log.e("EncryptedDbUpdater", e.getMessage(), e);
			FlurryWrapper.logEventOneParameter(TextUtils.isEmpty(dbName) ? "EncryptedDbUpdater" : dbName, "Failure", e.getMessage());
			throw e;
		}
	}

	/**
	 * Follows the same drop, rename, recreate and copy sequence as the encrypted variant, but
	 * tracks no keys; the data ends in tempTableName.
	 */
	public static void performRenameTableRecreateMigration(SQLiteDatabase db, @NonNull String currentTableName,
		@NonNull String tempTableName, @NonNull String createStatement, @NonNull String[] currentColumns, @NonNull String[] tempColumns,
		String dbName)
	{
		try
		{
			dropTable(db, currentTableName);
			renameTable(db, tempTableName, currentTableName);
			dropTable(db, tempTableName);

			db.execSQL(createStatement);

			// we dropped the current table and renamed the temp table to be the current table.
			// now will copy from the current table (which is really the temp table) to the newly created table.
			db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s from %s", tempTableName, TextUtils.join(",", tempColumns),
				TextUtils.join(",", currentColumns), currentTableName));

			dropTable(db, currentTableName);

			Log.d("DbUpdater", "upgrade successful");
		}
		catch (Exception e)
		{
			Log.e("DbUpdater", e.getMessage(), e);
			// If dbName is empty, the failure event is reported under "DbUpdater".
			FlurryWrapper.logEventOneParameter(TextUtils.isEmpty(dbName) ? "DbUpdater" : dbName, "Failure", e.getMessage());
			throw e;
		}
	}
}
