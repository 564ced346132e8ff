/*
 * Exposes the order database to content resolvers under one authority, with URIs for the order
 * list, one order, the items of one order and one item. Every request is first classified by the
 * static UriMatcher. Reads go through executeQuery, which leaves out rows that have a timeDeleted
 * value. Inserts, updates and deletes are handed to a new OrderCandidateExecutor or
 * OrderItemExecutor built around the shared OrdersDbHelper. Order and item ids are taken from
 * fixed URI path segments and added to the SQL selection. Observers of the URI are notified after
 * inserts, and after updates or deletes that change rows.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.welrabex.orderexpress.common.PatternHelper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract.OrderCandidate;
import com.welrabex.orderexpress.provider.OrdersContract.OrderItem;
import com.welrabex.orderexpress.provider.executor.BaseExecutor;
import com.welrabex.orderexpress.provider.executor.DeleteExecutor;
import com.welrabex.orderexpress.provider.executor.InsertExecutor;
import com.welrabex.orderexpress.provider.executor.UpdateExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

public class OrdersProvider extends ContentProvider {
    /**
     * Default names are this prefix followed by a number; findLowestAvailableOrderName parses the
     * number from the text that follows these six characters.
     */
    private static final String DEFAULT_ORDER_NAME_PREFIX = "Order ";

    private static final int ORDER_CANDIDATE = 100;
    private static final int ORDER_CANDIDATE_SINGLE = 101;
    private static final int ORDER_CANDIDATE_SINGLE_INVALID = 102;
    private static final int ORDER_ITEM = 200;
    private static final int ORDER_ITEM_INVALID = 201;
    private static final int ORDER_ITEM_SINGLE = 202;
    private static final int ORDER_ITEM_SINGLE_INVALID = 203;

    /**
     * Indexes into Uri.getPathSegments(). For orderCandidate/5/orderItem/9 the segments are
     * orderCandidate, 5, orderItem and 9, so the order id sits at 1 and the item id at 3.
     */
    private static final int URI_ORDER_ID_POSITION = 1;
    private static final int URI_ORDER_ITEM_ID_POSITION = 3;

    /**
     * Created once in onCreate and shared by every executor. The executors are built per call and
     * keep no state of their own besides the preferences manager.
     */
    OrdersDbHelper dbHelper;
    SharedPreferencesManager preferencesManager;

    private static final UriMatcher uriMatcher = buildUriMatcher();

    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = "com.welrabex.orderexpress.orders";

        // '#' matches only digits, so a segment such as 'abc' misses these patterns and falls
        // through to the '*' patterns registered below.
        matcher.addURI(authority, "orderCandidate", ORDER_CANDIDATE);
        matcher.addURI(authority, "orderCandidate/#", ORDER_CANDIDATE_SINGLE);
        matcher.addURI(authority, "orderCandidate/#/orderItem", ORDER_ITEM);
        matcher.addURI(authority, "orderCandidate/#/orderItem/#", ORDER_ITEM_SINGLE);
        // The quantity form shares the single-item code. Query and delete read only segments 1 and
        // 3 from it and ignore the quantity at segment 5.
        matcher.addURI(authority, "orderCandidate/#/orderItem/#/quantity/#", ORDER_ITEM_SINGLE);

        // These catch non-numeric ids. query answers them with an empty cursor, and insert, update
        // and delete throw for them.
        matcher.addURI(authority, "orderCandidate/*", ORDER_CANDIDATE_SINGLE_INVALID);
        matcher.addURI(authority, "orderCandidate/*/orderItem", ORDER_ITEM_INVALID);
        matcher.addURI(authority, "orderCandidate/*/orderItem/*", ORDER_ITEM_SINGLE_INVALID);

        return matcher;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new OrdersDbHelper(getContext());
        preferencesManager = SharedPreferencesManager.sharedInstance(getContext());
        return true;
    }

    @Override
    public String getType(final Uri uri) {
        // The invalid patterns report the same MIME types as their numeric counterparts, so
        // callers cannot tell them apart by type.
        switch (uriMatcher.match(uri)) {
            case ORDER_CANDIDATE:
                return "vnd.android.cursor.dir/vnd.com.welrabex.orders.orderCandidate";
            case ORDER_CANDIDATE_SINGLE_INVALID:
            case ORDER_CANDIDATE_SINGLE:
                return "vnd.android.cursor.item/vnd.com.welrabex.orders.orderCandidate";
            case ORDER_ITEM:
                return "vnd.android.cursor.dir/vnd.com.welrabex.orders.orderItem";
            case ORDER_ITEM_SINGLE:
                return "vnd.android.cursor.item/vnd.com.welrabex.orders.orderItem";
            case ORDER_ITEM_INVALID:
                return "vnd.android.cursor.dir/vnd.com.welrabex.orders.orderItem";
            case ORDER_ITEM_SINGLE_INVALID:
                return "vnd.android.cursor.item/vnd.com.welrabex.orders.orderItem";
        }
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case ORDER_CANDIDATE:
                cursor = executeQuery("orderCandidate", projection, selection, selectionArgs, sortOrder);
                // Registering the request URI lets observers of the cursor hear notifyChange calls
                // made on that URI or on URIs below it.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case ORDER_CANDIDATE_SINGLE_INVALID:
                // A non-numeric order id cannot match any row, so an empty cursor with the
                // requested columns is returned without touching the database.
                cursor = new MatrixCursor(projection);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case ORDER_CANDIDATE_SINGLE:
                cursor = executeSingleOrderCandidateQuery(uri, projection, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case ORDER_ITEM:
                cursor = executeOrderItemQuery(uri, projection, selection, selectionArgs, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case ORDER_ITEM_INVALID:
                cursor = new MatrixCursor(projection);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case ORDER_ITEM_SINGLE_INVALID:
                cursor = new MatrixCursor(projection);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case ORDER_ITEM_SINGLE:
                cursor = executeSingleOrderItemQuery(uri, projection, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            default:
                // Unrecognised URIs give null here, whereas getType and the write methods throw.
                return null;
        }
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) throws SQLException {
        InsertExecutor executor;
        switch (uriMatcher.match(uri)) {
            // Only the two collection URIs accept inserts; the URI of the new row comes back from
            // the executor.
            case ORDER_CANDIDATE:
                executor = new OrderCandidateExecutor(dbHelper);
                break;
            case ORDER_ITEM:
                executor = new OrderItemExecutor(dbHelper, preferencesManager);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        final Uri insertUri = executor.insert(uri, values);
        // The returned URI is notified even when it is ERROR_URI or the item quantity limit URI.
        getContext().getContentResolver().notifyChange(insertUri, null);
        return insertUri;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        DeleteExecutor executor;
        switch (uriMatcher.match(uri)) {
            case ORDER_CANDIDATE:
            case ORDER_CANDIDATE_SINGLE:
                executor = new OrderCandidateExecutor(dbHelper);
                break;
            case ORDER_ITEM:
                executor = new OrderItemExecutor(dbHelper, preferencesManager);
                break;
            case ORDER_ITEM_SINGLE:
                executor = new OrderItemExecutor(dbHelper, preferencesManager);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        final int deletedRows = executor.delete(uri, selection, selectionArgs);
        // Observers are notified only when rows were removed, so a delete that matches nothing
        // makes no notification.
        if (deletedRows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deletedRows;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        UpdateExecutor executor;
        switch (uriMatcher.match(uri)) {
            case ORDER_CANDIDATE:
                executor = new OrderCandidateExecutor(dbHelper);
                break;
            case ORDER_CANDIDATE_SINGLE:
                executor = new OrderCandidateExecutor(dbHelper);
                break;
            case ORDER_ITEM:
                executor = new OrderItemExecutor(dbHelper, preferencesManager);
                break;
            case ORDER_ITEM_SINGLE:
                executor = new OrderItemExecutor(dbHelper, preferencesManager);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        final int updatedRows = executor.update(uri, values, selection, selectionArgs);
        if (updatedRows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return updatedRows;
    }

    private Cursor executeQuery(final String tableName, final String[] projection, String selection, final String[] selectionArgs, final String sortOrder) {
        // For example, selection 'status = ?' becomes 'status = ? and timeDeleted IS NULL'. A null
        // or blank selection leaves only the timeDeleted test, so no query path returns rows with
        // a timeDeleted value.
        if (selection != null) {
            if(selection.trim().length() > 0) {
                selection += " and ";
            }
        }
        else {
            selection = "";
        }
        selection += "timeDeleted IS NULL";
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor executeSingleOrderCandidateQuery(final Uri uri, final String[] projection, final String sortOrder) {
        final List<String> uriPathSegments = uri.getPathSegments();

        return executeQuery("orderCandidate", projection, "_id = ?", new String[]{uriPathSegments.get(URI_ORDER_ID_POSITION)}, sortOrder);
    }

    private Cursor executeOrderItemQuery(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // The order id from the URI goes last into both the selection and the arguments, so it
        // lines up with the last placeholder. For orderCandidate/5/orderItem with selection 'cin =
        // ?' and args ['A1'], the query becomes 'cin = ? AND orderIdentifier = ? and timeDeleted
        // IS NULL' with ['A1', '5'].
        return executeQuery("orderItem", projection, getOrderCandidateSelection(selection), getOrderCandidateSelectionArgs(selectionArgs, uri), sortOrder);
    }

    private Cursor executeSingleOrderItemQuery(final Uri uri, final String[] projection, final String sortOrder) {
        final List<String> uriPathSegments = uri.getPathSegments();
        // The caller's selection and arguments are ignored here; only the ids at segments 1 and 3
        // pick the row, which also covers the quantity form.
        return executeQuery("orderItem", projection, "orderIdentifier = ? AND _id = ?", new String[]{uriPathSegments.get(URI_ORDER_ID_POSITION), uriPathSegments.get(URI_ORDER_ITEM_ID_POSITION)}, sortOrder);
    }

    // Appends the order id restriction to the caller's selection.
    private String getOrderCandidateSelection(final String selection) {
        StringBuilder builder = new StringBuilder(selection != null ? selection : "");
        if (selection != null && selection.trim().length() > 0) {
            builder.append(" AND ");
        }
        return builder.append("orderIdentifier = ?").toString();
    }

    // Appends the order id from the uri to the caller's selection arguments.
    private String[] getOrderCandidateSelectionArgs(final String[] selectionArgs, final Uri uri) {
        final String orderId = uri.getPathSegments().get(URI_ORDER_ID_POSITION);
        String[] selectionArgArray;
        if (selectionArgs != null) {
            // Copying leaves the caller's array untouched and leaves one free slot at the end for
            // the order id.
            selectionArgArray = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
            selectionArgArray[selectionArgArray.length - 1] = orderId;
        } else {
            selectionArgArray = new String[]{orderId};
        }
        return selectionArgArray;
    }

    /**
     * Handles writes to the orderCandidate table. The table-level insert, query, update and delete
     * calls it makes are inherited from BaseExecutor.
     */
    static private class OrderCandidateExecutor extends BaseExecutor implements UpdateExecutor, InsertExecutor, DeleteExecutor {
        public OrderCandidateExecutor(final SQLiteOpenHelper helper) {
            super(helper);
        }


        @Override
        public Uri insert(final Uri uri, ContentValues values) {
            // A missing or blank name is replaced with a default before the row is written.
            values = replaceEmptyOrderNameWithDefaultIfNameEmpty(values);
            final long rowIdForOrderCandidateTable = insert("orderCandidate", values);
            Uri insertUri = OrdersContract.ERROR_URI;
            // After a successful insert, the same values are written again through update, which
            // restricts the change to the new row by the id in insertUri. On failure, ERROR_URI is
            // returned and nothing else runs.
            if (!insertFailed(rowIdForOrderCandidateTable)) {
                insertUri = OrderCandidate.buildSingleOrderCandidateUri(rowIdForOrderCandidateTable);
                // Only a name exactly equal to the empty string is replaced here, using the new
                // row id, e.g. 'Order 12'.
                values = replaceEmptyOrderNameWithDefault(values, rowIdForOrderCandidateTable);
                update(insertUri, values, null, null);
            }
            return insertUri;
        }

        /**
         * Returns one more than the largest number found in default-style names, so gaps are not
         * reused. With names 'Order 3', 'Order 7' and 'Weekly' it returns 8, and with no matching
         * names it returns 1. The pattern is matched against the lower-cased name, while the
         * number is parsed from the original text after the prefix.
         */
        private long findLowestAvailableOrderName() {
            final String[] columns = {"_id", "name"};
            final Cursor cursor = query("orderCandidate", columns, null, null, null);
            Long highestIndexWithDefaultName = 0L;
            Long highestOrderId = 0L;

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long indexNumber = cursor.getLong(0);
                    String orderName = cursor.getString(1);

                    if (highestOrderId.compareTo(indexNumber) < 0) {
                        highestOrderId = indexNumber;
                    }

                    Matcher matcher = PatternHelper.ORDER_CANDIDATE_NUMBER_PATTERN.matcher(orderName.toLowerCase());
                    if (matcher.find()) {
                        long orderNameNumber = Long.parseLong(orderName.substring(DEFAULT_ORDER_NAME_PREFIX.length()), 10);
                        if (orderNameNumber != -1L && highestIndexWithDefaultName.compareTo(orderNameNumber) < 0) {
                            highestIndexWithDefaultName = orderNameNumber;
                        }
                    }
                }
                cursor.close();
            }

            return highestIndexWithDefaultName + 1L;
        }

        /**
         * Returns the _id of the first row whose name matches exactly, or -1 when no row does.
         */
        private long findOrderWithName(String orderName) {
            final String[] columns = {"_id", "name"};
            final String selection = "name = ?";

            final Cursor cursor = query("orderCandidate", columns, selection, new String[] {orderName}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
                cursor.close();
            }

            return -1L;
        }

        private ContentValues replaceEmptyOrderNameWithDefaultIfNameEmpty(final ContentValues values) {
            // Both null and whitespace-only names count as empty; toString lets a value that is
            // not a string be checked as well.
            if(values.get("name") == null || "".equals(values.get("name").toString().trim())) {
                values.put("name", DEFAULT_ORDER_NAME_PREFIX + findLowestAvailableOrderName());
            }
            return values;
        }

        private ContentValues replaceEmptyOrderNameWithDefault(final ContentValues values, final long rowIdForOrderCandidateTable){
            if("".equals(values.get("name"))){
                values.put("name", DEFAULT_ORDER_NAME_PREFIX + rowIdForOrderCandidateTable);
            }
            return values;
        }

        @Override
        public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
            // For example, orderCandidate/5 with selection 'status = ?' and args ['sent'] becomes
            // 'status = ? AND _id = ?' with ['sent', '5']. When the id read from the URI is not
            // positive, the caller's selection is used as it is.
            String selectionToUse = selection == null ? "" : selection;
            List<String> selectionArgList = new ArrayList<String>();
            if (selectionArgs != null) {
                selectionArgList = new ArrayList<String>(Arrays.asList(selectionArgs));
            }
            final long orderCandidateId = OrdersContract.getOrderIdFromUri(uri);
            if (orderCandidateId > 0) {
                if (selectionToUse.length() > 0) {
                    selectionToUse += " AND ";
                }
                selectionToUse += "_id = ?";
                selectionArgList.add(Long.toString(orderCandidateId));
            }

            String[] selectionArgArray = new String[selectionArgList.size()];
            for (int i = 0; i < selectionArgArray.length; i++) {
                selectionArgArray[i] = selectionArgList.get(i);
            }

            return update("orderCandidate", values, selectionToUse, selectionArgArray);
        }

        @Override
        public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
            // Deleting through "orderCandidate/#" is limited to the order with the URI id, in
            // addition to whatever the caller's selection matches.
            String selectionToUse = selection;
            String[] selectionArgsToUse = selectionArgs;
            // More than one segment means the URI is orderCandidate/#, the only single-order form
            // routed to this delete.
            if (uri.getPathSegments().size() > URI_ORDER_ID_POSITION) {
                final String orderId = String.valueOf(getOrderIdFromUri(uri));
                // The caller's selection is wrapped in parentheses so an OR inside it cannot widen
                // the id restriction. For example, 'a = ? OR b = ?' becomes '(a = ? OR b = ?) AND
                // _id = ?'.
                selectionToUse = (selection != null && selection.trim().length() > 0 ? "(" + selection + ") AND " : "") + "_id = ?";
                if (selectionArgs != null) {
                    selectionArgsToUse = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
                    selectionArgsToUse[selectionArgsToUse.length - 1] = orderId;
                } else {
                    selectionArgsToUse = new String[]{orderId};
                }
            }
            return delete("orderCandidate", selectionToUse, selectionArgsToUse);
        }

        private long getOrderIdFromUri(final Uri uri) {
            final List<String> uriPathSegments = uri.getPathSegments();
            // Segment 1 holds the order id, which the '#' pattern has already limited to digits
            // for every URI routed here.
            return Long.valueOf((String) uriPathSegments.get(1));
        }
    }

    /**
     * Handles writes to orderItem. Each operation is limited to the order id in the URI, and
     * inserts consult the order scan increment preference.
     */
    static private class OrderItemExecutor extends BaseExecutor implements UpdateExecutor, InsertExecutor, DeleteExecutor {
        SharedPreferencesManager preferencesManager;

        public OrderItemExecutor(final SQLiteOpenHelper helper, SharedPreferencesManager preferencesManager) {
            super(helper);
            this.preferencesManager = preferencesManager;
        }

        @Override
        public Uri insert(final Uri uri, final ContentValues values) {
            final long orderCandidateId = getOrderIdFromUri(uri);
            // values must contain quantity; otherwise getAsInteger returns null and the unboxing
            // throws.
            int quantity = values.getAsInteger("quantity");

            // The order id comes from the URI rather than from the caller, so the item is attached
            // to the order it was posted under.
            values.put("orderIdentifier", orderCandidateId);
            Cursor orderItems = getQueryCursorForItem(values, orderCandidateId);
            long rowIdForOrderItemTable;
            boolean orderScanIncrement = preferencesManager.getOrderScanIncrement();

            // With the preference on and a live row for the same cin already in this order, the
            // newest such row takes the added quantity instead of gaining a duplicate line. With
            // the preference off, every insert adds its own row.
            if (itemExistsInOrder(orderItems) && orderScanIncrement) {
                orderItems.moveToFirst();

                // Column 2 is quantity and column 0 is _id, following the column list in
                // getQueryCursorForItem. For example, a stored 5 plus a scanned 2 updates the row
                // to 7, and the returned URI carries 7. When the stored value is 999 or more,
                // MAX_ORDER_ITEM_QTY_URI is returned and the row is left unchanged.
                int currentQuantity = orderItems.getInt(2);
                if (currentQuantity < 999) {
                    rowIdForOrderItemTable = Long.valueOf(orderItems.getString(0));

                    ContentValues valuesForUpdate = new ContentValues();
                    quantity += currentQuantity;
                    valuesForUpdate.put("quantity", quantity);
                    update("orderItem", valuesForUpdate, "_id = ?", new String[]{String.valueOf(rowIdForOrderItemTable)});
                } else {
                    orderItems.close();
                    return OrderItem.MAX_ORDER_ITEM_QTY_URI;
                }
            } else {
                rowIdForOrderItemTable = insert("orderItem", values);

                // The lookup cursor is closed before each of the three returns.
                if (insertFailed(rowIdForOrderItemTable)) {
                    orderItems.close();
                    return OrdersContract.ERROR_URI;
                }
            }

            orderItems.close();

            // The quantity segment holds the row's new total when an existing line was
            // incremented, or the inserted quantity when a row was added.
            return OrderItem.buildSingleOrderItemUriWithQuantity(orderCandidateId, rowIdForOrderItemTable, quantity);
        }

        private boolean itemExistsInOrder(Cursor orderItems) {
            return orderItems.getCount() > 0;
        }

        public Cursor getQueryCursorForItem(ContentValues values, long orderCandidateId) {
            final String[] columns = {"_id", "cin", "quantity"};
            final String selection = "orderIdentifier = ? AND cin = ? " + " and " + "timeDeleted IS NULL";
            final String[] selectionArgs = {String.valueOf(orderCandidateId), values.getAsString("cin")};
            // Sorted newest first, so moveToFirst in insert lands on the most recently added
            // matching line; rows with a timeDeleted value are left out.
            return query("orderItem", columns, selection, selectionArgs, "timeAdded DESC");
        }

        @Override
        public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
            String selectionToUse = selection == null ? "" : selection;
            List<String> selectionArgList = new ArrayList<String>();
            if (selectionArgs != null) {
                selectionArgList = new ArrayList<String>(Arrays.asList(selectionArgs));
            }

            // For example, orderCandidate/5/orderItem/9 with no selection gives 'orderIdentifier =
            // ? AND _id = ?' with ['5', '9']. A bare orderCandidate/5/orderItem deletes every item
            // of order 5 that matches the selection.
            if (selectionToUse.length() > 0) {
                selectionToUse += " AND ";
            }
            selectionToUse += "orderIdentifier = ?";
            selectionArgList.add(String.valueOf(getOrderIdFromUri(uri)));

            // Both the plain single-item form, with 4 segments, and the quantity form, with 6,
            // carry the item id at index 3 and narrow to one item.
            if (uri.getPathSegments().size() > URI_ORDER_ITEM_ID_POSITION) {
                final List<String> uriPathSegments = uri.getPathSegments();
                final long orderItemId = Long.valueOf(uriPathSegments.get(URI_ORDER_ITEM_ID_POSITION));
                if (orderItemId > 0) {
                    if (selectionToUse.length() > 0) {
                        selectionToUse += " AND ";
                    }
                    selectionToUse += "_id = ?";
                    selectionArgList.add(String.valueOf(orderItemId));
                }
            }

            String[] selectionArgArray = new String[selectionArgList.size()];
            for (int i = 0; i < selectionArgArray.length; i++) {
                selectionArgArray[i] = selectionArgList.get(i);
            }
            return delete("orderItem", selectionToUse, selectionArgArray);
        }

        private long getOrderIdFromUri(final Uri uri) {
            final List<String> uriPathSegments = uri.getPathSegments();
            return Long.valueOf((String) uriPathSegments.get(1));
        }

        @Override
        public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
            String selectionToUse = selection == null ? "" : selection;
            List<String> selectionArgList = new ArrayList<String>();
            if (selectionArgs != null) {
                selectionArgList = new ArrayList<String>(Arrays.asList(selectionArgs));
            }
            final long orderCandidateId = OrdersContract.getOrderIdFromUri(uri);
            final long orderItemId = OrdersContract.getOrderItemIdFromUri(uri);
            // Each restriction is added only when its id is positive, order first and item second,
            // matching the order in which the arguments are appended.
            if (orderCandidateId > 0) {
                if (selectionToUse.length() > 0) {
                    selectionToUse += " AND ";
                }
                selectionToUse += "orderIdentifier = ?";
                selectionArgList.add(Long.toString(orderCandidateId));
            }

            if (orderItemId > 0) {
                if (selectionToUse.length() > 0) {
                    selectionToUse += " AND ";
                }
                selectionToUse += "_id = ?";
                selectionArgList.add(Long.toString(orderItemId));
            }

            String[] selectionArgArray = new String[selectionArgList.size()];
            for (int i = 0; i < selectionArgArray.length; i++) {
                selectionArgArray[i] = selectionArgList.get(i);
            }

            return update("orderItem", values, selectionToUse, selectionArgArray);
        }

    }
}
