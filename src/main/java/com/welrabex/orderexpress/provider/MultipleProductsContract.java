package com.welrabex.orderexpress.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MultipleProductsContract {

    public static final long INVALID_ID = -1;
    public static final String CIN_PARAM = "cin";
    public static final String BARCODE_PARAM = "barcode";
    public static final String ID_PARAM = "id";
    public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.multipleproducts";
    public static final String PRODUCTS_PATH = "multipleproducts";
    private static final String SCHEME_CONTENT = "content";

    private static final Uri BASE_URI = new Uri.Builder()
            .scheme(SCHEME_CONTENT)
            .authority(CONTENT_AUTHORITY)
            .appendPath(PRODUCTS_PATH)
            .build();

    public static final Uri ERROR_URI = new Uri.Builder()
            .scheme(SCHEME_CONTENT)
            .authority(CONTENT_AUTHORITY)
            .appendPath("ERROR")
            .build();


    public static class MultipleProductEntry implements BaseColumns {

        public static final long INVALID_ID = -1;
        public static final String TABLE_NAME = "multipleproducts";
        public static final String COLUMN_ID = _ID;
        /**
         * The barcode and cin columns reuse the query-parameter names, so one string names both
         * the URI key and the column.
         */
        public static final String COLUMN_BARCODE = BARCODE_PARAM;
        public static final String COLUMN_CIN = CIN_PARAM;
        public static final String COLUMN_NDC = "ndc";
        public static final String COLUMN_UPC = "upc";
        public static final String COLUMN_MARKET_DESC = "market_desc";
        public static final String COLUMN_TRADE_NAME = "trade_name";
        public static final String COLUMN_FORM = "form";
        public static final String COLUMN_GENERIC_NAME = "generic_name";
        public static final String COLUMN_MANUFACTURER = "manufacturer";
        public static final String COLUMN_SIZE = "size";
        public static final String COLUMN_STRENGTH = "strength";
        public static final String COLUMN_ACCUNET_SIZE = "accunet_size";
        public static final String TIME_ADDED = "time_added";

        /**
         * Computed once when MultipleProductEntry is first loaded; BASE_URI holds no escaped
         * characters, so the decoded text equals BASE_URI.toString().
         */
        public static final String PRODUCT_TYPE = decodeUri(BASE_URI);

        /**
         * The builder percent-encodes the value, so callers pass the barcode as scanned.
         */
        public static Uri buildBarcodeUri(String barcode) {
            return BASE_URI.buildUpon().appendQueryParameter(BARCODE_PARAM, barcode).build();
        }

        public static Uri buildCinUri(String cin) {
            return BASE_URI.buildUpon().appendQueryParameter(CIN_PARAM, cin).build();
        }

        /**
         * Adds the id as a path segment, so 42 gives .../multipleproducts/42, while buildIDUri(42)
         * carries it as the query ?id=42 instead.
         */
        public static Uri buildSingleItemUriWithID(long id) {
            return ContentUris.withAppendedId(BASE_URI, id);
        }

        public static Uri buildIDUri(long id) {
            return BASE_URI.buildUpon().appendQueryParameter(ID_PARAM, Long.toString(id)).build();
        }
    }

    /**
     * Gives a decoded string from the passed Uri.
     * @param uri the Uri object to be decoded
     * @return a decoded String of the Uri
     */
    private static String decodeUri(Uri uri) {
        String decodedUriString = null;
        try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            decodedUriString = URLDecoder.decode(uri.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError("UTF-8 not supported when water is not wet, " +
                    "cows bark, " +
                    "and Morrow talks without his hands");
        }
        return decodedUriString;
    }

}
