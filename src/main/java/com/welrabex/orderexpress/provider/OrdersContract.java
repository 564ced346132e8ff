package com.welrabex.orderexpress.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.List;

public class OrdersContract {
	// CONTENT_AUTHORITY (App:: authority)
    public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.orders";

    public static final Uri ERROR_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(CONTENT_AUTHORITY).appendPath("ERROR").build();

	/**
	 * Columns and URIs of the orderCandidate table; _ID and _COUNT come from BaseColumns.
	 */
	public static class OrderCandidate implements BaseColumns {
		public static final String PATH = "orderCandidate";
		public static final Uri ORDER_CANDIDATE_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY).appendPath(PATH).build();

		public static final String TABLE_NAME = "orderCandidate";

		public static final String CONTENT_TYPE =
				"vnd.android.cursor.dir/vnd.com.welrabex.orders.orderCandidate";
		public static final String CONTENT_SINGLE_TYPE =
				"vnd.android.cursor.item/vnd.com.welrabex.orders.orderCandidate";

		public static final String NAME = "name";
		public static final String STATUS = "status";
		public static final String ACCOUNT_ID = "accountId";
		public static final String MEMO = "memo";
		public static final String TIME_ADDED = "timeAdded";
		public static final String TIME_UPLOADED = "timeUploaded";
		public static final String TIME_DELETED = "timeDeleted";
		public static final String OE_ORDER_NUMBER_IDS = "oeOrderIds";
		public static final String ORDER_UPLOADED_BY = "orderUploadedBy";
		public static final String UPLOAD_FAILED = "uploadFailed";

        // Status contstants
        public static final String CART_STATUS_SUCCESS = "SUCCESS";
        public static final String CART_STATUS_FAILURE = "FAILURE";
        public static final String CART_STATUS_PARTIAL_SUCCESS = "PARTIAL_SUCCESS";

		//Sentinel to indicate that no id was found.
		public static final long INVALID_ID = -1;

		public static Uri buildSingleOrderCandidateUri(long orderCandidate){
			return ContentUris.withAppendedId(ORDER_CANDIDATE_URI, orderCandidate);
		}
	}

	public static class OrderItem implements BaseColumns {
		public static final String PATH = "orderItem";
		/**
		 * A sentinel URI outside the orderItem paths; maxItemQuantityReached tests for it.
		 */
		public static final Uri MAX_ORDER_ITEM_QTY_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(CONTENT_AUTHORITY).appendPath("QUANTITYMAX").build();

		public static final String TABLE_NAME = PATH;

		/******************************************************
		 * Content types
		 ******************************************************/
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.welrabex.orders.orderItem";
		public static final String CONTENT_SINGLE_TYPE = "vnd.android.cursor.item/vnd.com.welrabex.orders.orderItem";
        /******************************************************
         * Values defined for maximum values on order quantity
         ******************************************************/
        public static final long MAX_ORDER_ITEM_QUANTITY = 999;
		/******************************************************
		* Column definitions
		******************************************************/
		public static final String ORDER_IDENTIFIER = "orderIdentifier";
		public static final String CIN = "cin";
		public static final String NAME = "name";
		public static final String GENERIC_NAME = "genericName";
		public static final String NDC = "ndc";
		public static final String DESCRIPTION = "description";
		public static final String MANUFACTURER = "manufacturer";
		public static final String UPC = "upc";
		public static final String QUANTITY = "quantity";
		public static final String TIME_LAST_MODIFIED = "timeLastModified";
		public static final String TIME_DELETED = "timeDeleted";
		public static final String TIME_ADDED = "timeAdded";

        public static final String FORM = "form";
        public static final String SIZE = "size";
        public static final String MULTIPLES = "multiples";
        public static final String STRENGTH = "strength";

        public static final String UPLOAD_STATUS = "uploadStatus";
        public static final String UPLOAD_MESSAGE = "uploadMessage";

		/**
		 * The index of the quantity value in a URI from buildSingleOrderItemUriWithQuantity. The
		 * segments [orderCandidate, 7, orderItem, 42, quantity, 3] put the value 3 at index 5.
		 */
		public static final int QUANTITY_PATH_SEGMENT = 5;
		public static final String QUANTITY_PATH = "quantity";


        public static Uri buildOrderItemUri(long orderCandidate){
            // Candidate 7 gives .../orderCandidate/7/orderItem, the collection of that candidate's
            // items.
            Uri uri = Uri.withAppendedPath(OrderCandidate.buildSingleOrderCandidateUri(orderCandidate),PATH);
            return uri;
        }

		public static Uri buildSingleOrderItemUri(long orderCandidate, long orderItemId){
			Uri uri = OrderItem.buildOrderItemUri(orderCandidate);
			return ContentUris.withAppendedId(uri, orderItemId);
		}

        /**
         * Candidate 7, item 42 and quantity 3 give .../orderCandidate/7/orderItem/42/quantity/3.
         */
        public static Uri buildSingleOrderItemUriWithQuantity(long orderCandidate, long orderItemId, long quantity){
            Uri uri = OrderItem.buildSingleOrderItemUri(orderCandidate,orderItemId);
            uri = Uri.withAppendedPath(uri,QUANTITY_PATH);
            uri = ContentUris.withAppendedId(uri,quantity);
            return uri;
        }

		//Sentinel to indicate that no id was found.
		public static final long INVALID_ID = -1;

        /**
         * Uri.equals compares the full string form, so this is true only for that exact URI. Any
         * extra segment or query string makes it false.
         */
        public static boolean maxItemQuantityReached(Uri uri){
            return (MAX_ORDER_ITEM_QTY_URI.equals(uri));

        }
	}

	/**
	 * Reads the item id from segment index 3, so it works for both the single-item URI and its
	 * quantity form: .../orderCandidate/7/orderItem/42/quantity/3 gives 42. Shorter URIs, such as
	 * a candidate URI, and non-numeric segments return INVALID_ID (-1).
	 */
	public static long getOrderItemIdFromUri(Uri uri) {
		try {
			String orderItemIdStr = uri.getPathSegments().get(3);
			Long orderItemId = Long.valueOf(orderItemIdStr);
			return orderItemId;
		} catch (IndexOutOfBoundsException ex) {
			return OrderItem.INVALID_ID;
		} catch (NumberFormatException ex) {
			return OrderItem.INVALID_ID;
		}
	}

	/**
	 * Reads segment index 1, which holds the candidate id in every URI these builders make.
	 * .../orderCandidate and ERROR_URI both return INVALID_ID, because that segment is missing.
	 */
	public static long getOrderIdFromUri(Uri uri) {
		try{
			String orderId = uri.getPathSegments().get(1);
			return Long.valueOf(orderId);
		} catch (IndexOutOfBoundsException ex) {
			return OrderCandidate.INVALID_ID;
		} catch (NumberFormatException ex) {
			return OrderCandidate.INVALID_ID;
		}
	}

    /**
     * Finds the first quantity segment and parses the one after it, so [.., quantity, 3] gives 3.
     * The result is null when there is no such segment or when it is the first segment. A missing
     * or non-numeric value after it throws instead of returning null.
     */
    public static Long getQuantityFromOrderItemUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        int quantityIndex = pathSegments.indexOf(OrdersContract.OrderItem.QUANTITY_PATH);
        if (quantityIndex > 0)
        {
            return Long.valueOf(uri.getPathSegments().get(quantityIndex + 1));
        }

        return null;
    }

    /**
     * Finds the first orderItem segment and parses the next one: [orderCandidate, 7, orderItem,
     * 42, quantity, 3] gives 42. A candidate-only URI gives null, and .../orderItem with no id
     * after it throws.
     */
    public static Long getItemIdFromOrderItemWithQuantityUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        int itemIdIndex = pathSegments.indexOf(OrdersContract.OrderItem.PATH);
        if (itemIdIndex > 0)
        {
            return Long.valueOf(uri.getPathSegments().get(itemIdIndex + 1));
        }

        return null;
    }
}
