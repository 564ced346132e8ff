/*
 * Turns each camera scan into item details for the listener, whether or not the product lookup
 * found the code. scannedItemFound and scannedItemNotFound both start an existing-item query for
 * the current inventory and location, with a ContentValues of item details as the cookie; an
 * unknown code uses the barcode as its CIN, NDC and UPC. When the reply arrives with token 9,
 * handleQueryIfExistingItemDone adds a row id and a quantity derived from the existing count,
 * accunetSize and the listener's scan type, then hands the values to scannedItemDetailsLoaded.
 */
package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.provider.InventoryContract;

import java.lang.ref.WeakReference;

public class InventoryCameraScanHandler extends BaseInventoryItemScanHandler {

    /**
     * Points at the same listener as the base reference but keeps the subtype, so
     * scannedItemDetailsLoaded and getCurrentScanType can be called without a cast.
     */
    private final WeakReference<InventoryCameraScanHandlerListener> listenerRef;

    public interface InventoryCameraScanHandlerListener extends ScanResultListener {

        public void scannedItemDetailsLoaded(ContentValues itemDetails);

        public InventoryQuantityType getCurrentScanType();

    }

    public InventoryCameraScanHandler(FragmentActivity callingActivity, InventoryCameraScanHandlerListener scanResultListener) {

        super(callingActivity, scanResultListener);
        listenerRef = new WeakReference<InventoryCameraScanHandlerListener>(scanResultListener);
    }

    @Override
    public void scannedItemFound(Product product, String barcode) {

        FlurryWrapper.logEvent("InventoryCameraItemFound");

        long inventoryLocationId = getCurrentInventoryLocationId();
        // The where arguments combine the location, the product's three codes and multiples with
        // the listener's current scan type through the overload below.
        startItemQuantityQuery(
                InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(getCurrentInventoryId(), inventoryLocationId),
                getQueryWhereArgs(inventoryLocationId, product.cin, product.ndc, product.upc, product.multiples),
                createItemDetailsCookie(product, barcode));

    }

    @Override
    protected void scannedItemNotFound(String barcode) {

        FlurryWrapper.logEvent("InventoryCameraItemNotFound");

        long inventoryLocationId = getCurrentInventoryLocationId();
        // With no product found, the raw barcode is used for CIN, NDC and UPC alike, and multiples
        // is 0.
        startItemQuantityQuery(
                InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(getCurrentInventoryId(), inventoryLocationId),
                getQueryWhereArgs(inventoryLocationId, barcode, barcode, barcode, 0L),
                createUnknownProductItemDetailsCookie(barcode));
    }

    private ContentValues createUnknownProductItemDetailsCookie(String barcode) {
        ContentValues details = new ContentValues();
        details.put("name", "Unknown Item");
        details.put("cin", barcode);
        details.put("ndc", barcode);
        details.put("upc", barcode);
        // An unknown item gets a size of 1, which handleQueryIfExistingItemDone passes to
        // getUpdatedQuantity.
        details.put("accunetSize", 1);
        details.put("scannedBarcode", barcode);
        details.put("multiples", 0L);
        return details;
    }

    private ContentValues createItemDetailsCookie(Product product, String barcode) {
        ContentValues details = new ContentValues();
        details.put("name", product.tradeName);
        details.put("cin", product.cin);
        details.put("ndc", product.ndc);
        details.put("upc", product.upc);
        details.put("accunetSize", product.accunetSize);
        details.put("scannedBarcode", barcode);
        details.put("multiples", product.multiples);
        return details;
    }

    @Override
    protected void handleQueryIfExistingItemDone(int token, Object cookie, Cursor cursor) {
        // _id stays -1 and the starting quantity stays 0 unless the increment preference is on and
        // a row is left after getItemQuantity; the listener receives these defaults as they are.
        long itemId = -1;

        ContentValues itemDetails = (ContentValues) cookie;
        float quantity = 0;

        // The existing quantity and row id are only read when the inventory-scan-increment
        // preference is set; otherwise each scan starts from 0.
        if (preferencesManager.getInventoryScanIncrement()) {
            quantity = getItemQuantity(cursor);
            if (!cursor.isAfterLast()) {
                itemId = cursor.getLong(0);
            }

        }

        // Closed here whatever the preference, after everything needed has been read.
        cursor.close();

        InventoryCameraScanHandlerListener listener = listenerRef.get();

        // Both cookie builders store accunetSize as an int, so getAsInteger finds it in either
        // case.
        quantity = getUpdatedQuantity(quantity, itemDetails.getAsInteger("accunetSize"),
                getCurrentScanType());

        itemDetails.put("_id", itemId);
        itemDetails.put("quantity", quantity);

        if (listener != null) {
            listener.scannedItemDetailsLoaded(itemDetails);
        }

    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {

        switch (token) {
        // Token 9 is handled here directly; all other tokens, including 3 and 6, go to the base.
        case 9:

            handleQueryIfExistingItemDone(token, cookie, cursor);
            break;
        default:
            super.onQueryComplete(token, cookie, cursor);
            break;
        }
    }

    protected InventoryQuantityType getCurrentScanType() {
        InventoryCameraScanHandlerListener listener = listenerRef.get();
        if (listener != null) {
            return listener.getCurrentScanType();
        } else {
            // Once the listener has been collected, FULL is used as the scan type.
            return InventoryQuantityType.FULL;
        }
    }

    protected String[] getQueryWhereArgs(long locationId, String cin, String ndc, String upc, long multiples) {
        // Adds the listener's current scan type, so each query reflects the mode at the moment it
        // is built.
        return getQueryWhereArgs(locationId, cin, ndc, upc, getCurrentScanType(), multiples);
    }

    @Override
    protected String getMultipleProductFoundFlurry() {
        return "InventoryCameraMultipleFound";
    }

    @Override
    protected String getProductLookupFlurryEvent() {
        return "InventoryCameraProductLookup";
    }

    @Override
    public boolean shouldAcceptItemScans() {
        // Camera scans are always accepted; there is no state gate as in the audit handler.
        return true;
    }

}
