/*
 * Serves a receiving database through a content provider. A UriMatcher turns each path under the
 * receiving authority into a numeric code, and every operation switches on that code. Queries read
 * the shipment, container, item, invoice and invoice-container tables, while delete, update and
 * bulk insert act only on the receiving table. A bulk-receive update first reads item rows through
 * this provider's own query and then writes each one back into the receiving table inside one
 * transaction. The database helper is created in onCreate and shared by every operation.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.provider.ReceivingContract.ContainerEntry;
import com.welrabex.orderexpress.provider.ReceivingContract.InvoiceContainerEntry;
import com.welrabex.orderexpress.provider.ReceivingContract.InvoiceEntry;
import com.welrabex.orderexpress.provider.ReceivingContract.ItemEntry;
import com.welrabex.orderexpress.provider.ReceivingContract.ReceivingEntry;
import com.welrabex.orderexpress.provider.ReceivingContract.ShipmentEntry;

public class ReceivingProvider extends ContentProvider {

	/**
	 * Codes the matcher returns. Each _SINGLE code is its collection code plus one, and its URI
	 * carries a numeric id in the last path segment.
	 */
	private static final int SHIPMENT = 100;
	private static final int CONTAINER = 200;
	private static final int CONTAINER_SINGLE = 201;
	private static final int ITEM = 300;
	private static final int ITEM_SINGLE = 301;
	private static final int INVOICE = 400;
	private static final int INVOICE_CONTAINER = 500;
	private static final int INVOICE_CONTAINER_SINGLE = 501;
	private static final int RECEIVING = 0;
	private static final UriMatcher uriMatcher = buildUriMatcher();
	/**
	 * Column order matters, because processBulkItemUpdates reads these columns by index: 0 is
	 * received quantity, 1 is shipped quantity, 2 is status and 4 and 5 are the container keys.
	 */
	static final String[] CONTAINER_ITEMS_PROJECTION = new String[] {
			"receivedQTY",
			"shippedQTY",
			"itemStatus",
			"receivedType",
			"containerID",
			"containerLineID" };
	/**
	 * The helper is built in onCreate only when it is still null, so a helper set before then is
	 * kept.
	 */
	ReceivingDbHelper dbHelper;

	/**
	 * The '#' wildcard matches only digits, so receiving/container/42 gives CONTAINER_SINGLE but
	 * receiving/container/abc gives NO_MATCH.
	 */
	private static UriMatcher buildUriMatcher() {
		final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		final String authority = "com.welrabex.orderexpress.receiving";
		uriMatcher.addURI(authority, "receiving", RECEIVING);
		uriMatcher.addURI(authority, "receiving/shipment", SHIPMENT);
		uriMatcher.addURI(authority, "receiving/container", CONTAINER);
		uriMatcher.addURI(authority, "receiving/container/#", CONTAINER_SINGLE);
		uriMatcher.addURI(authority, "receiving/item", ITEM);
		uriMatcher.addURI(authority, "receiving/item/#", ITEM_SINGLE);
		uriMatcher.addURI(authority, "receiving/invoice", INVOICE);
		uriMatcher.addURI(authority, "receiving/invoicecontainer", INVOICE_CONTAINER);
		uriMatcher.addURI(authority, "receiving/invoicecontainer/#", INVOICE_CONTAINER_SINGLE);
		return uriMatcher;
	}

	@Override
	public boolean onCreate() {
		if (dbHelper == null) {
			dbHelper = new ReceivingDbHelper(getContext());
		}
		return true;
	}

	/**
	 * A single-row code returns the same type as its collection, and an unmatched URI throws.
	 */
	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
			case SHIPMENT:
				return ShipmentEntry.SHIPMENT_TYPE;
			case CONTAINER:
			case CONTAINER_SINGLE:
				return ContainerEntry.CONTAINER_TYPE;
			case ITEM:
			case ITEM_SINGLE:
				return ItemEntry.ITEM_TYPE;
			case INVOICE:
				return InvoiceEntry.INVOICE_TYPE;
			case INVOICE_CONTAINER:
			case INVOICE_CONTAINER_SINGLE:
				return InvoiceContainerEntry.INVOICE_CONTAINER_TYPE;
			case RECEIVING:
				return ReceivingEntry.RECEIVING_TYPE;
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Every case below either assigns a cursor or throws, so the cursor is never null when the
		// notification URI is set.
		Cursor returnCursor = null;
		// A null argument turns the selection into one that matches no rows
		if (selectionArgumentsInvalid(selectionArgs)) {
			// The caller's whole selection is dropped when any argument is null. For example, args
			// {"5", null} become a query on "1 = ?" with "0", which returns an empty cursor that
			// still has the requested columns.
			selectionArgs = new String[] { "0" };
			selection = "1 = ?";
		}
		switch (uriMatcher.match(uri)) {
			case SHIPMENT:
				returnCursor = getCursor("shipment", projection, selection,
						selectionArgs, sortOrder);
				break;
			case CONTAINER:
				returnCursor = getCursor("container", projection, selection,
						selectionArgs, sortOrder);
				break;
			// Single-row URIs ignore the caller's selection, arguments and sort order and filter
			// on the last path segment. For example, receiving/container/42 selects containerID =
			// 42.
			case CONTAINER_SINGLE:
				returnCursor = getCursor("container", projection,
						"containerID = ?",
						new String[] { uri.getLastPathSegment() }, null);

				break;
			case ITEM:
				returnCursor = getCursor("item", projection, selection, selectionArgs,
						sortOrder);
				break;
			case ITEM_SINGLE:
				// Single items are keyed by the "item" column, not by a container ID.
				returnCursor = getCursor("item", projection, "item = ?",
						new String[] { uri.getLastPathSegment() }, null);
				break;
			case INVOICE:
				returnCursor = getCursor("invoice", projection, selection,
						selectionArgs, sortOrder);
				break;
			case INVOICE_CONTAINER:
				returnCursor = getCursor("invoicecontainer", projection, selection,
						selectionArgs, sortOrder);
				break;
			case INVOICE_CONTAINER_SINGLE:
				returnCursor = getCursor("invoicecontainer", projection,
						"containerID = ?",
						new String[] { uri.getLastPathSegment() }, null);
				break;
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		// This registers the cursor for change notifications on the queried URI through the
		// context's resolver.
		returnCursor.setNotificationUri(getContext().getContentResolver(), uri);
		return returnCursor;
	}

	private Cursor getCursor(String table, String[] columns, String selection,
			String[] selectionArgs, String sortOrder) {
		// Reads run as a non-distinct query with no grouping, having or limit.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		return db.query(false, table, columns, selection, selectionArgs, null, null, sortOrder, null);
	}

	/**
	 * A null array counts as valid because it means no arguments. Every element is checked and one
	 * warning is logged for each null.
	 */
	private boolean selectionArgumentsInvalid(String[] selectionArgs) {
		boolean hasInvalidArguments = false;
		if (null != selectionArgs) {
			for (String value : selectionArgs) {
				if (null == value) {
					Log.w(getClass().getCanonicalName(), "Encountered a null argument - query is " +
							"invalid");
					hasInvalidArguments = true;
				}
			}
		}
		return hasInvalidArguments;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Rows reach the receiving table only through bulkInsert.
		throw new UnsupportedOperationException("Insert not supported by provider");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int deleteCount = 0;
		switch (uriMatcher.match(uri)) {
			case RECEIVING:
				// With neither a selection nor arguments, the count comes from the helper's
				// reformReceivingTableTransaction on the writable database.
				if ((selection == null) && (selectionArgs == null)) {
					deleteCount = dbHelper.reformReceivingTableTransaction(dbHelper
							.getWritableDatabase());
				}
				else {
					if (selection == null) {
						// A where clause of "1" matches every row and makes delete return how many
						// rows it removed.
						selection = "1";
					}
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					deleteCount = db.delete("receiving", selection, selectionArgs);
				}
				break;
			default:
				throw new UnsupportedOperationException("Delete not supported by provider");
		}
		return deleteCount;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The result stays -1 for a URI other than receiving and for a bulkReceive value that is
		// neither FULL nor SHORT, such as "" or "PARTIAL". In that case no change notification is
		// sent.
		int updateCount = -1;
		final String bulkReceive = uri.getQueryParameter("bulkReceive");
		final boolean isBulkReceive = !TextUtils.isEmpty(bulkReceive) &&
				(ReceivedType.FULL.name().equals(bulkReceive) || ReceivedType.SHORT.name().equals
						(bulkReceive));
		switch (uriMatcher.match(uri)) {
			case RECEIVING:
				if (bulkReceive == null) {
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					updateCount = db.update("receiving", values, selection,
							selectionArgs);
				}
				else if (isBulkReceive) {
					// This goes through this provider's query, so the caller's selection filters
					// item rows and a null argument yields an empty cursor and a count of 0.
					Cursor pendingItemCursor = query(ItemEntry.ITEM_URI,
							CONTAINER_ITEMS_PROJECTION, selection, selectionArgs, null);
					try {
						updateCount = processBulkItemUpdates(pendingItemCursor, bulkReceive);
					}
					finally {
						// The cursor is closed even if processing throws.
						pendingItemCursor.close();
					}
				}
				break;
			default:
				break;
		}
		if (updateCount > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return updateCount;
	}

	/**
	 * Applies all receiving updates in one transaction and returns how many item rows matched at
	 * least one receiving row. bulkReceive must be a ReceivedType constant name.
	 */
	int processBulkItemUpdates(Cursor pendingItemCursor, String bulkReceive) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int updateSuccessCount = 0;
		db.beginTransaction();
		try {
			if (pendingItemCursor.moveToFirst()) {
				do {
					ContentValues itemValues = new ContentValues();
					String containerID = pendingItemCursor.getString(4);
					String containerLineID = pendingItemCursor.getString(5);
					String receivedQTY = pendingItemCursor.getString(0);
					String shippedQTY = pendingItemCursor.getString(1);
					// A quantity that is null or not numeric throws here. The exception skips
					// setTransactionSuccessful, so every update in the batch is rolled back.
					int receivedCNT = Integer.parseInt(receivedQTY);
					int shippedCNT = Integer.parseInt(shippedQTY);
					int itemStatus = pendingItemCursor.getInt(2);
					// For example, 10 shipped and 4 received leave 6 remaining.
					int remainingCNT = (shippedCNT - receivedCNT);
					// Items already marked received are set to FULL whatever bulkReceive says, and
					// their status is left as it is. A negative remainder, such as 3 shipped and 5
					// received, is stored as 0.
					if (itemStatus == ItemStatus.RECEIVED.getStatusIdentifier()) {
						itemValues.put("receivedType", ReceivedType.FULL
								.getTypeIdentifier());
						if (remainingCNT < 0) {
							remainingCNT = 0;
						}
						itemValues.put("scannedCNT", String.valueOf(remainingCNT
								));
					}
					else {
						// valueOf cannot fail here because update only calls this after checking
						// for FULL or SHORT. SHORT sets the type and status but leaves scannedCNT
						// unchanged.
						itemValues.put("receivedType", ReceivedType.valueOf(bulkReceive
								).getTypeIdentifier());
						itemValues.put("itemStatus", ItemStatus.RECEIVED
								.getStatusIdentifier());
						if (bulkReceive.equals(ReceivedType.FULL.name())) {
							itemValues.put("scannedCNT", String.valueOf
									(remainingCNT));
						}
					}
					String selection = "containerID = ? AND containerLineID = ?";
					// Rows are keyed by the pair of container ID and line ID. An update that
					// touches several receiving rows still adds only one to the count.
					int itemCount = db.update("receiving", itemValues, selection,
							new String[] { containerID, containerLineID });
					if (itemCount > 0) {
						updateSuccessCount++;
					}
				} while (pendingItemCursor.moveToNext());
			}
			// Marking the transaction successful after the loop makes endTransaction commit every
			// update together.
			db.setTransactionSuccessful();
		}
		finally {
			db.endTransaction();
		}
		return updateSuccessCount;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int insertCount = 0;
		switch (uriMatcher.match(uri)) {
			case RECEIVING:
				db.beginTransaction();
				try {
					for (ContentValues value : values) {
						// A failed insert, which returns -1, is skipped without aborting, so the
						// remaining rows still commit. For example, 5 values with 1 failure return
						// 4.
						if (db.insert("receiving", null, value) != -1) {
							insertCount++;
						}
					}
					db.setTransactionSuccessful();
				}
				finally {
					db.endTransaction();
				}
				break;
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		if (insertCount > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return insertCount;
	}
}
