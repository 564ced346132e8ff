package com.welrabex.orderexpress.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Looks up products by barcode, trying each product code column in turn; every result is ordered
 * newest _id first.
 */
public class MultipleProductsLookupDelegate {

    private SQLiteOpenHelper dbHelper;

    MultipleProductsLookupDelegate(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Fetch the products matching a barcode by CIN, NDC or UPC
     *
     * First the barcode is matched against the CIN column, then the NDC column, then the UPC
     * column, stopping at the first lookup that returns results.
     *
     * @param barcode {@code String} representing the barcode
     * @param projection all the columns to be included
     * @return Cursor
     */
    public Cursor fetchProductsWithBarcode(String barcode, String[] projection) {
        // Each step replaces the cursor without closing the previous empty one.
        Cursor cursor = fetchProductsWithCIN(barcode, projection);
        if (cursor.getCount() == 0) {
            cursor = fetchProductsWithNDC(barcode, projection);
        }
        if (cursor.getCount() == 0) {
            cursor = fetchProductsWithUPC(barcode, projection);
        }
        return cursor;
    }

    /**
     * Fetch the items from the database using the CIN
     * @param cinBarcode - The Barcode which represents a CIN number
     * @param projection - All the columns that will be returned in the cursor
     * @return Cursor
     */
    public Cursor fetchProductsWithCIN(String cinBarcode, String[] projection) {
        String s = null;
        String[] strArr = {};
        // Six characters is a partial CIN, so it matches by prefix and returns only one row.
        if (cinBarcode.length() == 6) {
            s = MultipleProductsContract.MultipleProductEntry.COLUMN_CIN + " LIKE ?";
            strArr = new String[]{cinBarcode + "%"};
        } else if(cinBarcode.length() == 7 || cinBarcode.length() == 8) {
            s = MultipleProductsContract.MultipleProductEntry.COLUMN_CIN + " = ?";
            cinBarcode = getTrimmedCinBarcode(cinBarcode);
            strArr = new String[]{cinBarcode};
        }
        if (s != null) {
            return executeQuery(projection, s, strArr, "1");
        } else {
            return emptyCursor();
        }
    }

    /**
     * Fetch product with id
     *
     * Fetch the item from the database using the id, which is the row _id, not a processed barcode.
     *
     * @param id {@code String} representing the row id
     * @param projection all the columns to be included
     * @return Cursor
     */

    public Cursor fetchProductWithID(String id, String[] projection) {
        String where = MultipleProductsContract.MultipleProductEntry.COLUMN_ID + " = ?";
        String[] strArr = {id};
        // No limit, so every row with this id is returned.
        return dbHelper.getReadableDatabase().query(false, MultipleProductsContract.MultipleProductEntry.TABLE_NAME, projection, where, strArr, null, null, MultipleProductsContract.MultipleProductEntry.COLUMN_ID + " DESC", null);
    }

    /**
     * Lookup items with a specific NDC
     *
     * Barcodes shorter than 12 characters are first matched exactly against the NDC column.
     * Longer ones may carry a trailing digit added by the scanner. Without an exact match, barcodes
     * shorter than 10 characters get a zero inserted, and longer ones are tried in several
     * permutations.
     * @param ndcBarcode the NDC code being searched for ( assuming all valid scan input already )
     * @param projection the columns to be returned in the cursor
     * @return a Cursor that might contain one or more entries of data
     */
    private Cursor fetchProductsWithNDC(String ndcBarcode, String[] projection) {
        // Values of 12 or more characters skip the exact match because of the extra trailing
        // digit, and go straight to the permutations.
        Cursor cursor = emptyCursor();
        if (!isOversizeNDC(ndcBarcode)) {
            cursor = executeNDCFetch(ndcBarcode, projection);
        }
        if (cursor.getCount() == 0){
            // Length is checked on the raw barcode, so 10 or 11 characters go to permutations and
            // lengths below 10 get zero insertion.
            if (ndcBarcode.length() < 10){
                cursor = fetchProductsWithZeroInsertedIntoNDC(ndcBarcode, projection);
            } else {
                cursor = fetchProductsWithGreaterThanTenDigitNDCUsingPermutations(ndcBarcode, projection);
            }
        }
        return cursor;
    }

    /**
     * Return a Cursor with found items matching the UPC value
     * @param upcBarcode a String value of the UPC
     * @param projection the projection that should be returned
     * @return a Cursor with entries matching the UPC value
     */
    private Cursor fetchProductsWithUPC(String upcBarcode, String[] projection) {
        return executeQuery(projection, MultipleProductsContract.MultipleProductEntry.COLUMN_UPC + " = ?", new String[]{upcBarcode}, null);
    }


    /**
     * An NDC may be scanned with zeros removed. A zero is inserted after position 5 and,
     * separately, after position 9, and the NDC matches of both are merged.
     * @param ndcBarcode the String value of the NDC number to look for
     * @param projection the projection to be returned
     * @return a Cursor containing entries matching the modified NDC
     */
    private Cursor fetchProductsWithZeroInsertedIntoNDC(String ndcBarcode, String[] projection) {
        Cursor cursor1 = fetchProductsWithZeroInsertedIntoNDCAfterPosition(ndcBarcode, 5, projection);
        Cursor cursor2 = fetchProductsWithZeroInsertedIntoNDCAfterPosition(ndcBarcode, 9, projection);
        // The two lookups run separately, so one row can appear twice if both forms match.
        return new MergeCursor(new Cursor[]{cursor1, cursor2});
    }

    /**
     * Inserts a zero into the supplied String at the supplied index and searches for the result.
     * If the String is shorter than the index, an empty Cursor is returned.
     * This is a convenience wrapper for fetchProductsWithZeroInsertedIntoNDC to make logic cleaner
     * @param ndcBarcode the String that needs to have a zero inserted and subsequently searched for
     * @param index the index the String should have the zero inserted at
     * @param projection the projection for the Cursor that will be returned
     * @return the Cursor with found entries
     */
    private Cursor fetchProductsWithZeroInsertedIntoNDCAfterPosition(String ndcBarcode, int index, String[] projection) {
        // A string exactly as long as the index gets the zero appended at the end, e.g. "12345" at
        // 5 gives "123450".
        if (ndcBarcode.length() >= index){
            String newNDC = ndcBarcode.substring(0, index) + "0" + ndcBarcode.substring(index);
            return executeNDCFetch(newNDC, projection);
        } else {
            return emptyCursor();
        }
    }

    /**
     * NDC's can come in various forms having either a leading zero stripped, trailing zero stripped,
     * or a trailing zero added. If the value on screen or in Order Express doesn't match the way it
     * was scanned, we need to have some flexibility in matching it up. This can range from removing
     * the leading zeros, to making it ten digit, to adding a zero back in at the index of the missing
     * separator (i.e. they removed a "-").
     * @param ndcBarcode the NDC that should be searched for
     * @param projection the projection of the Cursor that should be returned
     * @return a Cursor that might contain one or more items, merged from all permutations tried
     */
    private Cursor fetchProductsWithGreaterThanTenDigitNDCUsingPermutations(String ndcBarcode, String[] projection) {
        // Exact ten-digit form, leading zeros stripped, and zero insertion into the stripped form
        // are all merged, so a row can appear more than once.
        Cursor cursor = emptyCursor();
        String tenDigitNdc = makeTenDigit(ndcBarcode);
        cursor = executeNDCFetch(tenDigitNdc, projection);
        String strippedLeadingZeros = removeLeadingZeros(tenDigitNdc);
        Cursor cursor1 = emptyCursor();
        // Skipped when there are no leading zeros, since it would repeat the same query.
        if (!tenDigitNdc.equals(strippedLeadingZeros)){
            cursor1 = executeNDCFetch(strippedLeadingZeros, projection);
        }
        Cursor cursor2 = fetchProductsWithZeroInsertedIntoNDC(strippedLeadingZeros, projection);
        return new MergeCursor(new Cursor[]{cursor, cursor1, cursor2});
    }

    /**
     * If the NDC is 12 or more chars, removes the last char ( assumes the trailing digit was added
     * blindly ) and keeps the last 10 chars of the rest. Shorter values are returned unchanged.
     * @param ndcBarcode the NDC to be made 10 digits long
     * @return a shortened NDC String
     */
    private String makeTenDigit(String ndcBarcode) {
        if (isOversizeNDC(ndcBarcode)) {
            // Example: "0312345678905" drops to "031234567890", then keeps "1234567890". Values of
            // 10 or 11 characters pass through unchanged.
            String subString = ndcBarcode.substring(0, ndcBarcode.length() - 1);
            ndcBarcode = subString.substring(subString.length() - 10);
        }
        return ndcBarcode;
    }

    /**
     * Removes all leading zeros from a passed String
     * @param potentialNdc the String that might have leading zeros, which will be removed.
     * @return a String with any leading zeros removed
     */
    private String removeLeadingZeros(String potentialNdc){
        // An all-zero input becomes the empty string.
        return potentialNdc.replaceFirst("^0+", "");
    }

    /**
     * Performs the NDC "fetch".
     * @param ndcBarcode the NDC that will be searched for
     * @param projection the projection that will be returned
     * @return a Cursor containing the contents of the MultipleProducts table that matches ndcBarcode
     */
    private Cursor executeNDCFetch(String ndcBarcode, String[] projection) {
        return executeQuery(projection, MultipleProductsContract.MultipleProductEntry.COLUMN_NDC + " = ?", new String[]{ndcBarcode}, null);
    }

    private Cursor emptyCursor() {
        // Its single "empty" column does not match the projection; callers only rely on the zero
        // count.
        return new MatrixCursor(new String[]{"empty"});
    }

    private String getTrimmedCinBarcode(String code) {
        if (code.length() == 8) {
            return code.substring(0, 7);
        }
        return code;
    }

    private boolean isOversizeNDC(String ndcBarcode) {
        return ndcBarcode.length() >= 12;
    }

    private Cursor executeQuery(String[] projection, String where, String[] strArr, String limit) {
        // Uses the column name of _ID in ORDER BY, so newer rows come first and a limit of "1"
        // keeps the newest match.
        return dbHelper.getReadableDatabase().query(false, MultipleProductsContract.MultipleProductEntry.TABLE_NAME, projection, where, strArr, null, null, MultipleProductsContract.MultipleProductEntry.COLUMN_ID + " DESC", limit);
    }
}
