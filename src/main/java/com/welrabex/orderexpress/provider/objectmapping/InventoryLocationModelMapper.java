/*
 * Copies the inventoryLocation row the cursor currently points at into a new
 * InventoryLocationModel, one field at a time. The method neither moves nor closes the cursor, so
 * the caller positions it first and closes it afterwards. Each column is looked up by name, so any
 * projection works.
 */
package com.welrabex.orderexpress.provider.objectmapping;

import android.database.Cursor;

import com.welrabex.orderexpress.entity.InventoryLocationModel;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryLocation;

/**
 * Turns an inventoryLocation row into an {@link InventoryLocationModel}.
 */
public class InventoryLocationModelMapper {

    /**
     * Maps the row the cursor is on; columns missing from the cursor leave the model's default.
     */
    public static InventoryLocationModel createLocationModelFromCursor(Cursor cursor) {
        InventoryLocationModel model = new InventoryLocationModel();
        // One index variable is reused for every column. getColumnIndex returns -1 for a column
        // not in the projection, so a cursor that holds only _id and name fills just those two
        // fields.
        int index;
        if ((index = cursor.getColumnIndex(InventoryLocation._ID)) != -1) {
            model.setDatabaseId(cursor.getLong(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.INVENTORY_IDENTIFIER)) != -1) {
            // inventoryIdentifier holds the _id of the parent inventory row that the location
            // belongs to.
            model.setInventoryId(cursor.getLong(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.NAME)) != -1) {
            model.setName(cursor.getString(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.MEMO)) != -1) {
            model.setMemo(cursor.getString(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.TIME_DELETED)) != -1) {
            // Timestamps are passed on as the stored text, with no parsing.
            model.setTimeDeleted(cursor.getString(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.TIME_ADDED)) != -1) {
            model.setTimeAdded(cursor.getString(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.ONLINE)) != -1) {
            // The online flag is stored as an integer column and read as a long.
            model.setOnlineFlag(cursor.getLong(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.COST_TYPE)) != -1) {
            // Cost and count types are passed on as raw strings; the setter handles any
            // conversion.
            model.setCostTypeString(cursor.getString(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.COUNT_TYPE)) != -1) {
            model.setCountTypeString(cursor.getString(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.ONLINE_KEY)) != -1) {
            // onlineKey is read as a long from a nullable INTEGER column.
            model.setOnlineKey(cursor.getLong(index));
        }
        if ((index = cursor.getColumnIndex(InventoryLocation.ONLINE_CREATION_DATE)) != -1) {
            model.setOnlineCreationDate(cursor.getString(index));
        }
        return model;
    }
}
