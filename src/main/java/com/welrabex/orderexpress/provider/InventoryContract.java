/*
 * Defines the URIs, MIME types, column names and limits shared by callers of the inventory content
 * provider under one authority. The three nested classes build nested paths of the form
 * inventory/{id}/inventoryLocation/{id}/inventoryItem/{id}, each builder reusing the one above it,
 * plus count and maxitems suffixes on a location. The static getters at the end read ids back out
 * of such URIs by fixed path segment position, returning -1 when the segment is missing or not a
 * number.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Locale;

public class InventoryContract {

    /**
     * The authority for inventorycontentprovider. This is the application package name
     * with .inventory added to the end
     */
    public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.inventory";

    /**
     * Its only path segment sits at index 0, so every id parser below returns -1 for this URI.
     */
    public static final Uri ERROR_URI = new Uri.Builder()
            .scheme("content")
            .authority(CONTENT_AUTHORITY)
            .appendPath("ERROR")
            .build();

    /**
     * Suffix that buildMaxItemsInLocationUri appends to a location URI.
     */
    public static final String MAX_ITEMS_PATH = "maxitems";

    public static final int MAX_ITEMS_PER_LOCATION = 1500;


    /**
     * BaseColumns contributes the _ID and _COUNT column names to each nested class.
     */
    public static class Inventory implements BaseColumns {

        /**
         * Sentinel that getInventoryIdFromUri returns when no id can be parsed.
         */
        public static final long INVALID_ID = -1;
        public static final String PATH = "inventory";

        private static final Uri INVENTORY_URI = new Uri.Builder()
                .scheme("content")
                .authority(CONTENT_AUTHORITY)
                .appendPath(PATH)
                .build();

        /**
         * Following the Android cursor MIME convention, the dir type marks a multi-row result and
         * the item type a single row.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventory";

        public static final String CONTENT_SINGLE_TYPE = "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventory";


        /**
         * The table name equals the URI path segment, so one string serves both.
         */
        public static final String TABLE_NAME = PATH;

        public static final String NAME = "name";

        public static final String ACCOUNT_KEY = "accountKey";

        public static final String ONLINE = "online";

        public static final String COUNT_TYPE = "countType";

        public static final String COST_TYPE = "costType";

        public static final String MEMO = "memo";

        public static final String TIME_ADDED = "timeAdded";

        public static final String TIME_DELETED = "timeDeleted";

        public static final String ONLINE_KEY = "onlineKey";

        public static final String ONLINE_CREATION_DATE = "onlineCreationDate";

        private static final int INVENTORY_ID_PATH_SEGMENT = 1;

        public static Uri getInventoryUri() {
            return INVENTORY_URI;

        }

        public static Uri getInventoryUriWithInventoryID(long inventoryID) {
            return ContentUris.withAppendedId(INVENTORY_URI, inventoryID);
        }

    }

    /**
     * Locations belong to an inventory, so every URI built here starts with that inventory's URI.
     */
    public static class InventoryLocation implements BaseColumns {

        public static final long INVALID_ID = -1;
        public static final String PATH = "inventoryLocation";

        public static final String TABLE_NAME = PATH;

        private static final Uri INVENTORY_LOCATION_URI = new Uri.Builder()
                .scheme("content")
                .authority(CONTENT_AUTHORITY)
                .appendPath(PATH)
                .build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventoryLocation";

        public static final String CONTENT_SINGLE_TYPE = "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventoryLocation";


        public static final String INVENTORY_IDENTIFIER = "inventoryIdentifier";

        public static final String NAME = "name";

        public static final String ONLINE = "online";

        public static final String COUNT_TYPE = "countType";

        public static final String COST_TYPE = "costType";

        public static final String MEMO = "memo";

        public static final String TIME_ADDED = "timeAdded";

        public static final String TIME_DELETED = "timeDeleted";

        public static final String ONLINE_KEY = "onlineKey";

        public static final String ONLINE_CREATION_DATE = "onlineCreationDate";

        /**
         * For .../inventory/5/inventoryLocation/7 the segments are [inventory, 5,
         * inventoryLocation, 7], so index 3 yields the location id 7 while index 1 still yields
         * the inventory id.
         */
        private static final int INVENTORY_LOCATION_ID_PATH_SEGMENT = 3;

        /**
         * Collection URI of one inventory's locations with no location id; for example, inventory
         * 5 gives .../inventory/5/inventoryLocation.
         */
        public static Uri getLocationUriWithInventoryID(long inventoryID) {
            return Uri.withAppendedPath(Inventory.getInventoryUriWithInventoryID(inventoryID), PATH);
        }

        public static Uri getLocationUriWithInventoryAndLocationIDs(long inventoryID, long locationID) {
            return ContentUris.withAppendedId(
                    Uri.withAppendedPath(Inventory.getInventoryUriWithInventoryID(inventoryID), PATH),
                    locationID);
        }

    }

    /**
     * Items sit under a location, so their URIs carry both the inventory id and the location id.
     */
    public static class InventoryItem implements BaseColumns {

        public static final long INVALID_ID = -1;
        public static final String PATH = "inventoryItem";
        public static final String COUNT_PATH = "count";

        public static final String TABLE_NAME = PATH;


        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.welrabex.inventory.inventoryItem";

        public static final String CONTENT_SINGLE_TYPE = "vnd.android.cursor.item/vnd.com.welrabex.inventory.inventoryItem";

        public static final String LOCATION_IDENTIFIER = "locationIdentifier";

        public static final String CIN = "cin";

        public static final String QUANTITY_TYPE = "quantityType";

        public static final String QUANTITY = "quantity";

        public static final String ACCUNET_SIZE = "accunetSize";

        public static final String MULTIPLES = "multiples";

        public static final String ONLINE_KEY = "onlineKey";

        public static final String TIME_ADDED = "timeAdded";

        public static final String TIME_DELETED = "timeDeleted";

        /**
         * A SQL aggregate expression rather than a real column, usable in a projection to get a
         * row count.
         */
        public static final String COUNT = "count(*)";

        public static final String NAME = "name";

        public static final String DESCRIPTION = "description";

        public static final String STRENGTH = "strength";

        public static final String FORM = "form";

        public static final String SIZE = "size";

        public static final String NDC = "ndc";

        public static final String UPC = "upc";

        public static final String CURRENT_COST = "current_cost";

        public static final String AMU_COST = "amu_cost";

        public static final String UOI_COST = "uoi_cost";

        public static final String RETAIL_PRICE = "retail_price";

        public static final String NET_COST = "net_cost";

        public static final String GENERIC_NAME = "genericName";

        public static final String TIME_LAST_MODIFIED = "timeLastModified";

        /**
         * Two decimals, so 1.5 formats as 1.50; the partial format below shows no decimals, so 2.4
         * formats as 2.
         */
        public static final String QUANTITY_FORMAT = "%.2f";

        public static final String QUANTITY_FORMAT_PARTIAL = "%.0f";

        public static final String PRODUCT_NOT_FOUND_NAME = "Unknown Item";

        public static final float MAX_ITEM_QUANTITY = 9999F;

        public static final double DEFAULT_QUANTITY = 1F;

        public static final int DEFAULT_ACCUNET_SIZE = 1;

        /**
         * Index 5 of [inventory, 5, inventoryLocation, 7, inventoryItem, 9] is the item id 9.
         * Unlike the other two segment indexes, this one is public.
         */
        public static final int INVENTORY_ITEM_ID_PATH_SEGMENT = 5;

        /**
         * Inventory 5 and location 7 give .../inventory/5/inventoryLocation/7/count. Having only
         * five segments, this URI makes getInventoryItemIdFromUri return -1.
         */
        public static Uri getInventoryLocationItemCountUriWithInventoryAndLocationIDs(long inventoryID, long locationID) {
            return Uri.withAppendedPath(InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryID, locationID), COUNT_PATH);
        }

        public static Uri getInventoryItemUriWithInventoryAndLocation(long inventoryID, long locationID) {
            return Uri.withAppendedPath(InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryID, locationID), PATH);
        }

        /**
         * Item 9 in location 7 of inventory 5 gives
         * .../inventory/5/inventoryLocation/7/inventoryItem/9.
         */
        public static Uri getInventoryItemUriWithInventoryAndLocationAndItemIDs(long inventoryID, long locationID, long inventoryItemID) {
            return ContentUris.withAppendedId(getInventoryItemUriWithInventoryAndLocation(inventoryID, locationID), inventoryItemID);
        }

        /**
         * Locale.US fixes the decimal point, so the result is 1.00 whatever the device locale,
         * never 1,00.
         */
        public static String getFormattedDefaultQuantity() {
            return String.format(Locale.US, QUANTITY_FORMAT, DEFAULT_QUANTITY);
        }

    }

    /**
     * Reads segment 5 without checking the segment names, so any URI with a number there parses. A
     * non-numeric segment or a URI with fewer than six segments gives INVALID_ID instead of an
     * exception.
     */
    public static long getInventoryItemIdFromUri(Uri uri) {
        long inventoryItemID;

        try {
            inventoryItemID = Long.valueOf(uri.getPathSegments().get(InventoryItem.INVENTORY_ITEM_ID_PATH_SEGMENT));
        } catch (NumberFormatException e) {
            inventoryItemID = InventoryItem.INVALID_ID;
        } catch (IndexOutOfBoundsException e) {
            inventoryItemID = InventoryItem.INVALID_ID;
        }


        return inventoryItemID;
    }

    /**
     * Reads index 3 in the same way: any location, count, maxitems or item URI yields the location
     * id, while an inventory URI yields -1.
     */
    public static long getInventoryLocationIdFromUri(Uri uri) {

        long result;

        try {
            result = Long.valueOf(uri.getPathSegments().get(InventoryLocation.INVENTORY_LOCATION_ID_PATH_SEGMENT));
        } catch (IndexOutOfBoundsException e) {
            result = InventoryLocation.INVALID_ID;
        } catch (NumberFormatException e) {
            result = InventoryLocation.INVALID_ID;
        }

        return result;

    }

    /**
     * Index 1 holds the inventory id in every URI built by this contract that carries one; the
     * bare inventory URI has only one segment and yields -1.
     */
    public static long getInventoryIdFromUri(Uri uri) {
        long result;
        try {
            result = Long.valueOf(uri.getPathSegments().get(Inventory.INVENTORY_ID_PATH_SEGMENT));
        } catch (IndexOutOfBoundsException e) {
            result = Inventory.INVALID_ID;
        } catch (NumberFormatException e) {
            result = Inventory.INVALID_ID;
        }

        return result;
    }

    /**
     * Inventory 5 and location 7 give .../inventory/5/inventoryLocation/7/maxitems, from which
     * getInventoryLocationIdFromUri still reads 7.
     */
    public static Uri buildMaxItemsInLocationUri(long inventoryID, long locationID) {
        return Uri.withAppendedPath(InventoryContract.InventoryLocation
                .getLocationUriWithInventoryAndLocationIDs(inventoryID, locationID), MAX_ITEMS_PATH);
    }

}
