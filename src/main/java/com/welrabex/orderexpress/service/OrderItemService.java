/*
 * Background service that copies or moves selected order items from one order into another through
 * the orders content provider. Callers start it with startActionMoveItem, startActionCopyItem or
 * startActionWithBundle. onHandleIntent unpacks the action and ids and passes them to
 * handleActionCopyMoveItem. That method reads each source item, looks up destination items with
 * the same CIN, and then inserts the item, reassigns it, or merges quantities capped at
 * MAX_ORDER_ITEM_QUANTITY. Deletion is soft: rows get a timeDeleted stamp and are not removed.
 * When the work ends, a local broadcast whose action equals the requested action reports the item
 * count or a failure flag.
 */
package com.welrabex.orderexpress.service;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.view.MultiSelectHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class OrderItemService extends BaseItemService {
    /**
     * Identifies this service to BaseItemService.checkSettingsTouchedForCopyMoveItems in the start
     * methods.
     */
    public static final String ORDER_ITEM_SERVICE = "orderItemService";
    /**
     * Column order matters because mapOrderCursorToObject reads by index: 0 is _id, 12 is quantity
     * and 14 is multiples. Reordering or inserting a column here breaks that mapping.
     */
    static final String[] ORDER_ITEM_QUERY_COLUMNS = {
            "_id",
            "orderIdentifier",
            "cin",
            "ndc",
            "upc",
            "description",
            "form",
            "genericName",
            "manufacturer",
            "name",
            "size",
            "strength",
            "quantity",
            "timeAdded",
            "multiples"};

    /**
     * Projection for deleteOneItem, which reads index 0 as the item id and index 1 as a name.
     */
    public static final String[] ORDER_QUERY_COLUMNS = {
            "_id",
            "name"};

    /**
     * Same value as the -1 that onHandleIntent uses as a default and that the lookup methods check
     * before querying.
     */
    public static final long DESTINATION_ORDER_ERROR = -1;

    /**
     * Upper bound on one row's quantity. Merging fills rows up to this value and spills the rest
     * into other matching rows or a new row.
     */
    public static final long MAX_ORDER_ITEM_QUANTITY = 999;

    FileManager fileManager = new FileManager("Export_Order");

    public OrderItemService() {
        super("InventoryItemService");
    }

    /**
     * The service is started from here only when the base settings check returns true; otherwise
     * nothing is started by this method.
     */
    public static void startActionMoveItem(Activity activity, SharedPreferencesManager spManager, long[] itemIDArray, long sourceOrderId, long destinationOrderId) {
        if (BaseItemService.checkSettingsTouchedForCopyMoveItems(activity, spManager,
                itemIDArray, sourceOrderId, destinationOrderId, "moveItem", ORDER_ITEM_SERVICE)) {
            startAction(activity, "moveItem", itemIDArray, sourceOrderId, destinationOrderId);
        }
    }

    public static void startActionCopyItem(Activity activity, SharedPreferencesManager spManager, long[] itemIDArray, long sourceOrderId, long destinationOrderId) {
        if (BaseItemService.checkSettingsTouchedForCopyMoveItems(activity, spManager,
                itemIDArray, sourceOrderId, destinationOrderId, "copyItem", ORDER_ITEM_SERVICE)) {
            startAction(activity, "copyItem", itemIDArray, sourceOrderId, destinationOrderId);
        }
    }

    /**
     * Builds the intent from the application context. The extra keys set here must match the ones
     * read in onHandleIntent.
     */
    private static void startAction(Context context, String action, long[] itemIDArray, long sourceOrderId, long destinationOrderId) {
        if (context == null) return;

        Intent intent = new Intent(context.getApplicationContext(), OrderItemService.class);
        intent.setAction(action);
        intent.putExtra("itemIdArray", itemIDArray);
        intent.putExtra("destinationOrderId", destinationOrderId);
        intent.putExtra("sourceOrderId", sourceOrderId);
        context.startService(intent);
    }

    /**
     * The bundle must carry itemServiceAction, itemIdArray, sourceOrderId and destinationOrderId.
     * The intent gets no action, so onHandleIntent takes its bundle branch.
     */
    public static void startActionWithBundle(Context context, Bundle bundle) {
        // Don't do anything if no context is sent in
        if (context == null) return;

        SharedPreferencesManager spManager = SharedPreferencesManager.sharedInstance();

        // Don't do anything if the duplicate items setting has not been set
        if (spManager.getDuplicateItemsSettingNotSet()) return;

        Intent intent = new Intent(context.getApplicationContext(), OrderItemService.class);
        intent.putExtra("itemServiceBundle", bundle);
        context.startService(intent);
    }

    /**
     * Handle action in the provided background thread with the provided
     * parameters.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();

            Bundle bundle = intent.getBundleExtra("itemServiceBundle");

            // An explicit move or copy action wins over any bundle. The -1 defaults match the
            // sentinel the lookup methods check.
            if ("moveItem".equals(action) || "copyItem".equals(action)) {
                long[] itemIDArray = intent.getLongArrayExtra("itemIdArray");
                long destinationOrderId = intent.getLongExtra("destinationOrderId", -1);
                long sourceOrderId = intent.getLongExtra("sourceOrderId", -1);
                handleActionCopyMoveItem(action, itemIDArray, sourceOrderId, destinationOrderId);
            }
            // Otherwise take the action and its parameters from the bundle
            else if (bundle != null) {
                // The action comes from the bundle. Any value other than moveItem follows the copy
                // path for unmatched items and is not logged to analytics.
                String refactorAction = bundle.getString("itemServiceAction");
                long[] itemIDArray = bundle.getLongArray("itemIdArray");
                long destinationOrderId = bundle.getLong("destinationOrderId", -1);
                long sourceOrderId = bundle.getLong("sourceOrderId", -1);
                handleActionCopyMoveItem(refactorAction, itemIDArray, sourceOrderId, destinationOrderId);
            }
        }
    }

    /**
     * Handle action in the provided background thread with the provided
     * parameters.
     */
    void handleActionCopyMoveItem(String action, long[] itemIdArray, long sourceOrderId, long destinationOrderID) {
        // The count reported in the broadcast and to analytics is the number of ids passed in, not
        // the number found and changed. Source and destination order ids are read from shared
        // preferences below, so the sourceOrderId and destinationOrderID parameters do not steer
        // the work.
        long totalItemSelected = 0;
        if ((itemIdArray != null) && (itemIdArray.length != 0)) {
            totalItemSelected = itemIdArray.length;
        }

        // Log to flurry
        mapToFlurryEvent(action, (int) totalItemSelected);

        OrderItemModel itemToAdd;
        // The result broadcast reuses the requested action as its intent action, so receivers
        // register for moveItem or copyItem.
        Intent intent = new Intent(action);
        Context context = getApplicationContext();

        // copyMoveSetting chooses how a CIN match is handled: 0 merges quantities, 1 overwrites
        // the most recent match, and any other value leaves destination rows untouched.
        int copyMoveSetting = SharedPreferencesManager.sharedInstance().getCopyMoveSetting();
        long sourceID = SharedPreferencesManager.sharedInstance().getSourceOrderId();
        long destinationID = SharedPreferencesManager.sharedInstance().getDestinationOrderId();

        if (itemIdArray != null) {
            // Item ids are processed in reverse sorted order
            List<OrderItemModel> itemToCopyArray = new ArrayList<>(itemIdArray.length);
            List<Long> itemIdList = convertItemIdListAndReverseSort(itemIdArray);

            for (long itemId : itemIdList) {
                // Returns null when the source id is -1, the query gives no cursor, or the item is
                // not in the source order. Such ids are skipped and only logged.
                itemToAdd = getSingleOrderObjectFromId(context, itemId, sourceID);

                if (itemToAdd != null) {
                    Log.d("OrderItemService", "moreToAdd is not null");
                    itemToCopyArray.add(itemToAdd);

                    // Pull CIN from selected item and find same CIN items in destination order
                    String cin = itemToAdd.getCin();
                    // Matches come back most recent first (timeAdded DESC). That order fixes both
                    // the fill order in the merge and which row setting 1 overwrites.
                    List<OrderItemModel> matchingCinList = getOrderObjectsFromCIN(context, cin, destinationID);

                    if (matchingCinList.isEmpty()) {
                        // no matching cin found
                        if (action.equals("moveItem")) {
                            // move the item, set the order ID to the destination order id
                            Uri itemToMoveUri = OrdersContract.OrderItem.buildSingleOrderItemUri(sourceID, itemId);
                            // A move without a match keeps the same row and only reassigns its
                            // order, so no source delete is needed on this path.
                            ContentValues cv = new ContentValues();
                            cv.put("orderIdentifier", destinationID);
                            getContentResolver().update(itemToMoveUri, cv, null, null);
                        } else {
                            // copy the item
                            // Insert a new item into the destination order
                            Uri uri = OrdersContract.OrderItem.buildOrderItemUri(destinationID);
                            // The inserted row carries the item's fields but no id or order
                            // column; the destination comes from the insert URI.
                            ContentValues bundle = getOrderFromModel(itemToAdd);
                            getContentResolver().insert(uri, bundle);
                        }
                    } else {
                        // matching cin found
                        if (copyMoveSetting == 0) {

                            // Example: incoming 500 with matches of 800 then 300. The first match
                            // has room for 199, so it becomes 999 and 301 is carried. The second
                            // has room for 699, so it becomes 601 and the carry drops to 0.
                            // totalQuantity ends at 1600.
                            long itemToAddQty = itemToAdd.getQuantity();
                            // Tally sums total quantity of items with same CIN #

                            // Holds the total quantity of matching CIN #
                            long totalQuantity = itemToAddQty;

                            // Rolls up the CIN numbers
                            for (OrderItemModel order : matchingCinList) {
                                // totalQuantity sums the incoming amount with every match's
                                // original quantity, read before this iteration changes the row.
                                totalQuantity += order.getQuantity();
                                itemToAddQty = itemToAdd.getQuantity();

                                // room left in the destination item before reaching the maximum quantity
                                long maxQuantityDiff = MAX_ORDER_ITEM_QUANTITY - order.getQuantity();
                                // Once the carry reaches 0, later matches take the first branch
                                // and are written back with an unchanged quantity. A row already
                                // above 999 gives a negative room, so it is capped at 999 and its
                                // excess is added to the carry.
                                if (maxQuantityDiff >= itemToAddQty) {
                                    order.setQuantity(order.getQuantity() + itemToAddQty);
                                    itemToAdd.setQuantity(0);
                                } else {
                                    order.setQuantity(MAX_ORDER_ITEM_QUANTITY);
                                    itemToAdd.setQuantity(itemToAddQty - maxQuantityDiff);
                                }
                                // even if destination quantity is 0, don't delete the destination item

                                Uri itemToCopyUri = OrdersContract.OrderItem.buildSingleOrderItemUri(destinationID, order.getID());
                                ContentValues cv = new ContentValues();
                                cv.put("quantity", order.getQuantity());
                                // Each matching row is written back immediately, even when its
                                // quantity did not change.
                                getContentResolver().update(itemToCopyUri, cv, null, null);
                            }

                            // handle left over
                            if (itemToAdd.getQuantity() > 0) {
                                // Insert the left over quantity as a new item into the destination order
                                Uri uri = OrdersContract.OrderItem.buildOrderItemUri(destinationID);
                                // Leftover example: incoming 500 with a single match of 900 leaves
                                // that row at 999 and inserts a new row of 401. The redistribution
                                // below is then skipped.
                                ContentValues bundle = getOrderFromModel(itemToAdd);
                                getContentResolver().insert(uri, bundle);
                            } else {
                                // redistribute the total quantity over the matching rows, max of 999 each
                                long quotient = totalQuantity / MAX_ORDER_ITEM_QUANTITY;
                                long remainder = totalQuantity % MAX_ORDER_ITEM_QUANTITY;

                                // we will fill up the last item until the quantity is 999 and the item before until the quantity is only remainder before continuing to fill up the item above and so on
                                for (int i = matchingCinList.size() - 1; i >= 0; i--) {
                                    OrderItemModel tmpOrderItem = matchingCinList.get(i);
                                    ContentValues orderVals = new ContentValues();
                                    Uri itemToCopyUri = OrdersContract.OrderItem.buildSingleOrderItemUri(destinationID, tmpOrderItem.getID());
                                    if (quotient > 0) {
                                        tmpOrderItem.setQuantity(MAX_ORDER_ITEM_QUANTITY);
                                        orderVals.put("quantity", MAX_ORDER_ITEM_QUANTITY);
                                        --quotient;
                                    } else if (remainder > 0) {
                                        tmpOrderItem.setQuantity(remainder);
                                        orderVals.put("quantity", remainder);
                                        remainder = 0;
                                    } else {
                                        // don't delete the item, just set quantity to 0
                                        tmpOrderItem.setQuantity(0);
                                        orderVals.put("quantity", 0L);
                                    }
                                    getContentResolver().update(itemToCopyUri, orderVals, null, null);
                                }
                            }
                        } else if (copyMoveSetting == 1) {
                            // just pick the first duplicate item to update
                            Uri itemToCopyUri = OrdersContract.OrderItem.buildSingleOrderItemUri(destinationID, matchingCinList.get(0).getID());
                            // Setting 1 replaces the most recent match's quantity with the
                            // incoming quantity instead of adding to it. Older matches are left as
                            // they are.
                            ContentValues cv = new ContentValues();
                            cv.put("quantity", itemToAdd.getQuantity());
                            getContentResolver().update(itemToCopyUri, cv, null, null);
                        }

                        // we already copied the item, now we're suppose to delete it
                        if (action.equals("moveItem")) {
                            // For a move with a CIN match, the source row is soft-deleted whatever
                            // the setting, including settings that wrote nothing to the
                            // destination.
                            deleteOneItem(sourceID, itemToAdd.getID());

                        }

                    }
                } else {
                    Log.d("OrderItemService", "moreToAdd is null");
                }
            }

            // mark the items of the destination order whose quantity is 0 as deleted
            Uri itemToDeleteUri = OrdersContract.OrderItem.buildOrderItemUri(destinationID);

            // Stamps timeDeleted on every row under the destination order URI whose quantity is 0.
            // This covers rows zeroed during redistribution and any zero-quantity rows that were
            // already there.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            ContentValues cv = new ContentValues();
            cv.put("timeDeleted", sdf.format(date));

            String where = "quantity = ? ";
            String[] whereArgs = {Long.toString(0)};

            getContentResolver().update(itemToDeleteUri, cv, where, whereArgs);

            intent.putExtra("itemsChangedTotal", (int) totalItemSelected);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            // A null id array yields a FAILURE extra and no itemsChangedTotal. An empty array
            // still runs the cleanup and reports 0.
            intent.putExtra("FAILURE", "yes");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Shared by both lookup methods, so a subclass can override it to query a different
     * collection.
     */
    protected Uri getOrderUri(long destinationOrderID) {
        return OrdersContract.OrderItem.buildOrderItemUri(destinationOrderID);
    }

    /**
     * Uses the model's current quantity, so after a merge it inserts only the leftover amount.
     */
    protected ContentValues getOrderFromModel(OrderItemModel itemToAdd) {
        ContentValues cv = new ContentValues();
        cv.put("cin", itemToAdd.getCin());
        cv.put("ndc", itemToAdd.getNdc());
        cv.put("upc", itemToAdd.getUpc());
        cv.put("description", itemToAdd.getDescription());
        cv.put("form", itemToAdd.getForm());
        cv.put("genericName", itemToAdd.getGenericName());
        cv.put("manufacturer", itemToAdd.getManufacturer());
        cv.put("name", itemToAdd.getTradeName());
        cv.put("size", itemToAdd.getSize());
        cv.put("strength", itemToAdd.getStrength());
        cv.put("quantity", itemToAdd.getQuantity());
        cv.put("multiples", itemToAdd.getMultiples());



        return cv;
    }

    /**
     * Only the first row of the result is mapped, and the cursor is closed before returning.
     * Returns null when orderIdentifier is -1, the cursor is null, or no row matches.
     */
    protected OrderItemModel getSingleOrderObjectFromId(Context context, long itemID, long orderIdentifier) {
        Cursor orderCursor = null;

        if (orderIdentifier != -1) {
            // Grab the Uri of the orders, then query the order id perform the cursor to the object mapping.
            Uri orderUri = getOrderUri(orderIdentifier);
            // query the order with the criteria for a single item
            String orderItemCriteriaStr = "_id = ?";
            String[] orderItemArgs = new String[]{Long.toString(itemID)};

            orderCursor = context.getContentResolver().query(orderUri,
                    ORDER_ITEM_QUERY_COLUMNS,
                    orderItemCriteriaStr,
                    orderItemArgs,
                    null);

            if (orderCursor != null) {
                OrderItemModel select = mapOrderCursorToObject(orderCursor);
                orderCursor.close();
                return select;
            }
        }
        return null;
    }

    /**
     * Returns an empty list, never null, when destinationOrderID is -1 or the query gives no
     * cursor, so callers can call isEmpty directly.
     */
    protected List<OrderItemModel> getOrderObjectsFromCIN(Context context, String cinNum, long destinationOrderID) {
        Cursor orderCursor = null;

        List<OrderItemModel> matchingCinList = new LinkedList<>();
        if (destinationOrderID != -1) {
            // Grab the Uri of the orders, then query the order id perform the cursor to the object mapping.
            Uri orderUri = getOrderUri(destinationOrderID);
            // query the order for the items with the given CIN
            String cinCriteriaStr = "cin = ?";
            String[] cinArgs = new String[]{cinNum};

            orderCursor = context.getContentResolver().query(orderUri,
                    ORDER_ITEM_QUERY_COLUMNS,
                    cinCriteriaStr,
                    cinArgs,
                    // sort by the most recent item to match up with first
                    "timeAdded DESC ");

            matchingCinList.addAll(mapOrderCursorToListOfObjects(orderCursor));
        }
        return matchingCinList;
    }

    /**
     * Advances the cursor by one row per call and returns null once it is past the last row.
     * Columns are read by their position in ORDER_ITEM_QUERY_COLUMNS.
     */
    protected OrderItemModel mapOrderCursorToObject(Cursor orderCursor) {
        OrderItemModel orderItem = null;
        if (orderCursor != null && orderCursor.moveToNext()) {
            // ID
            orderItem = new OrderItemModel();
            orderItem.setID(orderCursor.getLong(0));
            orderItem.setIdentifier(orderCursor.getLong(1));
            orderItem.setCin(orderCursor.getString(2));
            orderItem.setNdc(orderCursor.getString(3));
            orderItem.setUpc(orderCursor.getString(4));
            orderItem.setDescription(orderCursor.getString(5));
            orderItem.setForm(orderCursor.getString(6));
            orderItem.setGenericName(orderCursor.getString(7));
            orderItem.setManufacturer(orderCursor.getString(8));
            orderItem.setTradeName(orderCursor.getString(9));
            orderItem.setSize(orderCursor.getString(10));
            orderItem.setStrength(orderCursor.getString(11));
            orderItem.setQuantity(orderCursor.getLong(12));
            orderItem.setTimeAdded(orderCursor.getString(13));
            orderItem.setMultiples(orderCursor.getLong(14));
        }
        return orderItem;
    }

    /**
     * Calls mapOrderCursorToObject once per counted row, so each call consumes the next row. The
     * cursor is then closed and must not be reused by callers.
     */
    protected List<OrderItemModel> mapOrderCursorToListOfObjects(Cursor orderCursor) {
        List<OrderItemModel> itemModelList = new ArrayList<>();
        if (orderCursor != null) {
            int numOrders = orderCursor.getCount();
            for (int i = 0; i < numOrders; i++) {
                itemModelList.add(mapOrderCursorToObject(orderCursor));
            }
            orderCursor.close();
        }
        return itemModelList;
    }

    /**
     * Soft-deletes the item by querying it under its order and stamping timeDeleted on each
     * returned row, with one timestamp shared by all of them.
     */
    protected void deleteOneItem(long orderIdentifier, long orderId) {
        Cursor cursor = this.getRecordsToDelete(orderIdentifier, orderId);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        final ContentValues cv = new ContentValues();
        cv.put("timeDeleted", sdf.format(date));

        final long[] itemIds = new long[cursor.getCount()];
        final String[] itemDescriptions = new String[cursor.getCount()];
        int current = 0;
        while (cursor.moveToNext()) {
            long itemID = cursor.getLong(0);
            String orderName = cursor.getString(1);

            markRecordAsDeleted(orderIdentifier, itemID, cv);

            itemIds[current] = itemID;
            itemDescriptions[current] = orderName;
            current++;
        }

        cursor.close();
    }

    /**
     * The query has no selection; the single-item URI alone limits which rows are returned.
     */
    protected Cursor getRecordsToDelete(long orderIdentifier, long orderId) {
        Uri uri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderIdentifier, orderId);
        return getContentResolver().query(uri, ORDER_QUERY_COLUMNS, null, null, null);
    }

    protected void markRecordAsDeleted(long orderIdentifier, long itemId, ContentValues cv) {
        Uri orderUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderIdentifier, itemId);
        getContentResolver().update(orderUri, cv, null, null);
    }

    /**
     * Groups the count with MultiSelectHelper.getFlurryNumberGroupHash before logging. A null or
     * unknown action logs nothing.
     */
    protected void mapToFlurryEvent(String action, int numberOfItemsSelected) {
        if (action != null) {
            switch (action) {
                case "copyItem":
                    FlurryWrapper.logEvent("OrderCopyItems", MultiSelectHelper.getFlurryNumberGroupHash(numberOfItemsSelected));
                    break;
                case "moveItem":
                    FlurryWrapper.logEvent("OrderMoveItems", MultiSelectHelper.getFlurryNumberGroupHash(numberOfItemsSelected));
                    break;
                default:
                    // no analytic sent
            }
        }
    }
}
