/*
 * Base for intent services that resolve an NDC or UPC barcode to one product: a subclass passes
 * the barcode string, the product provider is queried on a barcode URI with rows ordered by ship
 * quantity, and the first unique product found is returned.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.database.Cursor;
import android.net.Uri;

import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.provider.ProductsContract;
import com.welrabex.orderexpress.scan.BaseScanHandler;

import java.util.List;

/**
 * BaseUploadService
 *
 * Base class for services that look up products by NDC/UPC barcode.
 */
public abstract class BaseUploadService extends IntentService {


    public BaseUploadService(String name) {
        super(name);
    }

    /**
     * Columns that we fetch from the returned product cursor to build a product object.
     **/
    static final String[] PRODUCT_QUERY_COLUMNS = {
            "cin",
            "trade_name",
            "ndc",
            "upc",
            "generic_name",
            "market_desc",
            "size",
            "form",
            "strength",
            "manufacturer",
            "accunet_size",
            "distinct_customer_count",
            "ship_qty"
    };



    /**
     * Returns null when the query gives no cursor, no rows, or no unique products.
     */
    protected Product lookupNdcUpcAndGetHighestShipQuantityProduct(final String ndcUpc) {

        final Uri ndcUpcProductUri = ProductsContract.ProductEntry.buildBarcodeUri(ndcUpc);

        Product highestShipQuantityProduct = null;
        Cursor cursor = null;
        List<Product> productsList = null;

        // The "ship_qty DESC" order makes the first row the largest shipped quantity, which is why
        // the first list entry is taken.
        cursor = getContentResolver().query(ndcUpcProductUri,
                PRODUCT_QUERY_COLUMNS,
                null,
                null,
                "ship_qty DESC");
        if (cursor != null) {
            // An empty result skips the helper, so the method returns null.
            if (cursor.moveToFirst()) {
                productsList = BaseScanHandler.getUniqueProductsFromCursor(ndcUpc, cursor);
                if (!productsList.isEmpty())
                    highestShipQuantityProduct = productsList.get(0);

            }
            // The cursor is closed whenever it is non-null, including when it has no rows.
            cursor.close();
        }
        return highestShipQuantityProduct;

    }

}
