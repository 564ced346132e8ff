/*
 * Describes the cursor query for an order's own row: the order-candidate URI built from the id,
 * four columns, and no selection or sort. OrderListProductDetailsViewModel reads accountId from
 * the first row to choose the account for product details.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.provider.OrdersContract;

/**
 * @see OrderItemsLiveData
 */
public class OrderLiveData extends CursorLiveData {
    /**
     * accountId must stay in this list, because the account mapping reads it by name.
     */
    public static final String[] QUERY_COLUMNS = new String[]{
            "_id",
            "name",
            "memo",
            "accountId"
    };
    private final long orderId;

    @Nullable
    @Override
    public String[] getCursorProjection() {
        return QUERY_COLUMNS;
    }

    @NonNull
    @Override
    public Uri getCursorUri() {
        return OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderId);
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
        // No sort order is given; consumers read only the first row.
        return null;
    }

    public OrderLiveData(@NonNull Application application, long orderId) {
        super(application);
        this.orderId = orderId;
    }
}
