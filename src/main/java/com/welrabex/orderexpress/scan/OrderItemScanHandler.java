/*
 * Turns barcode scans into order-item rows for the current order. A scan, whether or not the
 * product was found, builds ContentValues and starts an async query with token 6 for an existing
 * row with the same code and multiples. handleQueryIfExistingItemDone then updates the newest
 * match with its quantity plus one, or inserts a new row, depending on the order-scan-increment
 * preference. Insert and update completions with token 6 both reach the listener as
 * onInsertComplete with the last scanned barcode added; other tokens go to the superclass.
 * currentOrderId is cached by getPreferenceManagerDependentSettings and used for every URI and
 * query.
 */
package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class to be used for order item scan activities
 */
public class OrderItemScanHandler extends BaseScanHandler implements NotifyingAsyncInsertHandler.AsyncInsertListener, NotifyingAsyncQueryHandler.AsyncQueryListener {

  /**
   * Set only by getPreferenceManagerDependentSettings; URIs and where args use this cached value,
   * while shouldAcceptItemScans reads the preference directly.
   */
  protected long currentOrderId;

  /**
   * Receives both new inserts and successful updates through onInsertComplete, so it needs no
   * separate update callback.
   */
  public interface OrderItemScanListener extends NotifyingAsyncInsertHandler.AsyncInsertListener, ScanResultListener {

    @Override
    void onInsertComplete(int token, Object cookie, Uri insertedUri);

  }

  private static final Integer DEFAULT_QTY_INSERTED = 1;
  public static final String[] ORDER_ITEM_QUANTITY_QUERY_COLUMNS = {"_id", "quantity"};
  /**
   * The five placeholders are filled in order: order id, the code to try as cin, ndc or upc, and
   * multiples, so one scanned code can match any of the three identifiers.
   */
  public static final String ORDER_ITEM_QUANTITY_WHERE_CLAUSE = "orderIdentifier=? AND (cin=? OR ndc=? OR upc=?) AND multiples=?";
  /**
   * Newest first, so getItemQuantity's moveToFirst reads the most recently added matching row.
   */
  public static final String ORDER_ITEM_QUANTITY_ORDER_BY = "timeAdded DESC";

  public OrderItemScanHandler(FragmentActivity callingActivity, OrderItemScanListener listener) {
    super(callingActivity, listener);
  }

  @Override
  public void scannedItemFound(Product product, String sanitizedCode) {
    ContentValues values = getOrderItemValuesFromProduct(product);

    long currentOrderId = getCurrentOrderId();
    Uri orderItemQueryUri = OrdersContract.OrderItem.buildOrderItemUri(currentOrderId);

    // Order must follow the placeholders in ORDER_ITEM_QUANTITY_WHERE_CLAUSE.
    String[] whereArgs = {Long.toString(currentOrderId), product.cin, product.ndc, product.upc, Long.toString(product.multiples)};

    Log.d("OrderItemScanHandler", "scannedItemFound");
    Log.d("OrderItemScanHandler", "orderItemUri: " + orderItemQueryUri.toString());
    Log.d("OrderItemScanHandler", "WhereArgs: " + whereArgs[0] + ", " + whereArgs[1] + ", " + whereArgs[2] + ", " + whereArgs[3] + ", " + whereArgs[4]);

    startItemQuantityQuery(orderItemQueryUri, whereArgs, values);
  }

  @Override
  protected void scannedItemNotFound(String sanitizedCode) {
    long multiples = 0;
    ContentValues values = getItemNotFoundValues(sanitizedCode);

    long currentOrderId = getCurrentOrderId();
    Uri orderItemQueryUri = OrdersContract.OrderItem.buildOrderItemUri(currentOrderId);

    // Uses the code in all three identifier slots and multiples 0, matching what
    // getItemNotFoundValues stores, so a repeated scan of the same unknown code finds the earlier
    // row.
    String[] whereArgs = {Long.toString(currentOrderId), sanitizedCode, sanitizedCode, sanitizedCode, Long.toString(multiples)};

    Log.d("OrderItemScanHandler", "scannedItemNotFound");
    Log.d("OrderItemScanHandler", "orderItemUri: " + orderItemQueryUri.toString());
    Log.d("OrderItemScanHandler", "WhereArgs: " + whereArgs[0] + ", " + whereArgs[1] + ", " + whereArgs[2] + ", " + whereArgs[3] + ", " + whereArgs[4]);

    startItemQuantityQuery(orderItemQueryUri, whereArgs, values);
  }

  @Override
  public boolean shouldAcceptItemScans() {
    // -1 means no order is selected, so scans are refused.
    return preferencesManager.getCurrentOrderId() != -1L;
  }

  @Override
  protected void handleQueryIfExistingItemDone(int token, Object cookie, Cursor cursor) {

    ContentValues values = (ContentValues) cookie;

    // Determine whether entry already exists in table
    long quantity = 0L;
    long itemId = -1L;
    boolean incrementExistingOrderItem = preferencesManager.getOrderScanIncrement();
    Log.d("OrderItemScanHandler", "value of incrementExistingOrderItem: " + Boolean.toString(incrementExistingOrderItem));
    // With increment off, quantity stays 0 and itemId -1, so every scan inserts a new row with
    // quantity 1.
    if (incrementExistingOrderItem) {
      quantity = getItemQuantity(cursor);
      // An existing entry gets updated; with no matching entry a new one is inserted
      if (!cursor.isAfterLast()) {
        // Column 0 is _id per ORDER_ITEM_QUANTITY_QUERY_COLUMNS; getItemQuantity already moved to
        // the first row, and an empty cursor reports isAfterLast, leaving itemId at -1.
        itemId = cursor.getLong(0);
      }
    }

    // If the quantity has reached max, start over with a new entry of quantity 1
    if (quantity == 999L) {
      // Example: an existing row at 999 yields itemId -1 and quantity 1, so a new row is inserted;
      // a row at 5 is updated to 6.
      itemId = -1L;
      quantity = 0;
    }

    quantity++;
    // Replaces the default "1" string put by the value builders with the computed count.
    values.put("quantity", quantity);
    values.put("timeLastModified", getTimeForDatabase(new Date()));

    Log.d("OrderItemScanHandler", "value of itemId: " + Long.toString(itemId));
    if (itemId != -1L) {
      Log.d("OrderItemScanHandler", "modifying order items");
      // Kept in the values so onUpdateComplete can read the id back from the cookie and rebuild
      // the item URI.
      values.put("_id", itemId);
      modifyScannedOrderItem(itemId, values);
    } else {
      Log.d("OrderItemScanHandler", "Inserting order item");
      insertScannedOrderItem(values);
    }
  }

  /**
   * A null date falls back to now; the pattern is formatted with the default locale.
   */
  protected String getTimeForDatabase(Date nullableDate) {
    if (nullableDate == null) {
      nullableDate = new Date();
    }
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nullableDate);
  }

  /**
   * Reads only the first row and leaves the cursor there, so the caller can read _id from the same
   * position.
   */
  protected long getItemQuantity(Cursor cursor) {
    if (cursor.moveToFirst()) {
      return cursor.getLong(cursor.getColumnIndex("quantity"));
    }
    // No existing entry
    return 0l;
  }

  @Override
  protected void startItemQuantityQuery(Uri uri, String[] whereArgs, ContentValues values) {
    // The values travel as the cookie and come back with the cursor for
    // handleQueryIfExistingItemDone.
    asyncQueryHandler.startQuery(6, values, uri, ORDER_ITEM_QUANTITY_QUERY_COLUMNS, ORDER_ITEM_QUANTITY_WHERE_CLAUSE, whereArgs, ORDER_ITEM_QUANTITY_ORDER_BY);
  }

  @Override
  public void onInsertComplete(int token, Object cookie, Uri uri) {

    // Token 6 marks this handler's own inserts; anything else belongs to BaseScanHandler.
    if (token != 6) {
      super.onInsertComplete(token, cookie, uri);
      return;
    }

    ContentValues values = (ContentValues) cookie;
    // The cookie is the caller's tempValues, not the copy sent to the provider, so adding the
    // barcode does not alter inserted data.
    values.put("scannedBarcode", getLastScannedBarcode());

    OrderItemScanListener listener = (OrderItemScanListener) scanResultListenerRef.get();
    if (listener != null) {
      listener.onInsertComplete(token, values, uri);
    }
  }

  @Override
  public void onUpdateComplete(int token, Object cookie, int result) {

    if (token != 6) {
      super.onUpdateComplete(token, cookie, result);
      return;
    } else {
      // result is the count of updated rows; when zero, the listener is not told.
      if (result > 0) {
        ContentValues values = (ContentValues) cookie;
        if (values != null && values.containsKey("_id")) {

          long orderItemId = values.getAsLong("_id");
          long quantity = values.getAsLong("quantity");

          // Builds a URI carrying the quantity so the listener handles an update the same way as
          // an insert.
          Uri orderItemUri = OrdersContract.OrderItem.buildSingleOrderItemUriWithQuantity(getCurrentOrderId(), orderItemId, quantity);
          values.put("scannedBarcode", getLastScannedBarcode());

          OrderItemScanListener listener = (OrderItemScanListener) scanResultListenerRef.get();
          if (listener != null) {
            listener.onInsertComplete(6, values, orderItemUri);
          }
        }
      }
    }
  }

  protected void insertScannedOrderItem(ContentValues tempValues) {
    // The copy is what gets inserted; the original is passed as the cookie for onInsertComplete to
    // extend.
    ContentValues values = new ContentValues(tempValues);
    Uri uri = OrdersContract.OrderItem.buildOrderItemUri(getCurrentOrderId());
    asyncInsertHandler.start_Insert(6, values, uri, tempValues);
    FlurryWrapper.logEvent("OrderItemAddedSuccessfully");
  }

  protected void modifyScannedOrderItem(long itemId, ContentValues values) {
    Log.d("OrderItemScanHandler", "modifying orders with itemId: " + itemId);
    Uri uri = OrdersContract.OrderItem.buildSingleOrderItemUri(getCurrentOrderId(), itemId);
    // The same values serve as update data and cookie; with no selection, the row is chosen by the
    // id in the URI.
    asyncUpdateHandler.startUpdate(6, values, uri, values, null, null);
    FlurryWrapper.logEvent("OrderItemUpdatedSuccessfully");
  }

  protected ContentValues getOrderItemValuesFromProduct(Product product) {
    ContentValues values = new ContentValues();
    values.put("cin", product.cin);
    values.put("name", product.tradeName);
    values.put("ndc", product.ndc);
    values.put("upc", product.upc);
    values.put("genericName", product.genericName);
    values.put("description", product.marketDescription);
    values.put("size", product.size);
    values.put("form", product.form);
    values.put("strength", product.strength);
    values.put("manufacturer", product.manufacturer);
    values.put("multiples", product.multiples);
    // Placeholder quantity; handleQueryIfExistingItemDone overwrites it with the computed count
    // before any write.
    values.put("quantity", DEFAULT_QTY_INSERTED.toString());
    return values;
  }

  protected ContentValues getItemNotFoundValues(String sanitizedCode) {
    ContentValues values = new ContentValues();
    values.put("cin", sanitizedCode);
    values.put("name", "Unknown Item");
    values.put("ndc", sanitizedCode);
    values.put("upc", sanitizedCode);
    // The description text comes from a string resource, so it follows the app's localization.
    values.put("description", appContext.getString(R.string.product_not_in_catalog));
    values.put("multiples", 0L);
    values.put("quantity", DEFAULT_QTY_INSERTED.toString());
    return values;
  }

  @Override
  public ContentValues getDeletedContentValue() {
    ContentValues values = new ContentValues();
    // Marks deletion with the current time rather than carrying other fields.
    values.put("timeDeleted", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    return values;
  }

  @Override
  protected void getPreferenceManagerDependentSettings(@Nullable SharedPreferencesManager preferencesManager) {
    // The parameter shadows the field, so this fallback only affects the local lookup, not the
    // stored manager.
    if (preferencesManager == null) {
      preferencesManager = SharedPreferencesManager.sharedInstance();
    }
    currentOrderId = preferencesManager.getCurrentOrderId();
  }

  protected long getCurrentOrderId() {
    return currentOrderId;
  }

  @Override
  protected String getMultipleProductFoundFlurry() {
    return "MultipleItemsFoundFromScanForAnOrder";
  }

  @Override
  protected String getProductLookupFlurryEvent() {
    return "OrderItemLookup";
  }
}
