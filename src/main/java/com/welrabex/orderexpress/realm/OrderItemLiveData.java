/*
 * Defines the content-provider query for a single order item: a uri built from the order and item
 * ids, the fixed QUERY_COLUMNS projection, no selection, and newest-first order on timeAdded.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.provider.OrdersContract;

public class OrderItemLiveData extends CursorLiveData {
    // The set of columns we ask the db to return for a DB cursor
    public static final String[] QUERY_COLUMNS = {
            "_id",
            "name",
            "cin",
            "quantity",
            "uploadStatus",
            "uploadMessage",
            "multiples",
            "ndc",
            "upc",
            "form",
            "description",
            "genericName",
            "strength",
            "size"
    };

    private final long orderId;
    private final long orderItemId;


    public OrderItemLiveData(@NonNull Application application, long orderID, long orderItemID) {
        super(application);
        orderId = orderID;
        orderItemId = orderItemID;
    }

    @Nullable
    @Override
    public String[] getCursorProjection() {
        return QUERY_COLUMNS;
    }

    @NonNull
    @Override
    public Uri getCursorUri() {
        // The item id is part of the uri, so no selection or arguments are needed.
        return OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemId);
    }

    @Nullable
    @Override
    public String getCursorSelection() {
        return null;
    }

    @Nullable
    @Override
    public String[] getCursorSelectionArgs() {
        return null;
    }

    @Nullable
    @Override
    public String getCursorSortOrder() {
        // Descending timeAdded puts the most recently added rows first.
        return "timeAdded DESC ";
    }

}
