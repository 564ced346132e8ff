package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.InstructionsDelegate;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.fragment.dialog.ExceedMaxQuantityErrorDialogFragment;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryItem;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InventoryItemScanHandler extends BaseInventoryItemScanHandler implements NotifyingAsyncInsertHandler.AsyncInsertListener {

  /**
   * Match codes for the URIs returned after inserting an inventory item.
   */
  private static final int INVENTORY_ITEM_SINGLE_URI = 3;
  private static final int MAX_ITEMS_URI = 1;

  private static final String QTY_ERROR_FRAGMENT_TAG = "maxQtyExceededErrorDialog";

  /**
   * This is used to determine whether we should increment quantities on the QUANTITY
   * level, the CASES level or the FULL level.
   */
  InventoryQuantityType inventoryQuantityType = InventoryQuantityType.FULL;

  /**
   * This is used to show various instructions about individual components on the screen
   */
  InstructionsDelegate instructionsDelegate;

  public interface InventoryItemScanListener extends ScanResultListener {

    /**
     * Method that should be overridden to handle successfully inserting an inventory item
     *
     * @param itemId The id of the item that was inserted
     */
    void insertComplete(long itemId);

    /**
     * Method that should be overridden to handle "auto save" of the inventory item
     */
    void autoSave();
  }

  public InventoryItemScanHandler(FragmentActivity callingActivity, InventoryItemScanListener listener) {
    super(callingActivity, listener);
  }

  /**
   * Allow passing of the InstructionsDelegate so that instructions can be removed
   *
   * @param delegate The delegate to be saved
   */
  public void setInstructionsDelegate(InstructionsDelegate delegate) {
    instructionsDelegate = delegate;
  }

  public InstructionsDelegate getInstructionsDelegate() {
    return instructionsDelegate;
  }

  @Override
  public void scannedItemFound(Product product, String sanitizedCode) {

    FlurryWrapper.logEvent("InventoryItemFound");

    ContentValues values = getInventoryItemValuesFromProduct(product, inventoryQuantityType);

    long currentInventoryId = getCurrentInventoryId();
    long currentInventoryLocationId = getCurrentInventoryLocationId();

    Uri itemUri = InventoryItem.getInventoryItemUriWithInventoryAndLocation(currentInventoryId, currentInventoryLocationId);
    String[] whereArgs = getQueryWhereArgs(currentInventoryLocationId, product.cin, product.ndc, product.upc, product.multiples);
    startItemQuantityQuery(itemUri, whereArgs, values);

  }

  @Override
  protected void scannedItemNotFound(String sanitizedCode) {

    FlurryWrapper.logEvent("InventoryItemNotFound");

    ContentValues values = getInventoryItemValuesForNotFoundProduct(sanitizedCode, inventoryQuantityType);
    insertScannedItem(values);

  }

  @Override
  public boolean shouldAcceptItemScans() {
    // A location id of -1 means no location is selected, so scans are refused until one is.
    return preferencesManager.getCurrentInventoryLocationId() != -1L;
  }

  @Override
  protected void handleQueryIfExistingItemDone(int token, Object cookie, Cursor cursor) {

    // The loop reads every column name and discards it, so it has no effect on the cursor position
    // or on the values used below.
    for (int i = 0; i < cursor.getColumnNames().length; ++i) {
      String germ = cursor.getColumnNames()[i];
    }

    ContentValues values = (ContentValues) cookie;
    String cin = values.getAsString("cin");
    String ndc = values.getAsString("ndc");
    String upc = values.getAsString("upc");
    String name = values.getAsString("name");
    // getAsLong unboxes, so a cookie without a "multiples" entry would throw here; both value
    // builders always put one.
    long multiples = values.getAsLong("multiples");

    // Determine whether entry already exists in table
    float quantity = 0;
    long itemId = -1L;
    // With scan increment turned off, quantity stays 0 and itemId stays -1, so every scan inserts
    // a new row even if a matching one exists.
    if (preferencesManager.getInventoryScanIncrement()) {
      quantity = getItemQuantity(cursor);
      // getItemQuantity may leave the cursor after the last row when there is no match; only a
      // positioned cursor has an id in column 0.
      if (!cursor.isAfterLast()) {
        itemId = cursor.getLong(0);
      }
    }
    // The cursor is closed here, before the insert or update starts, and is not read again after
    // this point.
    cursor.close();

    // Like multiples, this unboxes; both value builders always put accunetSize, with 1 for unknown
    // items.
    int accunetSize = values.getAsInteger("accunetSize");
    float updatedQuantity = getUpdatedQuantity(quantity, accunetSize, inventoryQuantityType);

    // If the difference is zero, it means that the quantity has reached max
    if (quantity == updatedQuantity) {
      // Forcing -1 sends the scan down the insert path, leaving the existing row at its maximum
      // untouched.
      itemId = -1L;

      // We need to make sure we set the quantity to whatever the new default is, as we've hit
      // max quantity. But we need to be sure we pass the accunetSize in so we calculate this
      // appropriately. If there are 24 items per case, and you're scanning qty of type CASES,
      // the we need to set the quantity to 24.
      updatedQuantity = getUpdatedQuantity(0.0F, accunetSize, inventoryQuantityType);
    }

    if (itemId != -1L) {
      updateExistingItem(itemId, updatedQuantity, cin, ndc, upc, name, inventoryQuantityType.name(), accunetSize, multiples);
    } else {
      insertNewItem(updatedQuantity, cin, ndc, upc, name, inventoryQuantityType.name(), accunetSize, multiples);
    }

  }

  public void setScanQuantityType(InventoryQuantityType quantityType) {
    inventoryQuantityType = quantityType;
  }

  public InventoryQuantityType getScanQuantityType() {
    return inventoryQuantityType;
  }

  private void insertScannedItem(ContentValues values) {

    long currentInventoryLocationId = getCurrentInventoryLocationId();
    Uri itemUri = InventoryItem.getInventoryItemUriWithInventoryAndLocation(getCurrentInventoryId(), currentInventoryLocationId);
    // Token 9 is the one checked in onInsertComplete and onUpdateComplete; changing it here
    // without changing those checks silences the callbacks.
    asyncInsertHandler.start_Insert(9, values, itemUri, values);

  }

  @Override
  public void onUpdateComplete(int token, Object cookie, int result) {

    // Only results for token 9 are handled; anything else is ignored.
    if (token == 9) {

      if (instructionsDelegate != null) {
        instructionsDelegate.removeInstructionsFragment();
      }

      InventoryItemScanListener listener = (InventoryItemScanListener) scanResultListenerRef.get();
      if (listener != null) {

        listener.autoSave();

        // The "_id" entry is unboxed, so a cookie without it would throw here.
        if (cookie != null) {
          ContentValues cv = (ContentValues) cookie;
          listener.insertComplete(cv.getAsLong("_id"));
        }
      }
    }

  }

  @Override
  public void onInsertComplete(int token, Object cookie, Uri uri) {

    if (token == 9) {

      // First, remove any instructions fragment we should remove.
      if (instructionsDelegate != null) {
        instructionsDelegate.removeInstructionsFragment();
      }

      ContentValues values = cookie == null ? new ContentValues() : (ContentValues) cookie;

      // The returned URI tells the outcome: a maxitems URI means the location is full, a single
      // item URI means the row was inserted, anything else is treated as a failure.
      UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
      uriMatcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/maxitems", MAX_ITEMS_URI);
      uriMatcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/inventoryItem/#", INVENTORY_ITEM_SINGLE_URI);

      switch (uriMatcher.match(uri)) {
        case MAX_ITEMS_URI:
          // There are too many items listed already in this location, so
          // show an error message
          Intent errorIntent = new Intent();
          ToastHelper.performShortToast(appContext, "Item Limit Reached\nPlease create a new location");
          soundHelper.playSound(appContext, R.raw.item_overage);
          break;
        case INVENTORY_ITEM_SINGLE_URI:
          FragmentActivity activity = callingActivityRef.get();
          // The dialog needs the activity's fragment manager, so with no activity neither the
          // dialog nor the toast and autosave below happen.
          if (activity == null) {
            // Couldn't get activity, so we can't show this message.
            // There was a reason we couldn't get the calling activity, so
            // we'll just return without doing anything
            return;
          }

          // Quantities above 9999 show the dialog instead of the toast, and the listener is not
          // told of the insert in that case.
          if (exceedsMaxQuantity(values)) {
            ExceedMaxQuantityErrorDialogFragment fragment = new ExceedMaxQuantityErrorDialogFragment();
            fragment.show(activity.getSupportFragmentManager(), QTY_ERROR_FRAGMENT_TAG);
            soundHelper.playSound(appContext, R.raw.item_overage);
            // Fragment shown at this point. No toast to be shown
          } else {
            // Display a toast to let the user know what items are being scanned
            String name = values.getAsString("name");
            if (name == null) {
              name = "Unknown Item";
            }
            // Locale.US keeps the format independent of the device locale.
            String message = String.format(Locale.US, "%s\n%s", lastScannedBarcode, name);
            ToastHelper.performShortToast(appContext, message);

            // Autosave
            InventoryItemScanListener listener = (InventoryItemScanListener) scanResultListenerRef.get();
            if (listener != null) {

              listener.autoSave();

              long itemId = InventoryContract.getInventoryItemIdFromUri(uri);

              listener.insertComplete(itemId);

            }
          }
          break;
        default:
          String message = String.format(Locale.US, "Error Adding Item %s", lastScannedBarcode);
          ToastHelper.performShortToast(appContext, message);
          break;
      }
    }

  }

  private ContentValues getInventoryItemValuesFromProduct(Product product, InventoryQuantityType quantityType) {

    ContentValues values = new ContentValues();
    values.put("cin", product.cin);
    values.put("ndc", product.ndc);
    values.put("upc", product.upc);
    values.put("name", product.tradeName);
    values.put("quantityType", quantityType.name());

    // In order to set up the quantity properly, we need to know not only how to increment, but the
    // quantityType as well. Otherwise, if the user is scanning in cases and a brand new item is
    // scanned (in which case, the quantity is normally set to 1), we'll wind up setting the item
    // quantity to 1 case
    if (quantityType.equals(InventoryQuantityType.FULL)) {
      values.put("quantity", InventoryItem.getFormattedDefaultQuantity());
    } else {
      // For QUANTITY and CASES the starting quantity is the pack size, e.g. accunetSize 24 gives
      // "24.00", so a new item does not start at 1 case.
      values.put("quantity", String.format(Locale.US, "%.2f", (float) product.accunetSize));
    }

    values.put("accunetSize", product.accunetSize);
    values.put("multiples", product.multiples);

    return values;

  }

  /**
   * Unknown codes are stored in all three identifier columns so that a later scan of the same code
   * matches on cin, ndc or upc.
   */
  private ContentValues getInventoryItemValuesForNotFoundProduct(String sanitizedCode, InventoryQuantityType quantityType) {

    ContentValues values = new ContentValues();
    values.put("cin", sanitizedCode);
    values.put("ndc", sanitizedCode);
    values.put("upc", sanitizedCode);
    values.put("name", "Unknown Item");
    values.put("quantity", InventoryItem.getFormattedDefaultQuantity());
    values.put("quantityType", quantityType.name());
    // A pack size of 1 keeps getUpdatedQuantity stepping by single units for items with no catalog
    // data.
    values.put("accunetSize", 1);
    values.put("multiples", 0L);

    // Record when this unknown item was added
    values.put("timeLastModified", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

    return values;

  }

  private String[] getQueryWhereArgs(long inventoryLocationId, String cin, String ndc, String upc, long multiples) {
    return getQueryWhereArgs(inventoryLocationId, cin, ndc, upc, inventoryQuantityType, multiples);
  }

  private boolean exceedsMaxQuantity(ContentValues values) {
    // A missing "quantity" counts as not exceeding the limit.
    return values.containsKey("quantity") && (values.getAsFloat("quantity") > 9999.0F);
  }

  @Override
  protected String getMultipleProductFoundFlurry() {
    return "InventoryItemMultipleFound";
  }

  @Override
  protected String getProductLookupFlurryEvent() {
    return "InventoryProductLookup";
  }
}
