/*
 * Describes the cursor query for all items of one order: the URI built from the order id, the
 * columns shown in the list, no extra selection, and the newest-added items first.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.provider.OrdersContract;

/**
 * Provides a {@link CursorLiveData} class to query all items of an order with the columns
 * for UI display
 */
public class OrderItemsLiveData extends CursorLiveData {

    private final long orderId;

    /**
     * OrderListProductDetailsViewModel reads these columns by name. If one is dropped,
     * getColumnIndex returns -1 there.
     */
    public static final String[] QUERY_COLUMNS = new String[]{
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

    @Nullable
    @Override
    public String[] getCursorProjection() {
        return QUERY_COLUMNS;
    }

    @NonNull
    @Override
    public Uri getCursorUri() {
        return OrdersContract.OrderItem.buildOrderItemUri(orderId);
    }

    @Nullable
    @Override
    public String getCursorSelection() {
        // There is no selection, so rows are limited only by the order URI.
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
        // The most recently added item comes first.
        return "timeAdded DESC ";
    }

    public OrderItemsLiveData(@NonNull Application application, long orderId) {
        super(application);
        this.orderId = orderId;
    }
}
