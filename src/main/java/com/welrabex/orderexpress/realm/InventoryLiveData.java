/*
 * Supplies the query parameters for a cursor live data over one inventory record: four columns, a
 * URI built from the inventory id, and no selection, arguments or sort order. The view model reads
 * the accountKey column from the first row of this cursor.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.provider.InventoryContract;

/**
 * Live data of the inventory information for a
 * given inventory.
 */
public class InventoryLiveData extends CursorLiveData {

    /**
     * Columns to request from the cursor
     */
    public static final String[] QUERY_COLUMNS = {
            "_id",
            "name",
            "memo",
            "accountKey"
    };

    private final long inventoryId;

    private final long inventoryLocId;

    /**
     * Minimum parameters for producing live data of inventory
     */
    public InventoryLiveData(@NonNull Application application,
                             long inventoryId, long inventoryLocId) {
        super(application);

        this.inventoryId = inventoryId;
        this.inventoryLocId = inventoryLocId;
    }

    @Override
    @Nullable
    public String[] getCursorProjection() {
        return QUERY_COLUMNS;
    }

    @Override
    @NonNull
    public Uri getCursorUri() {
        // The inventory id alone picks the row through the URI, which is why the selection and its
        // arguments are null.
        return InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId);
    }

    @Override
    @Nullable
    public String getCursorSelection() {
        return null;
    }

    @Override
    @Nullable
    public String[] getCursorSelectionArgs() {
        return null;
    }

    @Override
    @Nullable
    public String getCursorSortOrder() {
        return null;
    }
}
