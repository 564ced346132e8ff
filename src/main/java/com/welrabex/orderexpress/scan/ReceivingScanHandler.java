/*
 * Turns barcode scans into lookups against the local receiving data and reports each outcome to
 * the ReceivingScanResultListener held by the base class. Item scans are deduplicated by cin and
 * matched against the item table in one IN query (token 2). That query's cookie Bundle carries the
 * cin list and the barcode back, so trade names can be copied onto the resulting DTOs. Container
 * scans query the shipment container URI or the invoice container URI depending on a preference
 * (tokens 1 and 22). The first matching row is written into the shared ReceivingManager before the
 * listener is told.
 */
package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.entity.ReceivingViewDTO;
import com.welrabex.orderexpress.main.ReceivingDataManager;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Specialized scan result handler for Receiving.
 */
public class ReceivingScanHandler extends BaseScanHandler {

    /**
     * Column positions in a container cursor. They follow the order of both
     * CONTAINER_QUERY_COLUMNS and INVOICE_CONTAINER_QUERY_COLUMNS, so index 1 reads shipmentID in
     * one and invoiceNumber in the other; reordering either array breaks these reads.
     */
    public static final int CONTAINER_INDEX_ACCOUNT_ID = 0;

    public static final int CONTAINER_INDEX_SHIPMENT_INVOICE_ID = 1;

    public static final int CONTAINER_INDEX_CONTAINER_ID = 2;

    public static final int CONTAINER_INDEX_RECEIVED_CALC = 3;

    public static final int CONTAINER_INDEX_SHIPPED_QTY = 4;

    public static final int CONTAINER_INDEX_RECEIVED_TYPE = 5;

    public static final int CONTAINER_INDEX_ID = 6;

    public static final int CONTAINER_INDEX_CONTAINER_TYPE = 7;

    /**
     * Projection for the shipment container query (token 1); its order must match the
     * CONTAINER_INDEX_ constants.
     */
    static final String[] CONTAINER_QUERY_COLUMNS = new String[] {
            "accountID",
            "shipmentID",
            "containerID",
            "receivedCALC",
            "shippedQTY",
            "receivedType",
            "_id",
            "containerType",
    };

    /**
     * Projection for the invoice container query (token 22); it is identical to
     * CONTAINER_QUERY_COLUMNS except that position 1 is invoiceNumber.
     */
    static final String[] INVOICE_CONTAINER_QUERY_COLUMNS = new String[] {
            "accountID",
            "invoiceNumber",
            "containerID",
            "receivedCALC",
            "shippedQTY",
            "receivedType",
            "_id",
            "containerType",
    };

    /**
     * Receives the account, container and shipment or invoice of a found container in
     * onQueryCompleteContainerOrInvoiceContainer.
     */
    protected ReceivingManager manager;

    public ReceivingScanHandler(@NonNull final FragmentActivity activity,
            @NonNull final ReceivingScanResultListener scanResultListener) {
        super(activity, scanResultListener);
        // manager has no initializer, so a value assigned while the superclass constructor ran is
        // kept; otherwise the shared instance is used.
        if (manager == null) {
            manager = ReceivingManager.sharedInstance();
        }
    }

    @Override
    protected String getMultipleProductFoundFlurry() {
        return "ReceivingMultiplesFound";
    }

    @Override
    protected String getProductLookupFlurryEvent() {
        return "ReceivingCameraProductLookup";
    }

    /**
     * Products sharing a cin are reduced to the first of each before the local receiving items are
     * queried, so the IN clause gets no repeated values.
     */
    @Override
    public void scannedItemListFound(ArrayList<Product> resultList, String upcSearched) {
        if (resultList.size() > 0) {
            FlurryWrapper.logEvent(getMultipleProductFoundFlurry());
        }
        playItemScannedUI(true);
        startReceivingItemQuery(getUniqueProductsFromResult(resultList), upcSearched);
    }

    @Override
    public void scannedItemFound(Product result, String upcSearched) {
        // Receiving doesn't support a single currentOrderItem, we look for
        // all local items
    }

    /**
     * With no product match, the searched barcode itself is wrapped in a Product so the local item
     * table is still queried for it.
     */
    @Override
    protected void scannedItemNotFound(String upcSearched) {
        startReceivingItemQuery(Collections.singletonList(new Product(upcSearched)), upcSearched);
    }

    @Override
    protected void startItemQuantityQuery(@NonNull final Uri itemUri, final @NonNull String[] projection,
            final ContentValues newContentValues) {
        // Receiving does not support quantity updates using this flow.
        return;
    }

    /**
     * Handles the token 2 result, whose cookie is the Bundle built in startReceivingItemQuery.
     * Each row becomes a ReceivingViewDTO, trade names are copied from the matching products, and
     * an empty result is reported as not found. The cursor is closed by onQueryComplete, not here.
     */
    @Override
    protected void handleQueryIfExistingItemDone(int token, Object cookie, Cursor cursor) {
        Bundle returnedBundle = (Bundle) cookie;
        @Nullable
        String barcodeForNotFound = returnedBundle == null ? null :
                returnedBundle.getString("barcode");
        @Nullable
        ArrayList<Product> cinList = returnedBundle != null ? returnedBundle
                .<Product>getParcelableArrayList("cinList") : null;
        List<ReceivingViewDTO> dtoList = new LinkedList<>();
        while (cursor != null && cursor.moveToNext()) {
            dtoList.add(ReceivingDataManager.mapItemCursorToDTO(null, cursor));
        }
        dtoList = addProductNameIfMatchesToItemList(dtoList, cinList);
        notifyListenerOfProducts(dtoList, barcodeForNotFound);
    }

    /**
     * Reports found items when the list has entries and otherwise reports the barcode as not
     * found; nothing happens if the reference no longer yields a listener.
     */
    protected void notifyListenerOfProducts(List<ReceivingViewDTO> dtoList,
            String barcodeForNotFound) {
        @Nullable
        ReceivingScanResultListener receivingScanResultListener =
                (ReceivingScanResultListener) scanResultListenerRef.get();
        if (receivingScanResultListener == null) return;
        if (dtoList != null && dtoList.size() != 0)
            receivingScanResultListener.handleProductsFoundInReceivingItems(dtoList,
                    barcodeForNotFound);
        else
            receivingScanResultListener.handleProductNotFoundInReceivingItems(
                    barcodeForNotFound);
    }

    @Override
    public boolean shouldAcceptItemScans() {
        return true;
    }

    /**
     * Copies tradeName from the product with the same cin onto each DTO, editing the DTOs in place
     * and returning the same list; if two products share a cin, the later one wins. Example:
     * products A (tradeName "X") and B, and DTOs for items A and C: the A DTO gets "X" and the C
     * DTO is untouched.
     */
    protected List<ReceivingViewDTO> addProductNameIfMatchesToItemList(
            List<ReceivingViewDTO> dtoList,
            List<Product> cinList) {
        // Null or empty inputs return dtoList unchanged, so a null dtoList stays null.
        if ( dtoList == null || cinList == null || cinList.isEmpty() ) return dtoList;
        Map<String, Product> map = new LinkedHashMap<>();
        for (Product product : cinList) {
            map.put(product.cin, product);
        }
        for (ReceivingViewDTO receivingViewDTO : dtoList) {
            String receivingViewDTOCIN = receivingViewDTO.getItem();
            if (map.keySet().contains(receivingViewDTOCIN)) {
                Product cim = map.get(receivingViewDTOCIN);
                receivingViewDTO.setTradeName(cim.tradeName);
            }
        }
        return dtoList;
    }

    @Override
    public ContentValues getDeletedContentValue() {
        return null;
    }

    /**
     * Starts the token 2 query for rows whose item column equals any product cin. When the barcode
     * or the list is empty nothing is queried and the listener is never called.
     */
    protected void startReceivingItemQuery(List<Product> cinList,
            String barcodeSearched) {
        if (TextUtils.isEmpty(barcodeSearched) || cinList == null || cinList.isEmpty())
            return;
        Uri queryUri = ReceivingContract.ItemEntry.ITEM_URI;
        String selection = buildItemSelection(cinList.size());
        // Copied into an ArrayList because putParcelableArrayList requires one; the list and the
        // barcode travel in the cookie to handleQueryIfExistingItemDone.
        ArrayList<Product> parcelableArrayList = new ArrayList<>(cinList);
        String[] selectionArgs = buildItemSelectionArgs(cinList);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cinList", parcelableArrayList);
        bundle.putString("barcode", barcodeSearched);
        asyncQueryHandler.startQuery(2, bundle,
                queryUri,
                ReceivingDataManager.ITEM_QUERY_COLUMNS,
                selection, selectionArgs, null);
    }

    /**
     * Builds one placeholder per cin: 3 gives "item IN (?, ?, ?)", and 0 or less gives null. The
     * count must equal the length of the array from buildItemSelectionArgs.
     */
    protected @Nullable String buildItemSelection(int listIdsCount) {
        if (listIdsCount < 1) return null;
        StringBuilder idInQueryBuilder = new StringBuilder(
                "item");
        idInQueryBuilder.append(" IN (");
        for (int i = 0; i < listIdsCount; i++) {
            idInQueryBuilder.append("?");
            if (i < listIdsCount - 1) {
                idInQueryBuilder.append(", ");
            } else {
                idInQueryBuilder.append(")");
            }
        }
        return idInQueryBuilder.toString();
    }

    /**
     * The arguments follow list order, one per product, so they line up with the placeholders from
     * buildItemSelection.
     */
    protected @Nullable String[] buildItemSelectionArgs(List<Product> cinList) {
        if (cinList == null || cinList.isEmpty()) return null;
        List<String> stringCINList = new LinkedList<>();
        for (Product product : cinList) {
            stringCINList.add(product.cin);
        }
        return stringCINList.toArray(new String[stringCINList.size()]);
    }

    /**
     * Keeps the first product for each cin in the original order; for cins [A, B, A] the result
     * holds the first A and B.
     */
    protected @NonNull List<Product> getUniqueProductsFromResult(List<Product> resultList) {
        Set<String> cins = new LinkedHashSet<>();
        List<Product> uniqueProducts = new ArrayList<>();
        for (Product product : resultList) {
            if ( !cins.contains(product.cin) ) {
                cins.add(product.cin);
                uniqueProducts.add(product);
            }
        }
        return uniqueProducts;
    }

    /**
     * The scan result itself is the query cookie, so the completion handler can report its
     * parsedCode. The parsed code is built into the URI, so no selection is passed.
     */
    @Override
    protected void handleContainerScannedBeforeSendingToListener(ScanResult originalScanResult) {
        if (preferencesManager.shouldShowReceivingByShipments()) {
            Uri queryUri;
            queryUri = ReceivingContract.ContainerEntry.buildContainerUri(originalScanResult.parsedCode);
            asyncQueryHandler.startQuery(1, originalScanResult,
                    queryUri,
                    CONTAINER_QUERY_COLUMNS,
                    null, null, null);
        } else {
            Uri queryUri = ReceivingContract.InvoiceContainerEntry
                    .buildInvoiceContainerUri(originalScanResult.parsedCode);
            asyncQueryHandler.startQuery(22, originalScanResult, queryUri,
                    INVOICE_CONTAINER_QUERY_COLUMNS, null, null, null);
        }
    }

    @Override
    protected void getPreferenceManagerDependentSettings(@Nullable SharedPreferencesManager
                                                                 preferenceManager) {
        if (preferenceManager == null) return;
        preferenceManager.shouldShowReceivingByShipments();
    }

    /**
     * Routes completions by token. Container and item cursors are closed here once their handler
     * returns, so those handlers must not keep them; other tokens go to the base class.
     */
    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        switch (token) {
            case 1:
            case 22:
                onQueryCompleteContainerOrInvoiceContainer(token, cookie, cursor);
                if (cursor != null) cursor.close();
                break;
            case 2:
                handleQueryIfExistingItemDone(token, cookie, cursor);
                if (cursor != null) cursor.close();
                break;
            default:
                super.onQueryComplete(token, cookie, cursor);
                break;
        }
    }

    /**
     * An empty or null cursor reports the parsed code as not found and plays the not-found sound.
     * Otherwise only the first row is read, and manager is fully updated before the listener is
     * called, so the listener sees the new current container.
     */
    protected void onQueryCompleteContainerOrInvoiceContainer(int token, Object cookie,
            Cursor cursor) {
        if (token != 1 && token != 22) {
            return;
        }
        final ScanResult scanResult = (ScanResult) cookie;
        if (cursor == null || cursor.getCount() < 1) {
            //item not found, play sound
            @Nullable
            ReceivingScanResultListener resultListener =
                    (ReceivingScanResultListener) scanResultListenerRef.get();
            if (resultListener != null) resultListener.handleContainerScannedButNotFound(
                    scanResult.parsedCode);
            soundHelper.playSound(appContext, R.raw.item_not_found);
            return;
        }
        cursor.moveToFirst();
        manager.setCurrentAccountID(cursor.getString(CONTAINER_INDEX_ACCOUNT_ID));
        manager.setCurrentContainerID(cursor.getString(CONTAINER_INDEX_CONTAINER_ID));
        if (token == 1)
            manager.setCurrentShipmentID(cursor.getString(CONTAINER_INDEX_SHIPMENT_INVOICE_ID));
        else
            manager.setCurrentItemInvoiceNumber(cursor.getString(CONTAINER_INDEX_SHIPMENT_INVOICE_ID));
        manager.setCurrentContainerType(cursor.getString(CONTAINER_INDEX_CONTAINER_TYPE));
        @Nullable
        ReceivingScanResultListener resultListener =
                (ReceivingScanResultListener) scanResultListenerRef.get();
        if (resultListener != null) resultListener.handleContainerScanned(scanResult);
    }

    public interface ReceivingScanResultListener extends ScanResultListener {

        void handleProductsFoundInReceivingItems(List<ReceivingViewDTO> receivingViewDTOList,
                String barcodeForNotFound);

        void handleProductNotFoundInReceivingItems(String barcodeForNotFound);

        /**
         * Called with the parsed code when a container scan matched no stored container.
         */
        void handleContainerScannedButNotFound(String parsedCode);
    }

}
