/*
 * Describes the cursor query for the items of one inventory and location. The URI is built from
 * both ids, the projection is fixed, there is no selection, and rows come newest-added first.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.provider.InventoryContract;

public class InventoryItemsLiveData extends CursorLiveData {
    private final long inventoryId;
    private final long inventoryLocId;
    /**
     * Every column that InventoryItemListViewModel's mapping reads must stay in this list, or its
     * index lookup returns -1. The cost and price columns at the end are fetched but not read by
     * that mapping.
     */
    public static final String[] QUERY_COLUMNS = {
            "_id",
            "name",
            "cin",
            "quantity",
            "multiples",
            "ndc",
            "upc",
            "form",
            "description",
            "genericName",
            "strength",
            "size",
            "net_cost",
            "retail_price",
            "current_cost",
            "uoi_cost",
            "amu_cost"
    };

    public InventoryItemsLiveData(@NonNull Application application, long inventoryId, long inventoryLocId) {
        super(application);
        this.inventoryId = inventoryId;
        this.inventoryLocId = inventoryLocId;
    }

    @Override
    @NonNull
    public Uri getCursorUri() {
        // Scoping comes from the URI alone, which matches the one inventory items are inserted at.
        return InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, inventoryLocId) ;
    }

    @Override
    @Nullable
    public String[] getCursorProjection() {
        return QUERY_COLUMNS;
    }

    @Override
    @Nullable
    public String getCursorSelection() {
        // A null selection with null arguments returns every row the URI yields.
        return null;
    }

    @Override
    @Nullable
    public String[] getCursorSelectionArgs() {
        return null;
    }

    /**
     * The row added last comes first, so index 0 of the mapped list is the newest item.
     */
    @Override
    @Nullable
    public String getCursorSortOrder() {
        // sort the result in descending order by when the item was added
        return "timeAdded DESC ";
    }
}
