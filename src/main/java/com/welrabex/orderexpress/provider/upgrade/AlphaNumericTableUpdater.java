package com.welrabex.orderexpress.provider.upgrade;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welrabex.orderexpress.common.PatternHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Cleans a text column of a table in place, the way the name and memo fields are filtered in the
 * UI. Safe to run again: clean values and empty tables are left alone.
 */
public class AlphaNumericTableUpdater {

    /**
     * For every row, removes each match of regex from column, collapses runs of two or more
     * spaces to one and trims the ends. When useDefaultWhenEmpty is set, a value that ends up
     * empty becomes defaultPrefix followed by the row id, e.g. "Inventory 7", matching the
     * providers' default names. NULL values are left as they are.
     */
    public static void updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(SQLiteDatabase db, String table,
            String idColumn, String column, String defaultPrefix, String regex, boolean useDefaultWhenEmpty) {
        // Collected first and written after the cursor is closed, so the table is not changed
        // while it is being read.
        Map<String, String> changes = new HashMap<>();
        // Reads every row, in no set order, and only the id and the cleaned column.
        Cursor cursor = db.query(table, new String[] {idColumn, column}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Read as text so it serves both as the suffix of the default value and as the
                // update argument.
                String id = cursor.getString(0);
                String value = cursor.getString(1);
                if (value == null) {
                    continue;
                }
                // Order matters. Removing matches first can leave new double spaces, e.g. "A # B"
                // with '#' removed gives "A  B", which the collapse then turns into "A B".
                String cleaned = value.replaceAll(regex, "")
                        .replaceAll(PatternHelper.MORE_THAN_ONE_SPACE_REGEX_STRING, " ")
                        .trim();
                // Without the flag, a value that cleans to nothing is written as an empty string.
                if (cleaned.isEmpty() && useDefaultWhenEmpty) {
                    cleaned = defaultPrefix + " " + id;
                }
                // Only changed values are written, so a second run makes no updates.
                if (!cleaned.equals(value)) {
                    changes.put(id, cleaned);
                }
            }
        } finally {
            cursor.close();
        }

        for (Map.Entry<String, String> change : changes.entrySet()) {
            ContentValues values = new ContentValues();
            values.put(column, change.getValue());
            // Each row is updated on its own, by id.
            db.update(table, values, idColumn + " = ?", new String[] {change.getKey()});
        }
    }
}
