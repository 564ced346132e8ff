/*
 * Serves one app's inventories, their locations and the items counted in each location as a
 * content provider, mapping request URIs to numeric codes with a UriMatcher. Each of query,
 * insert, update and delete picks one of three nested executors by that code. The executor reads
 * ids from the URI through InventoryContract, adds them to the caller's selection, and runs the
 * table operation through BaseExecutor. The provider then notifies the content resolver so cursors
 * watching the URI reload. The database helper and preferences manager are set once in onCreate
 * and handed to a fresh executor on every call; item inserts and deletes also notify a
 * per-location count URI.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import com.welrabex.orderexpress.common.PatternHelper;
import com.welrabex.orderexpress.common.PrecisionHelper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.executor.BaseExecutor;
import com.welrabex.orderexpress.provider.executor.DeleteExecutor;
import com.welrabex.orderexpress.provider.executor.InsertExecutor;
import com.welrabex.orderexpress.provider.executor.QueryExecutor;
import com.welrabex.orderexpress.provider.executor.UpdateExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

public class InventoryProvider extends ContentProvider {
    /**
     * Codes group by depth: 1xx inventory, 2xx location, 3xx item, 4xx item count. Each # entry is
     * registered before its * sibling, so a segment of digits takes the # route and other text
     * falls to *; for example inventory/5 gives 101 and inventory/abc gives 102.
     */
    private static final UriMatcher uriMatcher = buildUriMatcher();
    /**
     * Created in onCreate and passed to every executor; all executors share this one helper and
     * its database.
     */
    InventoryDbHelper dbHelper;
    /**
     * Only the item executor uses this, to read the scan auto-increment setting during item
     * inserts.
     */
    SharedPreferencesManager preferencesManager;

    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory", 100);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#", 101);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/*", 102);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation", 200);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#", 201);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/*", 202);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/inventoryItem", 300);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/inventoryItem/#", 301);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/count", 400);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/*/inventoryItem", 302);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/inventoryItem/*", 303);
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/*/count", 401);
        return matcher;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new InventoryDbHelper(getContext());
        Log.d("InventoryProvider","Upgrading the database version from inside of onCreate");
        // The upgrade from 6 to 8 is run on the writable database each time the provider is
        // created, before any request is served, so its steps run again on every start.
        dbHelper.onUpgrade(dbHelper.getWritableDatabase(), 6, 8);
        preferencesManager = SharedPreferencesManager.sharedInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Routes ending in # give single-row item types and bare collections give directory types.
        // The count codes 400 and 401 are not listed, so they fall to the default and throw.
        switch (uriMatcher.match(uri)) {
            case 100: return "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventory";
            case 101: return "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventory";
            case 102: return "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventory";

            case 200: return "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventoryLocation";
            case 201: return "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventoryLocation";
            case 202: return "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventoryLocation";

            case 300: return "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventoryItem";
            case 301: return "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventoryItem";
            case 302: return "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventoryItem";
            case 303: return "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventoryItem";
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every branch that reaches the database sets the request URI as the cursor's notification
        // URI. The notifyChange calls in insert, update and delete then make those cursors reload.
        switch (uriMatcher.match(uri)) {
            case 100:
            case 101:
                QueryExecutor inventoryExecutor = new InventoryExecutor(dbHelper);
                Cursor inventoryCursor = inventoryExecutor.query(uri, projection, selection, selectionArgs, sortOrder);
                inventoryCursor.setNotificationUri(getContext().getContentResolver(), uri);
                return inventoryCursor;
            // Code 102 (inventory followed by a text segment) is served by the location executor,
            // which reads the inventory id from the URI itself.
            case 102:
            case 200:
            case 201:
                QueryExecutor locationExecutor = new InventoryLocationExecutor(dbHelper);
                Cursor locationCursor = locationExecutor.query(uri, projection, selection, selectionArgs, sortOrder);
                locationCursor.setNotificationUri(getContext().getContentResolver(), uri);
                return locationCursor;

            case 300:
            case 301:
            // The count URI is answered by the item executor; it has a location id but no item id,
            // so it selects the location's live items.
            case 400:
                QueryExecutor inventoryItemExecutor = new InventoryItemExecutor(dbHelper, preferencesManager);
                Cursor inventoryItemCursor = inventoryItemExecutor.query(uri, projection, selection, selectionArgs, sortOrder);
                inventoryItemCursor.setNotificationUri(getContext().getContentResolver(), uri);
                return inventoryItemCursor;
            case 202:
            case 302:
            case 303:
            case 401:
                // Name-based lookups are not backed by a query and yield an empty cursor
                return new MatrixCursor(projection);
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) throws SQLException {
        final int match = uriMatcher.match(uri);
        InsertExecutor insertExecutor;
        switch (match) {
            case 100:
                insertExecutor = new InventoryExecutor(dbHelper);
                break;
            case 101:
            case 102:
            case 200:
                insertExecutor = new InventoryLocationExecutor(dbHelper);
                break;
            case 300:
                insertExecutor = new InventoryItemExecutor(dbHelper, preferencesManager);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        Uri returnUri = insertExecutor.insert(uri, values);
        // A null result happens when the item executor catches an exception. ERROR_URI marks a
        // failed insert. Neither is broadcast.
        if (returnUri != null && !InventoryContract.ERROR_URI.equals(returnUri)) {
            getContext().getContentResolver().notifyChange(returnUri, null);
        }
        // A URI holding an item id comes from a new item row or from an increment of an existing
        // one. Either changes the location's totals.
        if (inventoryItemInserted(returnUri)) {
            notifyLocationItemQuantityChanged(returnUri);
        }
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final int match = uriMatcher.match(uri);
        DeleteExecutor deleteExecutor;
        switch (uriMatcher.match(uri)) {
            case 100:
            case 101:
                deleteExecutor = new InventoryExecutor(dbHelper);
                break;
            case 102:
            case 200:
                deleteExecutor = new InventoryLocationExecutor(dbHelper);
                break;
            case 201:
                deleteExecutor = new InventoryLocationExecutor(dbHelper);
                break;
            case 300:
                deleteExecutor = new InventoryItemExecutor(dbHelper, preferencesManager);
                break;
            case 301:
                deleteExecutor = new InventoryItemExecutor(dbHelper, preferencesManager);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        int rowsDeleted = deleteExecutor.delete(uri, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        // Item deletes change a location's item count, so the count URI is notified as well.
        if (match == 300 || match == 301) {
            notifyLocationItemQuantityChanged(uri);
        }
        return rowsDeleted;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        try{
            UpdateExecutor updateExecutor;
            if (uriMatcher.match(uri) == 100) {
                updateExecutor = new InventoryExecutor(dbHelper);
            } else if (uriMatcher.match(uri) == 101) {
                updateExecutor = new InventoryExecutor(dbHelper);
            } else if (uriMatcher.match(uri) == 200) {
                updateExecutor = new InventoryLocationExecutor(dbHelper);
            } else if (uriMatcher.match(uri) == 201) {
                updateExecutor = new InventoryLocationExecutor(dbHelper);
            } else if (uriMatcher.match(uri) == 300) {
                updateExecutor = new InventoryItemExecutor(dbHelper, preferencesManager);
            } else if (uriMatcher.match(uri) == 301) {
                updateExecutor = new InventoryItemExecutor(dbHelper, preferencesManager);
            } else {
                Log.d("InventoryProvider", "Unknown Uri:- " + uri);
                return 0;
            }

            int rowsUpdated = updateExecutor.update(uri, values, selection, selectionArgs);
            // Notification happens only after a successful update; the catch path returns 0
            // without notifying.
            getContext().getContentResolver().notifyChange(uri, null);
            return rowsUpdated;
        }catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * True when the URI carries an item id; the contract signals a missing id with -1.
     */
    private boolean inventoryItemInserted(Uri uri) {
        long itemId = InventoryContract.getInventoryItemIdFromUri(uri);
        return itemId != -1L;
    }

    /**
     * Executor for the inventory table. It narrows statements by the inventory _id taken from the
     * URI.
     */
    private static class InventoryExecutor extends BaseExecutor implements QueryExecutor, InsertExecutor, UpdateExecutor, DeleteExecutor {
        public InventoryExecutor(SQLiteOpenHelper readableDatabase) {
            super(readableDatabase);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long tableId = insert("inventory", values);
            Uri returnUri = InventoryContract.ERROR_URI;
            if (!insertFailed(tableId)) {
                returnUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(tableId);
                update(returnUri, replaceEmptyInventoryNameWithDefaultValues(values, tableId), null, null);
            }
            return returnUri;
        }

        private ContentValues replaceEmptyInventoryNameWithDefaultValues(ContentValues values, long tableId) {
            // Only an empty string is replaced; a missing or null name stays as it is.
            if ("".equals(values.get("name"))) {
                values.put("name", "Inventory " + String.valueOf(tableId));
            }
            return values;
        }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            if (inventoryId != -1L) {
                selection = "_id = ?";
                selectionArgs = new String[]{String.valueOf(inventoryId)};
            }
            if (selection != null) {
                selection = selection.trim().length() > 0 ? selection + " and " : selection;
            } else {
                selection = "";
            }
            return query("inventory",
                    projection,
                    selection + "timeDeleted IS NULL",
                    selectionArgs,
                    sortOrder);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (selection == null) {
                selection = "";
            }
            List<String> newSelectionArgs = new ArrayList<>();
            if (selectionArgs != null) {
                newSelectionArgs = new ArrayList<>(Arrays.asList(selectionArgs));
            }
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            if (inventoryId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "_id = ?";
                newSelectionArgs.add(String.valueOf(inventoryId));
            }
            String[] whereArgs = new String[newSelectionArgs.size()];
            for (int i = 0; i < whereArgs.length; i++) {
                whereArgs[i] = newSelectionArgs.get(i);
            }
            return update("inventory", values, selection, whereArgs);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // The same narrowing as update: a positive URI id is appended as "_id = ?" after any
            // caller clause, and its value after the caller's arguments.
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            if (inventoryId > 0) {
                selection = selection != null && selection.length() > 0 ? selection + " AND _id = ?" : "_id = ?";
                List<String> newSelectionArgs = new ArrayList<>();
                if (selectionArgs != null) {
                    newSelectionArgs.addAll(Arrays.asList(selectionArgs));
                }
                newSelectionArgs.add(String.valueOf(inventoryId));
                selectionArgs = newSelectionArgs.toArray(new String[0]);
            }
            return delete("inventory", selection, selectionArgs);
        }
    }

    /**
     * Executor for inventoryLocation rows. Each location is tied to its inventory through the
     * inventoryIdentifier column, filled from the URI.
     */
    private static class InventoryLocationExecutor extends BaseExecutor implements QueryExecutor, InsertExecutor, UpdateExecutor, DeleteExecutor {
        private static final String DELETE_ALL_LOCATION_WHERE_CLAUSE = "_id = ?";

        public InventoryLocationExecutor(SQLiteOpenHelper writableDatabase) {
            super(writableDatabase);
        }
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            values.put("inventoryIdentifier", inventoryId);
            ContentValues inventoryValues = replaceEmptyLocationNameWithDefaultValuesIfNameEmpty(values);
            long tableId = insert("inventoryLocation", inventoryValues);
            Uri returnUri = InventoryContract.ERROR_URI;
            if (!insertFailed(tableId)) {
                returnUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryId, tableId);
                update(returnUri, replaceEmptyLocationNameWithDefaultValues(inventoryValues, tableId), null, null);
            }
            return returnUri;
        }

        /**
         * Scans every location row, across all inventories and including soft-deleted rows. It
         * returns one more than the highest number in a name that matches the location-number
         * pattern. Names "Location 2" and "Location 5" give 6; with no matching names the result
         * is 1. Gaps are not reused.
         */
        private long findLowestAvailableOrderName() {
            Cursor cursor = query("inventoryLocation", new String[]{"_id", "name"}, null, null, null);
            Long maxLocationId = 0L;
            Long maxOrderId = 0L;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Long maxOrderIdVal = cursor.getLong(0);
                    String locationName = cursor.getString(1);
                    maxLocationId = maxOrderIdVal.compareTo(maxLocationId) >= 0 ? maxOrderIdVal : maxLocationId;
                    Matcher matcher = PatternHelper.INVENTORY_LOCATION_NUMBER_PATTERN.matcher(locationName.toLowerCase());
                    if (matcher.find()) {
                        // Number following the "location " prefix
                        maxOrderIdVal = Long.parseLong(locationName.substring(9), 10);
                        if (maxOrderIdVal != -1) {
                            maxOrderId = maxOrderIdVal.compareTo(maxOrderId) >= 0 ? maxOrderIdVal : maxOrderId;
                        }
                    }
                }
                // The cursor is closed only after the full scan; the null check covers a query
                // that returned no cursor.
                cursor.close();
            }
            return maxOrderId + 1;
        }

        private ContentValues replaceEmptyLocationNameWithDefaultValuesIfNameEmpty(ContentValues values) {
            if ("".equals(values.get("name"))) {
                values.put("name", "Location " + findLowestAvailableOrderName());
            }
            return values;
        }

        private ContentValues replaceEmptyLocationNameWithDefaultValues(ContentValues values, long tableId) {
            if ("".equals(values.get("name"))) {
                values.put("name", "Location " + String.valueOf(tableId));
            }
            return values;
        }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
            List<String> newSelectionArgs = new ArrayList<>();
            String newSelection = "";
            // This is a plain substring test on the selection text, so any mention of the column
            // name counts.
            if (selection == null || selection.trim().isEmpty() || !selection.contains("inventoryIdentifier")) {
                newSelection = "inventoryIdentifier = ?";
                newSelectionArgs.add(String.valueOf(inventoryId));
            }
            if (locationId != -1L) {
                newSelection += (newSelection.isEmpty() ? "" : " and ") + "_id = ?";
                newSelectionArgs.add(String.valueOf(locationId));
            }
            String combinedSelection = addSelectionArgumentsWithAND(selection,
                    selection == null || selection.trim().isEmpty() || !selection.contains("timeDeleted") ?
                            newSelection + (newSelection.isEmpty() ? "" : " and ") + "timeDeleted IS NULL" :
                            newSelection);
            // The caller's arguments are copied first and the added ones after, in the order their
            // placeholders were built. The combined clause must keep that same order for values to
            // bind correctly.
            int initialSelectionArgCount = selectionArgs == null ? 0 : selectionArgs.length;
            String[] combinedSelectionArgs = new String[initialSelectionArgCount + newSelectionArgs.size()];
            String[] copyFromArray = selectionArgs == null ? new String[0] : selectionArgs;
            System.arraycopy(copyFromArray, 0, combinedSelectionArgs, 0, initialSelectionArgCount);
            for (int i = initialSelectionArgCount; i < combinedSelectionArgs.length; ++i) {
                combinedSelectionArgs[i] = newSelectionArgs.get(i - initialSelectionArgCount);
            }
            return query("inventoryLocation",
                    projection,
                    combinedSelection,
                    combinedSelectionArgs,
                    sortOrder);
        }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (selection == null) {
                selection = "";
            }
            List<String> newSelectionArgs = new ArrayList<>();
            if (selectionArgs != null) {
                newSelectionArgs = new ArrayList<>(Arrays.asList(selectionArgs));
            }
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
            if (inventoryId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "inventoryIdentifier = ?";
                newSelectionArgs.add(String.valueOf(inventoryId));
            }
            if (locationId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "_id = ?";
                newSelectionArgs.add(String.valueOf(locationId));
            }
            String[] whereArgs = new String[newSelectionArgs.size()];
            for (int i = 0; i < whereArgs.length; i++) {
                whereArgs[i] = newSelectionArgs.get(i);
            }
            replaceEmptyLocationNameWithDefaultValues(values, locationId);
            return update("inventoryLocation", values, selection, whereArgs);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (selection == null) {
                selection = "";
            }
            List<String> newSelectionArgs = new ArrayList<>();
            if (selectionArgs != null) {
                newSelectionArgs = new ArrayList<>(Arrays.asList(selectionArgs));
            }
            long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
            long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
            if (inventoryId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "inventoryIdentifier = ?";
                newSelectionArgs.add(String.valueOf(inventoryId));
            }
            if (locationId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "_id = ?";
                newSelectionArgs.add(String.valueOf(locationId));
            }
            String[] whereArgs = new String[newSelectionArgs.size()];
            for (int i = 0; i < whereArgs.length; i++) {
                whereArgs[i] = newSelectionArgs.get(i);
            }

            return delete("inventoryLocation", selection, whereArgs);
        }
    }

    /**
     * Executor for inventoryItem rows, scoped by locationIdentifier. On insert it may add to the
     * quantity of an item already scanned instead of creating a new row.
     */
    private static class InventoryItemExecutor extends BaseExecutor implements QueryExecutor, InsertExecutor, UpdateExecutor, DeleteExecutor {
        private static final String DELETE_ALL_LOCATION_ITEMS_WHERE_CLAUSE = "locationIdentifier = ?";
        private SharedPreferencesManager preferencesManager;


        public InventoryItemExecutor(SQLiteOpenHelper dbHelper, SharedPreferencesManager preferencesManager) {
            super(dbHelper);
            this.preferencesManager = preferencesManager;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
            long itemId = InventoryContract.getInventoryItemIdFromUri(uri);
            if (itemId != -1L || selection == null || selection.isEmpty()) {
                selection = "locationIdentifier = ?";
                selectionArgs = new String[]{String.valueOf(locationId)};
            }
            if (itemId != -1L) {
                selection += " AND _id = ?";
                selectionArgs = new String[]{String.valueOf(locationId), String.valueOf(itemId)};
            }
            selection = selection != null
                    ? selection.trim().length() > 0 ? selection + " and " : selection
                    : "";
            selection += "timeDeleted IS NULL";
            return query("inventoryItem", projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                long inventoryId = InventoryContract.getInventoryIdFromUri(uri);
                long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
                values.put("locationIdentifier", String.valueOf(locationId));
                Cursor alreadyScannedItemCursor = checkForItemsToIncrement(values);
                try {
                    boolean automaticIncrement = preferencesManager.getInventoryScanIncrement();

                    //If feature 'is auto increment active'
                    if (alreadyScannedItemCursor != null && alreadyScannedItemCursor.getCount() > 0 && automaticIncrement) {
                        return incrementMatchingItemQuantity(values, inventoryId, locationId, alreadyScannedItemCursor);
                    } else {
                        return insertNewItem(values, inventoryId, locationId);
                    }
                } finally {
                    if (alreadyScannedItemCursor != null) {
                        alreadyScannedItemCursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }


        /**
         * A missing quantityType is looked up as "FULL". Any failure, such as an unreadable
         * location value, returns null, which makes insert take the new-row path.
         */
        private Cursor checkForItemsToIncrement(ContentValues values) {
            try {
                String itemCIN = values.getAsString("cin");
                String quantityType = values.getAsString("quantityType");
                quantityType = quantityType == null ? "FULL" : quantityType;
                return lookupItem(values.getAsLong("locationIdentifier"),
                        itemCIN,
                        quantityType);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * A location holds at most 1500 live items. At that count nothing is inserted, and the
         * max-items URI built from the inventory and location ids is returned instead.
         */
        private Uri insertNewItem(ContentValues values, long inventoryId, long locationId) {
            Uri returnUri = InventoryContract.ERROR_URI;
            if (getItemCountByLocation(locationId) < 1500) {
                long tableId = insert("inventoryItem", values);
                if (!insertFailed(tableId)) {
                    returnUri = getSuccessUri(inventoryId, locationId, tableId);
                }
            } else {
                returnUri = InventoryContract.buildMaxItemsInLocationUri(inventoryId, locationId);
            }
            return returnUri;
        }

        /**
         * Uses only the first matching row: column 0 is its _id and column 1 its quantity, in the
         * order of QUERY_COLUMNS. A failed update returns ERROR_URI; otherwise it returns the
         * existing item's URI, so insert still sees an item id.
         */
        private Uri incrementMatchingItemQuantity(ContentValues values, long inventoryId, long locationId, Cursor matchingItemsCursor) {
            Uri returnUri = InventoryContract.ERROR_URI;
            matchingItemsCursor.moveToFirst();
            long itemId = matchingItemsCursor.getLong(0);
            float itemQuantity = matchingItemsCursor.getFloat(1);
            returnUri = !updateFailed(incrementQuantityOfItem(itemId, itemQuantity, values)) ? getSuccessUri(inventoryId, locationId, itemId) : returnUri;
            return returnUri;
        }

        /**
         * Counts only rows without timeDeleted, so soft-deleted items do not count toward the 1500
         * cap.
         */
        private int getItemCountByLocation(long locationId) {
            String[] selectionArgs = new String[]{String.valueOf(locationId)};
            String selection = "locationIdentifier = ?";
            selection += " and timeDeleted IS NULL";

            Cursor cursor = query("inventoryItem", new String[]{"count(*)"}, selection, selectionArgs, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }

        /**
         * Only rows below 9999 are candidates, so a row already at the cap is never incremented
         * again. A later scan of the same item then inserts a new row instead.
         */
        private Cursor lookupItem(long locationId, String itemCIN, String quantityType) {
            try {
                String[] selectionArgs = new String[]{String.valueOf(locationId), itemCIN, quantityType};
                String selection = "locationIdentifier = ? AND cin = ? AND quantityType = ? AND quantity < 9999.0";
                selection += " and timeDeleted IS NULL";
                return query("inventoryItem", QUERY_COLUMNS, selection, selectionArgs, null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * The increment is the incoming quantity, or 1 when none is given; an existing 3 plus a
         * plain scan becomes 4. When the sum passes 9999, say 9998 plus 5 giving 10003, a new row
         * is inserted with the amount PrecisionHelper derives from 10003 and 9999, and the
         * existing row is capped at 9999.
         */
        private int incrementQuantityOfItem(long itemId, float quantity, ContentValues passedInContentValues) {
            float newQuantity = quantity + getIncrementQuantity(passedInContentValues);

            // Quantity above the maximum is split off into a new item
            if (newQuantity > 9999.0F) {
                insert("inventoryItem",
                        buildInsertValues(
                                passedInContentValues,
                                PrecisionHelper.getDecimalPortion(newQuantity, 9999.0F)));
                newQuantity = 9999.0F;
            }

            ContentValues values = new ContentValues();
            // The new quantity is written as its String.valueOf form, with only this row's _id in
            // the where clause.
            values.put("quantity", String.valueOf(newQuantity));
            return update("inventoryItem", values, "_id = ?", new String[]{String.valueOf(itemId)});
        }

        /**
         * Copies the identifying columns of the scanned item and gives the split-off row its own
         * quantity, so it lands in the same location as the capped row.
         */
        private ContentValues buildInsertValues(ContentValues passInValues, float quantity) {
            ContentValues values = new ContentValues();
            values.put("cin", passInValues.getAsString("cin"));
            values.put("name", passInValues.getAsString("name"));
            values.put("quantity", quantity);
            values.put("quantityType", passInValues.getAsString("quantityType"));
            values.put("locationIdentifier", passInValues.getAsLong("locationIdentifier"));
            return values;
        }

        /**
         * The incoming quantity is the amount to add, not a replacement value; absent means one
         * unit.
         */
        private float getIncrementQuantity(ContentValues passedInContentValues) {
            Float quantity = passedInContentValues.getAsFloat("quantity");
            return quantity == null ? 1 : quantity;
        }


        private Uri getSuccessUri(long inventoryId, long locationId, long tableId) {
            Uri returnUri;
            returnUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(inventoryId, locationId, tableId);
            return returnUri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (selection == null) {
                selection = "";
            }
            List<String> newSelectionArgs = new ArrayList<>();
            if (selectionArgs != null) {
                newSelectionArgs = new ArrayList<>(Arrays.asList(selectionArgs));
            }
            long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
            long itemId = InventoryContract.getInventoryItemIdFromUri(uri);
            // The location id from the URI is applied here, and an item id in the URI further
            // narrows the delete.
            if (locationId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "locationIdentifier = ?";
                newSelectionArgs.add(String.valueOf(locationId));
            }
            if (itemId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "_id = ?";
                newSelectionArgs.add(String.valueOf(itemId));
            }
            String[] whereArgs = new String[newSelectionArgs.size()];
            for (int i = 0; i < whereArgs.length; i++) {
                whereArgs[i] = newSelectionArgs.get(i);
            }

            return delete("inventoryItem", selection, whereArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (selection == null) {
                selection = "";
            }
            List<String> newSelectionArgs = new ArrayList<>();
            if (selectionArgs != null) {
                newSelectionArgs = new ArrayList<>(Arrays.asList(selectionArgs));
            }
            long locationId = InventoryContract.getInventoryLocationIdFromUri(uri);
            long itemId = InventoryContract.getInventoryItemIdFromUri(uri);
            if (locationId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "locationIdentifier = ?";
                newSelectionArgs.add(Long.toString(locationId));
            }
            if (itemId > 0) {
                selection = selection.length() > 0 ? selection + " AND " : selection;
                selection += "_id = ?";
                newSelectionArgs.add(Long.toString(itemId));
            }
            String[] whereArgs = new String[newSelectionArgs.size()];
            for (int i = 0; i < whereArgs.length; i++) {
                whereArgs[i] = newSelectionArgs.get(i);
            }
            return update("inventoryItem", values, selection, whereArgs);
        }
    }

    /**
     * Builds the count URI (code 400) from the inventory and location ids in the given item URI.
     * The notify makes cursors from count queries reload.
     */
    private void notifyLocationItemQuantityChanged(Uri uri) {
        Uri itemQuantityUri = InventoryContract.InventoryItem.getInventoryLocationItemCountUriWithInventoryAndLocationIDs(InventoryContract.getInventoryIdFromUri(uri), InventoryContract.getInventoryLocationIdFromUri(uri));
        getContext().getContentResolver().notifyChange(itemQuantityUri, null);
    }

    /**
     * The order matters: incrementMatchingItemQuantity reads _id at index 0 and quantity at index
     * 1.
     */
    static final String[] QUERY_COLUMNS = {"_id", "quantity"};
}
