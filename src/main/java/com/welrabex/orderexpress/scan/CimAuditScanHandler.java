/*
 * Matches a scanned code to an audit row for the current account by trying up to three searches in
 * turn and reporting the first hit to the listener. The base product lookup runs first. When it
 * finds products, the audit table is queried for any of their CINs (cookie type 0); when it finds
 * none, the scanned code itself is tried as a CIN (type 1). Each audit query uses token 25 and a
 * Bundle cookie whose cookieType tells handleAuditItemQueryComplete which search ended. An empty
 * or null result moves type 0 to type 1, type 1 to an NDC search with dashes stripped (type 2),
 * and type 2 to onAuditNotFound. Nothing is queried until setAccountId supplies an id other than
 * -1.
 */
package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.EncryptedContract;

import java.util.ArrayList;
import java.util.List;

public class CimAuditScanHandler extends BaseScanHandler {

    /**
     * Gets the _id of the matched audit row, or a not-found signal once all searches have failed.
     */
    public interface CIMAuditScanResultListener extends ScanResultListener {

        void onAuditFound(long auditRowId);

        void onAuditNotFound();
    }

    /**
     * Only _id is read back on a match.
     */
    public static final String[] AUDIT_ITEM_PROJECTION = {
            "_id", "cin",
            "ndc" };

    public static final String AUDIT_ITEM_CIN_SELECTION = "cin = ?";
    /**
     * Dashes are removed from the stored NDC before comparing, so a stored 1234-5678-90 matches a
     * scanned 1234567890.
     */
    public static final String AUDIT_ITEM_NDC_SELECTION =
            "REPLACE ( ndc, '-', '' ) = ?";
    long accountId;

    public CimAuditScanHandler(FragmentActivity callingActivity, CIMAuditScanResultListener scanResultListener) {

        super(callingActivity, scanResultListener);
        // -1 means no account; shouldAcceptItemScans and queryForAuditItems both test for it.
        accountId = -1;
    }

    public void setAccountId(long id) {
        accountId = id;
    }

    public long getAccountId() {
        return accountId;
    }

    /**
     * Replaces the base flow entirely, so scannedItemFound and the success sound are never reached
     * from here; of the cookie entries, only scannedBarcode is read back later.
     */
    @Override
    public void scannedItemListFound(ArrayList<Product> multipleItemsFound, String barcode) {

        if (multipleItemsFound.size() > 0) {
            FlurryWrapper.logEvent(getMultipleProductFoundFlurry());
        }

        Bundle cookie = new Bundle();
        cookie.putParcelableArrayList("productList", multipleItemsFound);
        cookie.putString("scannedBarcode", barcode);
        cookie.putInt("cookieType", 0);

        // One "cin = ?" clause per product, the product CINs as arguments in list order, and an
        // ordering that ranks audit rows by where their CIN sits in that list.
        String whereClause = selectionForField("cin", multipleItemsFound.size());
        String[] whereArgs = selectionArgsForProductList(multipleItemsFound);
        String orderBy = orderByForAProductList(multipleItemsFound);

        queryForAuditItems(cookie, whereClause, whereArgs, orderBy);

    }

    /**
     * Reached from the base not-found branch, which plays the failure sound once this returns,
     * before any audit reply.
     */
    @Override
    protected void scannedItemNotFound(String parsedBarcode) {

        // search the audit list for the cin; if not found, search for the ndc,
        // and if that fails too, report not found

        searchCIMAuditListForCin(parsedBarcode);

    }

    protected void searchCIMAuditListForCin(String cin) {
        Bundle cookie = new Bundle();
        // Type 1 marks a scanned-code-as-CIN search; if it comes back empty, the same code is
        // retried as an NDC.
        cookie.putInt("cookieType", 1);
        cookie.putString("scannedBarcode", cin);
        queryForAuditItems(cookie, AUDIT_ITEM_CIN_SELECTION, new String[] { cin }, null);
    }

    protected void searchCIMAuditListForNDC(String ndc) {
        Bundle cookie = new Bundle();
        cookie.putInt("cookieType", 2);
        cookie.putString("scannedBarcode", ndc);
        queryForAuditItems(cookie, AUDIT_ITEM_NDC_SELECTION, new String[] { ndc }, null);
    }

    protected void queryForAuditItems(Bundle cookie, String whereClause, String[] whereArgs, String orderBy) {
        // Returns without calling either listener method, so a search started with no account
        // yields no audit callback at all.
        if (accountId == -1) {
            // Until we have an account, we can't do any querying
            return;
        }

        // The URI is scoped to the account's database id; token 25 sends the reply to
        // handleAuditItemQueryComplete through the onQueryComplete override.
        Uri uri = EncryptedContract.AuditItem.buildUriWithAccountDatabaseId(getAccountId());
        asyncQueryHandler.startQuery(25, cookie, uri,
                AUDIT_ITEM_PROJECTION, whereClause, whereArgs, orderBy);
    }

    /**
     * Example: ("cin", 3) gives "cin = ? OR cin = ? OR cin = ?"; a count of 0 or 1 still yields a
     * single "cin = ?".
     */
    protected String selectionForField(String field, int numberOfClauses) {
        StringBuilder result = new StringBuilder();
        result.append(field);
        result.append(" = ?");

        for (int i = 0; i < numberOfClauses-1; i++) {

            result.append(" OR ");
            result.append(field);
            result.append(" = ?");
        }

        return result.toString();
    }

    /**
     * Returns null for a null or empty list, otherwise the CINs in list order to match
     * selectionForField's placeholders.
     */
    protected String[] selectionArgsForProductList(List<Product> products) {
        String[] result = null;

        if (products != null && !products.isEmpty()) {
            result = new String[products.size()];

            for (int i = 0; i < products.size(); i++) {
                result[i] = products.get(i).cin;
            }
        }

        return result;
    }

    /**
     * Example: CINs A and B give "(CASE WHEN cin = A THEN 1 WHEN cin = B THEN 2 ELSE 3 END) LIMIT
     * 1". Placed after ORDER BY, this returns at most one row, the one whose CIN comes earliest in
     * the list.
     */
    protected String orderByForAProductList(List<Product> products) {
        String orderBy = null;
        if (products != null && !products.isEmpty()) {

            StringBuilder orderByBuilder = new StringBuilder();
            orderByBuilder.append("(");
            orderByBuilder.append("CASE");
            for (int i = 0; i < products.size(); i++) {
                orderByBuilder.append(" WHEN ");
                orderByBuilder.append("cin");
                orderByBuilder.append(" = ");
                orderByBuilder.append(products.get(i).cin);
                orderByBuilder.append(" THEN ");
                orderByBuilder.append(i + 1);
            }
            orderByBuilder.append(" ELSE ");
            orderByBuilder.append(products.size() + 1);
            orderByBuilder.append(" END");
            orderByBuilder.append(")");
            orderByBuilder.append(" LIMIT 1");

            orderBy = orderByBuilder.toString();
        }
        return orderBy;
    }

    @Override
    public boolean shouldAcceptItemScans() {
        Log.e("scanning", "should accept item scans" + (getAccountId() != -1));
        // This gates container scans as well as item scans, because the base checks it before
        // looking at the scan type.
        return getAccountId() != -1;
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // Token 25 is the audit search; token 3 and all others go to the base handling.
        switch (token) {
        case 25:
            handleAuditItemQueryComplete((Bundle) cookie, cursor);
            break;
        default:
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    protected void handleAuditItemQueryComplete(Bundle cookie, Cursor cursor) {
        // A null cookie ends the chain without any listener callback.
        if (cookie == null) {
            return;
        }

        // A missing type reads as -1, matches no case, and nothing further happens.
        int cookieType = cookie.getInt("cookieType", -1);
        String scannedBarcode = cookie.getString("scannedBarcode");

        switch (cookieType) {
        case 0: // searched audit items for the found products' cins
            if (cursor == null) { // fall back to the scanned cin
                searchCIMAuditListForCin(scannedBarcode);
                return;
            }

            if (cursor.getCount() == 0) { // no results
                cursor.close();
                searchCIMAuditListForCin(scannedBarcode);
                return;
            }

            // move to first item
            cursor.moveToFirst();
            notifyAuditFound(cursor.getLong(cursor.getColumnIndex("_id")));
            cursor.close();

            break;
        case 1: // searched audit items for the scanned cin
            if (cursor == null) { // fall back to the ndc
                searchCIMAuditListForNDC(scannedBarcode);
                return;
            }

            if (cursor.getCount() == 0) { // no results
                cursor.close();
                searchCIMAuditListForNDC(scannedBarcode);
                return;
            }

            // move to first item
            cursor.moveToFirst();
            notifyAuditFound(cursor.getLong(cursor.getColumnIndex("_id")));
            cursor.close();
            break;
        case 2: // searched audit items for the scanned ndc
            // The NDC search is the last fallback, so an empty or failed result here ends in
            // onAuditNotFound.
            if (cursor == null) { // no results, in fact we can't check audit
                // items with the barcode
                notifyAuditNotFound();
                return;
            }

            if (cursor.getCount() == 0) { // no results, in fact we can't check
                // audit items with the barcode
                cursor.close();
                notifyAuditNotFound();
                return;
            }

            // move to first item
            cursor.moveToFirst();
            notifyAuditFound(cursor.getLong(cursor.getColumnIndex("_id")));
            cursor.close();
            break;
        }
    }

    protected void notifyAuditFound(long auditRowId) {
        // The cast holds because the constructor only accepts a CIMAuditScanResultListener.
        CIMAuditScanResultListener listener = (CIMAuditScanResultListener) scanResultListenerRef.get();
        Log.e("scanHandler", "audit found with id " + auditRowId);
        if (listener == null) {
            return;
        }

        listener.onAuditFound(auditRowId);
        Log.e("scanHandler", "listener notified found");
    }

    protected void notifyAuditNotFound() {
        CIMAuditScanResultListener listener = (CIMAuditScanResultListener) scanResultListenerRef.get();
        Log.e("scanHandler", "audit not found");
        if (listener == null) {
            return;
        }

        listener.onAuditNotFound();
        Log.e("scanHandler", "listener notified not found");

    }

    @Override
    protected String getMultipleProductFoundFlurry() {
        return "CimAuditMultiplesFound";
    }

    @Override
    protected String getProductLookupFlurryEvent() {
        return "CimAuditProductLookup";
    }

    @Override
    public ContentValues getDeletedContentValue() {
        return null;
    }

    /**
     * Left empty because the overridden scannedItemListFound never calls it.
     */
    @Override
    public void scannedItemFound(Product product, String barcode) {

    }

    @Override
    protected void getPreferenceManagerDependentSettings(@Nullable SharedPreferencesManager preferencesManager) {
        // no-op
    }

    @Override
    protected void handleQueryIfExistingItemDone(int token, Object cookie, Cursor cursor) {
        // no-op
    }

    @Override
    protected void startItemQuantityQuery(Uri inventoryItemUri, String[] selectionArgs, ContentValues cv) {
        // no-op
    }
}
