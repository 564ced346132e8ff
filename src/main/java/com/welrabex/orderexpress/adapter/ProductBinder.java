package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ContainerItemAdapter.ItemViewHolder;
import com.welrabex.orderexpress.adapter.ReceivingCameraAdapter.ReceivingCameraShipmentContainerOrItemViewHolder;
import com.welrabex.orderexpress.provider.ProductsContract.ProductEntry;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up each row's trade name by its item id, binds it to the row's holder and caches it so
 * that later binds of the same id need no query.
 */
public class ProductBinder implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    private static final String[] PRODUCT_QUERY_COLUMNS = {"trade_name"};
    NotifyingAsyncQueryHandler asyncQueryHandler;
    /**
     * Maps item id to trade name. It grows with every distinct id that is looked up and is never
     * cleared, so it lasts as long as the binder.
     */
    private Map<String, String> productCache;
    private Context context;

    public ProductBinder(Context context) {
        this.context = context;
        this.asyncQueryHandler = new NotifyingAsyncQueryHandler(context, this);
        this.productCache = new HashMap<>();
    }

    public void bindProductToItem(ItemViewHolder holder) {
        //Find if the product has already been retrieved.
        if (productCache.containsKey(holder.itemId)) {
            String productTradeName = productCache.get(holder.itemId);
            bindTradeNameToHolder(productTradeName, holder);
        } else {
            //This ensures that we always have a trade name in the UI, even before the query completes.
            //Otherwise we will always have the view in an unbound state while the query is running.
            bindTradeNameToHolder("", holder);

            Uri itemUri = ProductEntry.buildCinUri(holder.itemId);
            // The holder and the queried id are passed as the cookie so the result can be routed
            // back to the row. A recycled holder that shows another item by then is left alone.
            asyncQueryHandler.startQuery(3,
                new Object[]{holder, holder.itemId},
                itemUri,
                PRODUCT_QUERY_COLUMNS,
                null,
                null,
                null);
        }
    }

    public void bindProductToItem(ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        //Find if the product has already been retrieved.
        if (productCache.containsKey(holder.databaseObject.getItem())) {
            String productTradeName = productCache.get(holder.databaseObject.getItem());
            bindTradeNameToHolder(productTradeName, holder);
        } else {
            //This ensures that we always have a trade name in the UI, even before the query completes.
            //Otherwise we will always have the view in an unbound state while the query is running.
            bindTradeNameToHolder("", holder);

            Uri itemUri = ProductEntry.buildCinUri(holder.databaseObject.getItem());
            asyncQueryHandler.startQuery(3,
                new Object[]{holder, holder.databaseObject.getItem()},
                itemUri,
                PRODUCT_QUERY_COLUMNS,
                null,
                null,
                null);
        }
    }

    /**
     * Both holder types share token 3, so the result is routed by the cookie's type. Any other
     * cookie leaves the cursor open.
     */
    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        String queriedId = null;
        if (cookie instanceof Object[]) {
            queriedId = (String) ((Object[]) cookie)[1];
            cookie = ((Object[]) cookie)[0];
        }
        if (cookie instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) cookie;
            // With no matching product row, the unknown-item string is shown and cached, so the
            // same id is not queried again.
            String tradeName = context.getString(R.string.unknown_item);
            if (cursor.moveToFirst()) {
                tradeName = cursor.getString(0);
            }
            if (queriedId.equals(holder.itemId)) {
                bindTradeNameToHolder(tradeName, holder);
            }
            // The cache key is the id captured when the query started, not the holder's current id.
            productCache.put(queriedId, tradeName);
            cursor.close();
        }

        if (cookie instanceof ReceivingCameraShipmentContainerOrItemViewHolder) {
            ReceivingCameraShipmentContainerOrItemViewHolder holder = (ReceivingCameraShipmentContainerOrItemViewHolder) cookie;
            String tradeName = context.getString(R.string.unknown_item);
            if (cursor.moveToFirst()) {
                tradeName = cursor.getString(0);
            }
            if (queriedId.equals(holder.databaseObject.getItem())) {
                bindTradeNameToHolder(tradeName, holder);
            }
            // Same rule as above: the key is the DTO item captured when the query started.
            productCache.put(queriedId, tradeName);
            cursor.close();
        }
    }

    private void bindTradeNameToHolder(String tradeName, ItemViewHolder holder) {
        holder.tradeName = tradeName;
        holder.tradeNameView.setText(holder.tradeName);
    }

    /**
     * The trade name is also copied into the DTO, so click listeners that get this DTO see it.
     */
    private void bindTradeNameToHolder(String tradeName, ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        holder.databaseObject.setTradeName(tradeName);
        holder.tradeName = tradeName;
        holder.itemName.setText(holder.tradeName);
    }

}
