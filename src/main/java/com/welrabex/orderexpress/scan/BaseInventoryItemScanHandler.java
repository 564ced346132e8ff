/*
 * Shared base for scan handlers that record scanned items in the current inventory location. An
 * item-quantity query finds rows that match the location, any one of the cin, ndc or upc codes,
 * the quantity type and the multiples value. insertNewItem and updateExistingItem then write rows
 * through asynchronous handlers inherited from BaseScanHandler. Both build their URIs from
 * inventory and location IDs cached by getPreferenceManagerDependentSettings; until it runs, both
 * IDs are zero. Quantities are kept at or below 9999 by getUpdatedQuantity, and getItemQuantity
 * skips rows that have reached it.
 */
package com.welrabex.orderexpress.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base class for inventory item scan handlers
 */
public abstract class BaseInventoryItemScanHandler extends BaseScanHandler {

    public static final String ITEM_LIMIT_REACHED_MESSAGE = "Item Limit Reached\nPlease create a new location";
    public static final String[] INVENTORY_ITEM_QUANTITY_QUERY_COLUMNS = new String[]{"_id", "quantity"};
    /**
     * Placeholders bind in the order produced by getQueryWhereArgs: location, cin, ndc, upc,
     * quantity type name, multiples. The three codes are OR-ed, so a match on any one of them is
     * enough.
     */
    public static final String INVENTORY_ITEM_QUANTITY_WHERE_CLAUSE = "locationIdentifier=? AND (" +
                                                                                "cin=? OR ndc=? OR upc=?) AND " +
                                                                                "quantityType=? AND multiples = ?";
    /**
     * Newest rows come first, so getItemQuantity picks the most recently added row still below the
     * ceiling.
     */
    public static final String INVENTORY_ITEM_QUANTITY_ORDER_BY = "timeAdded DESC";

    protected long currentInventoryId;
    protected long currentLocationId;

    public BaseInventoryItemScanHandler(FragmentActivity fragmentActivity, ScanResultListener scanResultListener) {
        super(fragmentActivity, scanResultListener);
    }

    @Override
    protected void startItemQuantityQuery(Uri baseURI, String[] queryWhereArgs, ContentValues contentValues){
        // The content values are passed along with the query rather than used here. The same token
        // 9 is also used by insertNewItem and updateExistingItem.
        asyncQueryHandler.startQuery(9, contentValues, baseURI, INVENTORY_ITEM_QUANTITY_QUERY_COLUMNS,
                                        INVENTORY_ITEM_QUANTITY_WHERE_CLAUSE, queryWhereArgs, INVENTORY_ITEM_QUANTITY_ORDER_BY);
    }

    /**
     * Inserts a new item into the active list
     */
    protected void insertNewItem(float itemQuantity, String cin, String ndc, String upc, String description, String itemQuantityType, int maxQuantity, long multiples){

        ContentValues values = new ContentValues();
        values.put("quantity", itemQuantity);
        values.put("cin", cin);
        values.put("ndc", ndc);
        values.put("upc", upc);
        values.put("name", description);
        values.put("quantityType", itemQuantityType);
        values.put("accunetSize", maxQuantity);
        values.put("multiples", multiples);
        // The timestamp uses the default locale and time zone and has one-second precision.
        values.put("timeLastModified", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        // The row goes to whichever inventory and location were cached when the settings were last
        // read.
        Uri baseURI = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(getCurrentInventoryId(), getCurrentInventoryLocationId());
        asyncInsertHandler.start_Insert(9, values, baseURI,values);

    }

    /**
     * Updates an existing item in the active list
     */
    protected void updateExistingItem(long itemID, float itemQuantity, String cin, String ndc, String upc, String description, String itemQuantityType, int maxQuantity, long multiples){

        ContentValues values = new ContentValues();
        values.put("quantity", itemQuantity);
        values.put("cin", cin);
        values.put("ndc", ndc);
        values.put("upc", upc);
        values.put("name", description);
        values.put("quantityType", itemQuantityType);
        values.put("accunetSize", maxQuantity);
        values.put("multiples", multiples);
        // _id is written too, and it matches the item ID in the URI built below.
        values.put("_id", itemID);
        values.put("timeLastModified", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        Uri baseURI = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(getCurrentInventoryId(), getCurrentInventoryLocationId(), itemID);
        // The URI already names the row, so no selection or selection arguments are passed.
        asyncUpdateHandler.start_Update(9, values, baseURI, values, null, null);

    }

    @Override
    public ContentValues getDeletedContentValue(){
        ContentValues values = new ContentValues();
        // Only a timeDeleted stamp is returned, in the same format as timeLastModified.
        values.put("timeDeleted", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        return values;
    }

    /**
     * For FULL, each scan adds one unit: 5 becomes 6, while 9999 stays 9999. Otherwise
     * actualQuantity is added only if the total stays at or below 9999. For example, 9990 plus 9
     * gives 9999, but 9990 plus 10 leaves 9990 unchanged.
     */
    public static float getUpdatedQuantity(float itemQuantity, int actualQuantity, InventoryQuantityType inventoryQuantityType){

        if(inventoryQuantityType == InventoryQuantityType.FULL){

            if( itemQuantity < 9999.0F ){
                itemQuantity++;
            }

        }
        else {

            float total = itemQuantity + actualQuantity;

            if( !(total > 9999.0F) ){

                itemQuantity = total;

            }

        }

        return itemQuantity;

    }

    /**
     * Walks rows in query order and returns the first quantity under 9999. For rows of 9999 then
     * 12 it returns 12. A null cursor, no rows, or every row at the ceiling gives 0. The cursor is
     * advanced but not closed here.
     */
    protected float getItemQuantity(Cursor data){

        float result = 0.0f;

        if (data != null) {

            int quantityIndex = data.getColumnIndex("quantity");

            while (data.moveToNext()) {

                float itemQuantity = data.getFloat(quantityIndex);

                if(itemQuantityBelowMaxQuantity(itemQuantity)){
                    result = data.getFloat(quantityIndex);
                    break;
                }
            }

        }

        return result;
    }

    /**
     * The comparison is strict, so a row at exactly 9999 counts as full.
     */
    protected boolean itemQuantityBelowMaxQuantity(float itemQuantity){
        return (itemQuantity < 9999.0F);
    }

    /**
     * The order must match the placeholders in INVENTORY_ITEM_QUANTITY_WHERE_CLAUSE, and the
     * quantity type is sent by its enum name, such as FULL.
     */
    protected static String[] getQueryWhereArgs(long locationId, String cinValue, String ndcValue, String upcValue, InventoryQuantityType inventoryQuantityType, long multiples){
        return new String[] {String.valueOf(locationId),
                                cinValue, ndcValue, upcValue,
                                inventoryQuantityType.name(),
                                Long.toString(multiples)};
    }

    @Override
    protected void getPreferenceManagerDependentSettings(@Nullable SharedPreferencesManager sharedPreferencesManager){
        // A null manager falls back to the shared instance, so callers may pass null.
        if(sharedPreferencesManager == null){
            sharedPreferencesManager = SharedPreferencesManager.sharedInstance();
        }

        // The IDs are cached rather than reread on each write, so a change of current inventory or
        // location takes effect only after this runs again.
        currentInventoryId = sharedPreferencesManager.getCurrentInventoryId();
        currentLocationId = sharedPreferencesManager.getCurrentInventoryLocationId();

    }

    protected long getCurrentInventoryId() {
        return currentInventoryId;
    }

    protected long getCurrentInventoryLocationId() {
        return currentLocationId;
    }
}
