/*
 * Turns a scanned code into a product lookup and reports the outcome to subclasses and to a weakly
 * held listener. performScanReceived first checks shouldAcceptItemScans, then either starts an
 * asynchronous provider query with token 3 for an item barcode or hands a container scan straight
 * to the listener. onQueryComplete receives that reply. The rows are collapsed to one Product per
 * CIN and passed to scannedItemListFound with a success sound, while an empty or null cursor goes
 * to scannedItemNotFound with a failure sound. Tokens 6 and 9 are forwarded to the subclass's
 * handleQueryIfExistingItemDone, and lastScannedBarcode is rewritten on every token 3 reply.
 */
package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PrecisionHelper;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.main.SoundHelper;
import com.welrabex.orderexpress.provider.ProductsContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class encapsulating the logic for finding an item by its barcode.
 */
public abstract class BaseScanHandler implements
        NotifyingAsyncInsertHandler.AsyncInsertListener,
        NotifyingAsyncQueryHandler.AsyncQueryListener,
        NotifyingAsyncUpdateHandler.AsyncUpdateListener {

    public static final String SCANNED_BARCODE_KEY = "scannedBarcode";
    public static final String LAST_SCANNED_ID = "lastScannedId";

    /**
     * Both are weak, so the handler does not keep the listener or activity alive; every read must
     * be null-checked, as handleContainerScannedBeforeSendingToListener does, because the referent
     * may already be collected.
     */
    protected final WeakReference<ScanResultListener> scanResultListenerRef;
    protected final WeakReference<FragmentActivity> callingActivityRef;

    /**
     * All three handlers report back to this object through the listener interfaces it implements;
     * within this class only the query handler is ever started.
     */
    NotifyingAsyncInsertHandler asyncInsertHandler;
    NotifyingAsyncQueryHandler asyncQueryHandler;
    NotifyingAsyncUpdateHandler asyncUpdateHandler;

    public SharedPreferencesManager preferencesManager;
    SoundHelper soundHelper;

    // Needed to prevent memory leak in case a listener refers to an Activity
    protected Context appContext;

    /**
     * Projection for the barcode lookup; getUniqueProductsFromCursor finds each column by these
     * same names, so a column dropped here gives index -1 there.
     */
    public static final String[] PRODUCT_QUERY_COLUMNS = {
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
        
    public BaseScanHandler(FragmentActivity callingActivity,
                           ScanResultListener scanResultListener) {

        this.callingActivityRef = new WeakReference<>(callingActivity);
        this.scanResultListenerRef = new WeakReference<>(scanResultListener);

        this.appContext = callingActivity.getApplicationContext();

        this.asyncQueryHandler = new NotifyingAsyncQueryHandler(callingActivity,
                this);
        this.asyncInsertHandler = new NotifyingAsyncInsertHandler(callingActivity,
                this);
        this.asyncUpdateHandler = new NotifyingAsyncUpdateHandler(callingActivity,
                this);

        preferencesManager = SharedPreferencesManager.sharedInstance();
        soundHelper = SoundHelper.getInstance();

        // Java runs the subclass override here, before the subclass constructor body and its field
        // initializers, so any subclass field it reads still holds its default value (accountId in
        // CimAuditScanHandler is 0 at this point, not -1).
        getPreferenceManagerDependentSettings(preferencesManager);
    }

    protected abstract void getPreferenceManagerDependentSettings(@Nullable SharedPreferencesManager preferencesManager);

    public abstract boolean shouldAcceptItemScans();

    /**
     * This is the entry point for a scanned code
     */
    public void performScanReceived(ScanResult scanResult) {
        Log.d("BaseScanHandler","Inside performScanReceived method");
        Log.d("BaseScanHandler", "Scanned Item Value is: " + scanResult.parsedCode);
        // Every scan, container scans included, is dropped silently while shouldAcceptItemScans is
        // false; scan types other than item and container are also ignored.
        if (!shouldAcceptItemScans()) {
            return;
        } else if (scanResult.itemType.equals(ScanResult.ScannedItemType.item)) {
            Log.d("BaseScanHandler", "Inside performScanReceived method for item");
            // The parsed code is carried in the lookup URI, and the whole ScanResult travels as
            // the query cookie so onQueryComplete can recover parsedCode.
            Uri lookupUri = ProductsContract.ProductEntry.buildBarcodeUri(scanResult.parsedCode);
            Log.d("BaseScanHandler", "Inside performScanReceived method URI: " + lookupUri.toString());

            // Token 3 routes the reply to the product branch of onQueryComplete, and the sort
            // clause orders rows by ship_qty read as a number, largest first, which is what the
            // per-CIN deduplication later depends on.
            asyncQueryHandler.startQuery(3,
                    scanResult,
                    lookupUri,
                    PRODUCT_QUERY_COLUMNS,
                    null,
                    null,
                    "CAST (ship_qty AS UNSIGNED) DESC"
                    );

            // Logged as soon as the query is queued, before any result is known.
            FlurryWrapper.logEvent(getProductLookupFlurryEvent());
        }
        else if (scanResult.itemType.equals(ScanResult.ScannedItemType.container)) {
            // Give container ID to listeners, then let them decide what happens next
            handleContainerScannedBeforeSendingToListener(scanResult);
        }
    }

    protected abstract String getProductLookupFlurryEvent();

    protected void handleContainerScannedBeforeSendingToListener(ScanResult scanResult) {
        // Container scans never touch the database; the listener alone decides what follows.
        ScanResultListener scanResultListener = scanResultListenerRef.get();

        if (scanResultListener == null) {
            // The instance was most likely nulled already. Bail out.
            return;
        }

        scanResultListener.handleContainerScanned(scanResult);
    }

    /**
     * ==========================================================
     * ============== AsyncQueryListener methods  ===============
     * ==========================================================
     */

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        Log.d("BaseScanHandler","Inside OnQueryComplete method");
        // Unknown tokens fall to default and are ignored, leaving their cursor open.
        switch (token) {

            // Handle result of the query as a default product..
            case 3:

                ScanResult scanResult = (ScanResult)cookie;
                // Set before either branch runs, so getLastScannedBarcode already returns the
                // current code inside scannedItemFound or scannedItemNotFound.
                lastScannedBarcode = scanResult.parsedCode;

                Log.d("BaseScanHandler","Inside onQueryComplete for PRODUCT ITEM case");
                Log.d("BaseScanHandler", "PRODUCT ITEM case lastScannedBarcode: "+lastScannedBarcode);

                // A null cursor, handed on when the provider query fails, counts as not found.
                if (cursor != null && cursor.moveToFirst()){
                    ArrayList<Product> productsFound = getUniqueProductsFromCursor(this.lastScannedBarcode, cursor);
                    Log.d("BaseScanHandler","Before scannedItemListFound");
                    scannedItemListFound(productsFound, lastScannedBarcode);
                }
                else {

                    // Barcode wasn't found in products table. Invoke custom handling.
                    FlurryWrapper.logEvent("UnknownItemFoundFromScanForAnOrder");

                    Log.d("BaseScanHandler","Before scannedItemNotFound");
                    scannedItemNotFound(scanResult.parsedCode);
                    // The failure sound plays after scannedItemNotFound returns, even when a
                    // subclass starts further asynchronous lookups from it.
                    playItemScannedUI(false);
                }
                // The rows were already copied into Product objects, so nothing handed to the
                // callbacks still reads from this cursor.
                if (cursor != null) {
                    cursor.close();
                }
                break;

            // Both tokens belong to subclass queries for existing items; this class only forwards
            // them unchanged.
            case 6:
            case 9:
                Log.d("BaseScanHandler", "Inside onQueryComplete for ORDER_ITEM case");
                handleQueryIfExistingItemDone(token, cookie, cursor);
                break;

            default:
                break;
        }
    }

    public void scannedItemListFound(ArrayList<Product> multipleItemsFound, String barcode) {

        // Fires for any non-empty list, a single product included; on the token 3 path the list
        // always has at least one product.
        if (multipleItemsFound.size() > 0) {
            FlurryWrapper.logEvent(getMultipleProductFoundFlurry());
        }

        // The first product after sorting is the one reported; the rest of the list is not passed
        // on.
        Product highestShipQtyProduct = getProductWithHighestShipQuantity(multipleItemsFound);
        scannedItemFound(highestShipQtyProduct, barcode);
        playItemScannedUI(true);
    }
    /**
     * Returns an empty list for a null or empty cursor; otherwise one Product per distinct CIN, in
     * cursor order.
     */
    public static ArrayList<Product> getUniqueProductsFromCursor(String barcode, Cursor cursor) {
        ArrayList<Product> products = new ArrayList<>();
        // uniqueCINs drives deduplication, while uniqueNDCs only feeds the multiple-NDC/UPC flags
        // set after the loop.
        Set<String> uniqueCINs = new HashSet<>();
        Set<String> uniqueNDCs = new HashSet<>();

        if (cursor != null && cursor.moveToFirst()) {

            // Cache the column indexes to preserve performance
            final int columnIndexCIN = cursor.getColumnIndex("cin");
            final int columnIndexTradeName = cursor.getColumnIndex("trade_name");
            final int columnIndexNDC = cursor.getColumnIndex("ndc");
            final int columnIndexUPC = cursor.getColumnIndex("upc");
            final int columnIndexGenericName = cursor.getColumnIndex("generic_name");
            final int columnIndexMarketDescription = cursor.getColumnIndex("market_desc");
            final int columnIndexSize = cursor.getColumnIndex("size");
            final int columnIndexForm = cursor.getColumnIndex("form");
            final int columnIndexStrength = cursor.getColumnIndex("strength");
            final int columnIndexManufacturer = cursor.getColumnIndex("manufacturer");
            final int columnIndexAccuNetSize = cursor.getColumnIndex("accunet_size");
            final int columnIndexDistinctCustomerCount = cursor.getColumnIndex("distinct_customer_count");
            final int columnIndexShipQuantity = cursor.getColumnIndex("ship_qty");


            do {
                String cin = cursor.getString(columnIndexCIN);
                String ndc = cursor.getString(columnIndexNDC);
                String upc = cursor.getString(columnIndexUPC);
                // Only the first row seen for each CIN becomes a Product; with the lookup's
                // descending ship_qty order, that is that CIN's row with the largest ship
                // quantity.
                if (!uniqueCINs.contains(cin)) {
                    Product product = new Product();
                    product.cin = cin;
                    product.tradeName = cursor.getString(columnIndexTradeName);
                    product.ndc = ndc;
                    product.upc = upc;
                    product.genericName = cursor.getString(columnIndexGenericName);
                    product.marketDescription = cursor.getString(columnIndexMarketDescription);
                    product.size = cursor.getString(columnIndexSize);
                    product.form = cursor.getString(columnIndexForm);
                    product.strength = cursor.getString(columnIndexStrength);
                    product.manufacturer = cursor.getString(columnIndexManufacturer);
                    // The float size goes through PrecisionHelper.roundUp with 0 places and is
                    // then cast to int.
                    product.accunetSize = (int)PrecisionHelper.roundUp(cursor.getFloat(columnIndexAccuNetSize), 0);
                    product.distinctCustomerCount = cursor.getInt(columnIndexDistinctCustomerCount);
                    product.shipQuantity = cursor.getInt(columnIndexShipQuantity);

                    products.add(product);
                    uniqueCINs.add(cin);

                    // NDCs are only collected when the cursor holds more than one row.
                    if (cursor.getCount() > 1) {
                        uniqueNDCs.add(ndc);
                    }
                }

            }
            while (cursor.moveToNext());

            // The flags are set only when two or more distinct CINs were found; a lone product
            // keeps Product's defaults. Example: CINs A and B sharing NDC X give uniqueNDCs {X},
            // so each gets multipleNDC true and multipleUPC false, whereas NDCs X and Y reverse
            // both flags.
            if (products.size() > 1) {
                boolean allSameNDC = (uniqueNDCs.size() == 1);
                for (Product product : products) {
                    product.setMultipleNDC(allSameNDC);
                    product.setMultipleUPC(!allSameNDC);
                    Log.d("BaseScanHandler","Product Found barcode: " + barcode + " product: " + product.toJsonString());
                }
            }
        }

        return products;

    }

    /**
     * Returns null until the first product-lookup reply has arrived.
     */
    public String getLastScannedBarcode() {
        return lastScannedBarcode;
    }

    String lastScannedBarcode;

    protected void playItemScannedUI(boolean success) {
        // Starts from the not-found sound and switches only on success.
        int audioId = R.raw.item_not_found;
        if (success)
            audioId = R.raw.scan_successful;

        soundHelper.playSound(appContext, audioId);
    }


    protected abstract void handleQueryIfExistingItemDone(int token, Object cookie, Cursor cursor);

    protected abstract void startItemQuantityQuery(Uri inventoryItemUri, String[] selectionArgs, ContentValues cv);

    protected abstract void scannedItemNotFound(String parsedCode);

    /**
     * Protected utility methods
     */

    protected Product getProductWithHighestShipQuantity(List<Product> products) {
        // Collections.sort reorders the caller's list in place using Product's natural ordering,
        // and the first element is returned; a null or empty list gives null.
        Product result = null;
        if (products != null && !products.isEmpty()){
            Collections.sort(products);
            result = products.get(0);
        }
        return result;
    }

    public abstract ContentValues getDeletedContentValue();

    /**
     * Listener interface for callers of this Utility class to know how the
     * {@link NotifyingAsyncInsertHandler} finished inserting the
     * barcode scan to the db.
     */
    public interface ScanResultListener extends NotifyingAsyncInsertHandler.AsyncInsertListener {
        /**
         * The container callback added on top of the insert listener; the base class calls it
         * directly for container scans.
         */
        void handleContainerScanned(ScanResult scanResult);
    }

    /**
     * Insert and update results are ignored here; subclasses override to react.
     */
    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        // no-op
    }

    @Override
    public void onUpdateComplete(int token, Object cookie, int result) {
        // no-op
    }

    public abstract void scannedItemFound(Product product, String barcode);

    protected abstract String getMultipleProductFoundFlurry();
}
