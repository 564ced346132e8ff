package com.welrabex.orderexpress.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ReceivingContract {
	public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.receiving";
	private static final String SCHEME_CONTENT = "content";

	public static final String RECEIVING_PATH = "receiving";
    public static final String PATH_SHIPMENT = "shipment";
    public static final String PATH_INVOICE = "invoice";
    public static final String PATH_CONTAINER = "container";
    public static final String PATH_INVOICE_CONTAINER = "invoicecontainer";
    public static final String PATH_ITEM = "item";

    /**
     * This key and its two values are used below to build the two bulk receiving URIs.
     */
    public static final String BULK_RECEIVING_PARAMETER_KEY = "bulkReceive";
    public static final String BULK_RECEIVING_PARAMETER_VALUE_FULL = "FULL";
    public static final String BULK_RECEIVING_PARAMETER_VALUE_SHORT = "SHORT";

	/**
	 * Public, unlike the products base URI, so callers can build further URIs from it.
	 */
	public static final Uri BASE_URI = new Uri.Builder()
			.scheme(SCHEME_CONTENT)
			.authority(CONTENT_AUTHORITY)
			.appendPath(RECEIVING_PATH)
			.build();

    public static final Uri FULL_BULK_RECEIVING_URI = BASE_URI.buildUpon()
            .appendQueryParameter(BULK_RECEIVING_PARAMETER_KEY, BULK_RECEIVING_PARAMETER_VALUE_FULL)
            .build();

    public static final Uri SHORT_BULK_RECEIVING_URI = BASE_URI.buildUpon()
            .appendQueryParameter(BULK_RECEIVING_PARAMETER_KEY, BULK_RECEIVING_PARAMETER_VALUE_SHORT)
            .build();

    /**
     * Same decoding as in ProductsContract; every type string below is produced by it once, at
     * class initialisation.
     */
    private static String decodeUri(Uri uri) {
		try {
			return URLDecoder.decode(uri.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError("UTF-8 not supported when water is not wet, cows bark, and Pelham talks without his hands");
		}
	}

	/**
	 * Every entry class extends this, so all of them share TABLE_NAME "receiving" and
	 * RECEIVING_TYPE alongside BaseColumns' _id and _count.
	 */
	public static class ReceivingEntry implements BaseColumns {
		public static final String TABLE_NAME = RECEIVING_PATH;

        public static final String RECEIVING_TYPE = decodeUri(BASE_URI);
	}

    public static final class ShipmentEntry extends ReceivingEntry {
        public static final Uri SHIPMENT_URI = BASE_URI.buildUpon()
                .appendPath(PATH_SHIPMENT)
                .build();

        public static final String SHIPMENT_TYPE = decodeUri(SHIPMENT_URI);

        /**
         * View names reuse the path segment, so changing a path constant renames the view as well.
         */
        public static final String VIEW_NAME = PATH_SHIPMENT;

        /**
         * Repeats BaseColumns' "_id" as a local constant.
         */
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_ACCOUNT_ID = "accountID";
        public static final String COLUMN_SHIPMENT_ID = "shipmentID";
        public static final String COLUMN_INVOICE_NUMBER = "invoiceNumber";
        public static final String COLUMN_CONTAINER_ID = "containerID";
        public static final String COLUMN_CONTAINER_LINE_ID = "containerLineID";
        public static final String COLUMN_ITEM = "item";
        public static final String COLUMN_SCANNED_CNT = "scannedCNT";
        public static final String COLUMN_SHIPPED_QTY = "shippedQTY";
        public static final String COLUMN_RECEIVED_QTY = "receivedQTY";
        public static final String COLUMN_RECEIVED_CALC = "receivedCALC";
        public static final String COLUMN_RECEIVED_TYPE = "receivedType";
        public static final String COLUMN_CONTAINER_TYPE = "containerType";
        public static final String COLUMN_ITEM_STATUS = "itemStatus";
    }

	/**
	 * Invoice rows have no containerType column, unlike shipments and items.
	 */
	public static final class InvoiceEntry extends ReceivingEntry {
		public static final Uri INVOICE_URI = BASE_URI.buildUpon()
				.appendPath(PATH_INVOICE)
				.build();

		public static final String INVOICE_TYPE = decodeUri(INVOICE_URI);

		public static final String VIEW_NAME = PATH_INVOICE;

		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_ACCOUNT_ID = "accountID";
		public static final String COLUMN_SHIPMENT_ID = "shipmentID";
		public static final String COLUMN_INVOICE_NUMBER = "invoiceNumber";
		public static final String COLUMN_CONTAINER_ID = "containerID";
		public static final String COLUMN_CONTAINER_LINE_ID = "containerLineID";
		public static final String COLUMN_ITEM = "item";
		public static final String COLUMN_SCANNED_CNT = "scannedCNT";
		public static final String COLUMN_SHIPPED_QTY = "shippedQTY";
		public static final String COLUMN_RECEIVED_QTY = "receivedQTY";
		public static final String COLUMN_RECEIVED_CALC = "receivedCALC";
		public static final String COLUMN_RECEIVED_TYPE = "receivedType";
		public static final String COLUMN_ITEM_STATUS = "itemStatus";
	}

	/**
	 * Container rows carry no invoiceNumber or item column.
	 */
	public static final class ContainerEntry extends ReceivingEntry {
		public static final Uri CONTAINER_URI = BASE_URI.buildUpon()
				.appendPath(PATH_CONTAINER)
				.build();

		public static final String CONTAINER_TYPE = decodeUri(CONTAINER_URI);

		public static final String VIEW_NAME = PATH_CONTAINER;

		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_ACCOUNT_ID = "accountID";
		public static final String COLUMN_SHIPMENT_ID = "shipmentID";
		public static final String COLUMN_CONTAINER_ID = "containerID";
		public static final String COLUMN_CONTAINER_LINE_ID = "containerLineID";
		public static final String COLUMN_SCANNED_CNT = "scannedCNT";
		public static final String COLUMN_SHIPPED_QTY = "shippedQTY";
		public static final String COLUMN_RECEIVED_QTY = "receivedQTY";
		public static final String COLUMN_RECEIVED_CALC = "receivedCALC";
		public static final String COLUMN_RECEIVED_TYPE = "receivedType";
		public static final String COLUMN_CONTAINER_TYPE = "containerType";
		public static final String COLUMN_ITEM_STATUS = "itemStatus";

		/**
		 * Uri.withAppendedPath adds the id as an already-encoded segment, so it is not escaped;
		 * "C12" gives .../receiving/container/C12.
		 */
		public static Uri buildContainerUri(String containerId) {
			return Uri.withAppendedPath(CONTAINER_URI, containerId);
		}
	}

	/**
	 * Invoice containers have invoiceNumber and containerType columns but no item column.
	 */
	public static final class InvoiceContainerEntry extends ReceivingEntry {
		public static final Uri INVOICE_CONTAINER_URI = BASE_URI.buildUpon()
				.appendPath(PATH_INVOICE_CONTAINER)
				.build();

		public static final String INVOICE_CONTAINER_TYPE = decodeUri(INVOICE_CONTAINER_URI);

		public static final String VIEW_NAME = PATH_INVOICE_CONTAINER;

		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_ACCOUNT_ID = "accountID";
		public static final String COLUMN_SHIPMENT_ID = "shipmentID";
		public static final String COLUMN_INVOICE_NUMBER = "invoiceNumber";
		public static final String COLUMN_CONTAINER_ID = "containerID";
		public static final String COLUMN_CONTAINER_LINE_ID = "containerLineID";
		public static final String COLUMN_SHIPPED_QTY = "shippedQTY";
		public static final String COLUMN_RECEIVED_QTY = "receivedQTY";
		public static final String COLUMN_RECEIVED_CALC = "receivedCALC";
		public static final String COLUMN_RECEIVED_TYPE = "receivedType";
		public static final String COLUMN_CONTAINER_TYPE = "containerType";
		public static final String COLUMN_ITEM_STATUS = "itemStatus";
		public static final String COLUMN_SCANNED_CNT = "scannedCNT";

		public static Uri buildInvoiceContainerUri(String invoiceContainerId) {
			return Uri.withAppendedPath(INVOICE_CONTAINER_URI, invoiceContainerId);
		}
	}

	/**
	 * Items carry the same fourteen columns as the shipment entry.
	 */
	public static final class ItemEntry extends ReceivingEntry {
		public static final Uri ITEM_URI = BASE_URI.buildUpon()
				.appendPath(PATH_ITEM)
				.build();

		public static final String ITEM_TYPE = decodeUri(ITEM_URI);

		public static final String VIEW_NAME = PATH_ITEM;

		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_ACCOUNT_ID = "accountID";
		public static final String COLUMN_SHIPMENT_ID = "shipmentID";
		public static final String COLUMN_INVOICE_NUMBER = "invoiceNumber";
		public static final String COLUMN_CONTAINER_ID = "containerID";
		public static final String COLUMN_CONTAINER_LINE_ID = "containerLineID";
		public static final String COLUMN_ITEM = "item";
		public static final String COLUMN_SCANNED_CNT = "scannedCNT";
		public static final String COLUMN_SHIPPED_QTY = "shippedQTY";
		public static final String COLUMN_RECEIVED_QTY = "receivedQTY";
		public static final String COLUMN_RECEIVED_CALC = "receivedCALC";
		public static final String COLUMN_RECEIVED_TYPE = "receivedType";
		public static final String COLUMN_CONTAINER_TYPE = "containerType";
		public static final String COLUMN_ITEM_STATUS = "itemStatus";

		/**
		 * The three placeholders are in fixed order, so selection args must be container id,
		 * container line id, then item, for example {"C12", "3", "ABC"}.
		 */
		public static final String ITEM_UPDATE_SELECTION = COLUMN_CONTAINER_ID + " = ? AND "
				+ COLUMN_CONTAINER_LINE_ID + " = ? AND "
				+ COLUMN_ITEM + " = ?";

		/**
		 * Same appending rule as buildContainerUri: "A1" gives .../receiving/item/A1.
		 */
		public static Uri buildItemUri(String itemId) {
			return Uri.withAppendedPath(ITEM_URI, itemId);
		}
	}
}
