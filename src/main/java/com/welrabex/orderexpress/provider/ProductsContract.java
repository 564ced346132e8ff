package com.welrabex.orderexpress.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ProductsContract {
	
	public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.products";
	
	private static final String SCHEME_CONTENT = "content";
	
	public static final String PRODUCTS_PATH = "products";
	public static final String BARCODE_PARAM = "barcode";
	public static final String CIN_PARAM = "cin";
	
	private static final Uri BASE_URI = new Uri.Builder()
		.scheme(SCHEME_CONTENT)
		.authority(CONTENT_AUTHORITY)
		.appendPath(PRODUCTS_PATH)
		.build();
	
	/**
	 * Returns the URI text with percent escapes decoded; Java always supports UTF-8, so the catch
	 * exists only to satisfy the checked exception.
	 */
	private static String decodeUri(Uri uri) {
		try {
			return URLDecoder.decode(uri.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError("UTF-8 not supported when water is not wet, cows bark, and Pelham talks without his hands");
		}
	}
	
	public static class ProductEntry implements BaseColumns {
		
		/**
		 * "0123" gives .../products?barcode=0123; the path still matches the provider's single
		 * route, and only the parameter selects the barcode lookup.
		 */
		public static Uri buildBarcodeUri(String barcode) {
			return BASE_URI.buildUpon()
					.appendQueryParameter(BARCODE_PARAM, barcode)
					.build();
		}
		
		public static Uri buildCinUri(String cin) {
			return BASE_URI.buildUpon()
					.appendQueryParameter(CIN_PARAM, cin)
					.build();
		}
		
		/**
		 * Computed once at class initialisation; it is the decoded base URI text itself rather
		 * than a vnd.* MIME type.
		 */
		public static final String PRODUCT_TYPE = decodeUri(BASE_URI);
		
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_CIN = "cin";
		public static final String COLUMN_NDC = "ndc";
		public static final String COLUMN_UPC = "upc";
		public static final String COLUMN_DISTINCT_CUSTOMER_COUNT = "distinct_customer_count";
		public static final String COLUMN_TRADE_NAME = "trade_name";
		public static final String COLUMN_GENERIC_NAME = "generic_name";
		public static final String COLUMN_MANUFACTURER = "manufacturer";
		public static final String COLUMN_FORM = "form";
		public static final String COLUMN_STRENGTH = "strength";
		public static final String COLUMN_SIZE = "size";
		public static final String COLUMN_MARKET_DESC = "market_desc";
		public static final String COLUMN_SHIP_QUANTITY = "ship_qty";
		public static final String COLUMN_ACCUNET_SIZE = "accunet_size";
		public static final String COLUMN_QUANTITY = "quantity";
		
		/**
		 * Same string as PRODUCTS_PATH; every delegate query targets this table.
		 */
		public static final String PRODUCTS_TABLE = "products";
		
	}

}
