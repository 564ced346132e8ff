/*
 * Opens the encrypted content provider so its schema upgrade runs, then, while a preference flag
 * marks inventory online ids as invalid, rewrites the onlineKey of every online inventory
 * location. It collects the ids of online inventories, then each one's online locations keyed by
 * their own row URI, then the encrypted provider's online location rows keyed by name. Each
 * inventory location whose name matches gets that row's _id as its new onlineKey, and the flag is
 * cleared afterwards. preferencesManager is set in onCreate and cleared in onDestroy, so
 * onHandleIntent depends on onCreate having run first.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class EncryptedProviderUpgradeOneToTwoService extends IntentService {

    /**
     * Starts the service through the application context; a null context is ignored and nothing is
     * started.
     */
    public static void startEncryptedProviderUpgradeOneToTwoService (final Context context) {

        if (null == context) return;

        Intent intent = new Intent(context.getApplicationContext(), EncryptedProviderUpgradeOneToTwoService.class);

        context.startService(intent);

    } // startEncryptedProviderUpgradeOneToTwoService

    /**
     * Counts sqlite_master entries of type table with the given name, so the result is true only
     * for an existing table. It returns false for a null table or database, a closed database, or
     * a cursor with no first row.
     */
    private static boolean doesTableExist (final SQLiteDatabase database, final String table) {

        if (null == table) return false;
        if (null == database) return false;
        if (!database.isOpen()) return false;

        boolean retVal = false;

        Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", table});

        if (!cursor.moveToFirst()) {

            cursor.close();

            return retVal;

        } // end if

        final int count = cursor.getInt(0);
        cursor.close();

        if (count > 0) retVal = true;

        return retVal;

    } // end doesTableExist

    public static final String[] INVENTORY_PROJECTION = {"_id"};
    public static final String[] LOCATION_PROJECTION = {"_id", "name", "onlineKey"};
    /**
     * Columns are looked up by name in onHandleIntent, so the order inside these projections does
     * not matter.
     */
    public static final String[] ONLINE_LOCATION_PROJECTION = {"locationName", "onlineId", "_id"};

    /**
     * Shared preferences singleton, assigned in onCreate and nulled in onDestroy.
     */
    SharedPreferencesManager preferencesManager;

    public EncryptedProviderUpgradeOneToTwoService() { super("EncryptedProviderUpgradeOneToTwoService"); }

    @Override
    public void onCreate() {

        super.onCreate();

        preferencesManager = SharedPreferencesManager.sharedInstance();

    } // end onCreate

    @Override
    protected void onHandleIntent (Intent intent) {

        /*
            This query only serves to open the encrypted database, which triggers its upgrade.
        */
        Cursor cursor = getContentResolver().query(EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI, null, null, null, null);
        // The cursor is only needed to force the database open; its rows are never read.
        if (null != cursor) cursor.close();

        // When the flag is false, opening the provider is the only work done.
        if (preferencesManager.getInventoryFixInventoryOnlineIdsInvalidState()) {

            // if so, fix up those bad onlineKeys in the inventory location table.

            // each online inventory location is matched by name to the online location table,
            // and that row's id is stored as the inventory location's onlineKey.

            List<Long> oList = new LinkedList<>();

            // Collects the _id of every inventory whose online column equals 1; a null cursor
            // leaves the list empty and skips the repair loops.
            cursor = getContentResolver().query(
                    InventoryContract.Inventory.getInventoryUri(), INVENTORY_PROJECTION, "online = ?", new String[] {"1"}, null);
            if (null != cursor) {
                final int cParamIdId = cursor.getColumnIndex("_id");
                while (cursor.moveToNext()) {
                    oList.add(cursor.getLong(cParamIdId));
                }
                cursor.close();
            }

            // Keyed by the location's own row URI, so each later update touches exactly one
            // location row.
            HashMap<Uri, InvLocationClient> oParsersInvLocationsList = new HashMap<>();
            for (Long inventoryID : oList) {
                cursor = getContentResolver().query(
                        InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryID), LOCATION_PROJECTION, "online = ?", new String[] {"1"}, null);
                if (null != cursor) {
                    final int cParamLocationName = cursor.getColumnIndex("name");
                    final int cParamOnlineId = cursor.getColumnIndex("onlineKey");
                    final int cParamOnLocationId = cursor.getColumnIndex("_id");
                    while (cursor.moveToNext()) {
                        InvLocationClient invLocation = new InvLocationClient();
                        invLocation.setName(cursor.getString(cParamLocationName));
                        // The current onlineKey is kept in id, but only the name is used for
                        // matching below.
                        invLocation.setId(cursor.getInt(cParamOnlineId));
                        long locationId = cursor.getLong(cParamOnLocationId);
                        oParsersInvLocationsList.put(InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryID, locationId), invLocation);
                    }
                    cursor.close();
                }
            }

            // Keyed by locationName, so when two online rows share a name the one read last
            // replaces the earlier. For example, rows named Shelf with _id 3 then 7 leave 7 in the
            // map.
            HashMap<String, InvLocationClient> oOnlineInvLocationsList = new HashMap<>();
            cursor = getContentResolver().query(
                    EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI, ONLINE_LOCATION_PROJECTION, null, null, null);
            if (null != cursor) {
                final int cParamLocationId = cursor.getColumnIndex("_id");
                final int cParamLocationName = cursor.getColumnIndex("locationName");
                final int cParamOnlineLocationId = cursor.getColumnIndex("onlineId");
                while (cursor.moveToNext()) {
                    InvLocationClient oInvLoc = new InvLocationClient();
                    int idnt = cursor.getInt(cParamOnlineLocationId);
                    int locationInnerID = cursor.getInt(cParamLocationId);
                    // This provider _id is the value that later becomes the inventory location's
                    // onlineKey.
                    oInvLoc.setDatabaseId(locationInnerID);
                    String locationName = cursor.getString(cParamLocationName);
                    oInvLoc.setName(locationName);
                    oOnlineInvLocationsList.put(locationName, oInvLoc);
                }
                cursor.close();
            }

            for (Map.Entry<Uri, InvLocationClient> entry : oParsersInvLocationsList.entrySet()) {

                Uri invLocationUri = entry.getKey();
                InvLocationClient invLocationModifier = entry.getValue();

                String locationName = invLocationModifier.getName();
                InvLocationClient online = oOnlineInvLocationsList.get(locationName);

                // Locations with no online row of the same name keep their existing onlineKey.
                if (null!=online) {

                    ContentValues invLocationUpdate = new ContentValues();
                    invLocationUpdate.put("onlineKey", online.getDatabaseId());

                    // The URI already identifies the single row, so no selection is passed.
                    getContentResolver().update(invLocationUri, invLocationUpdate, null, null);
                }

            }

            // signal that this service has successfully finished its job.
            preferencesManager.setInventoryFixInventoryOnlineIdsInvalidState(false);

        } // end if

    } // end onHandleIntent


    @Override
    public void onDestroy() {

        // Released here so the service holds no reference after destruction.
        preferencesManager = null;

        super.onDestroy();
    } // end onDestroy

} // end class EncryptedProviderUpgradeOneToTwoService
