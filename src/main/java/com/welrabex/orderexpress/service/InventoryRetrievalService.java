/*
 * Fetches every online inventory of one account from the server on the IntentService worker thread
 * and reconciles the local online-inventory table with it through the content resolver, then
 * reports the outcome by local broadcast. onHandleIntent sends the request, retries once with a
 * refreshed token on an unauthorized error, and parses the JSON list. It loads the account's local
 * rows into a map keyed by online id, updates or inserts each server inventory while removing
 * matched keys, and treats what remains in the map as deleted on the server. Local rows are keyed
 * by the full combined account string, while the request sends account and division separately.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InventoryError;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.InventoryService;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Service that retrieves inventories from
 * the server and syncs them up with the local inventories
 */
public class InventoryRetrievalService extends IntentService {
    /**
     * Keys for the intent extras that retrieveInventoriesForAccount writes and onHandleIntent
     * reads.
     */
    public static final String USERNAME = "username";
    public static final String JSON_WEB_TOKEN = "jsonWebToken";
    public static final String ACCOUNT_ID = "accountId";


    /**
     * Failure is broadcast when no response arrived, the final response was unsuccessful, or a
     * successful body could not be read or parsed.
     */
    public static final String INVENTORY_GET_ACTION="inventoryGetAction";
    public static final String INVENTORY_STATUS="InventoryStatus";
    public static final String INVENTORY_STATUS_SUCCESS="InventoryStatusSuccess";
    public static final String INVENTORY_STATUS_FAILURE="InventoryStatusFailure";



    /**
     * Columns queried from the online-inventory table; mapCursorToInventoryMap looks them up by
     * name, so their order does not matter.
     */
    public static final String[] ONLINE_INVENTORY_PROJECTION = {
            "_id",
            "inventoryName",
            "onlineId",
            "inventoryStatus",
            "uploadDate"
    };

    /**
     * Queues the fetch; IntentService handles intents one at a time on its worker thread.
     */
    public static void retrieveInventoriesForAccount(@NonNull final Context context, final String username, final String jwt, final String accountId) {
        Intent intent = new Intent(context.getApplicationContext(), InventoryRetrievalService.class);
        intent.putExtra(USERNAME, username);
        intent.putExtra(JSON_WEB_TOKEN, jwt);
        intent.putExtra(ACCOUNT_ID, accountId);
        context.startService(intent);
    }

    public InventoryRetrievalService(String name) {
        super(name);
    }

    /**
     * Android creates the service through this constructor.
     */
    public InventoryRetrievalService() {
        super("InventoryRetrievalService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Split at the first hyphen, so "1234-56" gives account "1234" and division "56"; a value
        // without a hyphen makes substring throw. The unsplit value is what the local table stores
        // and is queried by as accountId.
        String accountIdCombined = workIntent.getStringExtra(ACCOUNT_ID);
        String accountId=accountIdCombined.substring(0,accountIdCombined.indexOf("-"));
        String divisionId=accountIdCombined.substring(accountIdCombined.indexOf("-")+1);

        String username = workIntent.getStringExtra(USERNAME);

        String jwToken = workIntent.getStringExtra(JSON_WEB_TOKEN);

        Intent localIntent = new Intent(INVENTORY_GET_ACTION);
        InventoryError inventoryError = null;
        Call<ResponseBody> getInventoriesCall=null;
        String networkFailureAdditionalInfo="";

        // Each attempt gets its own random UUID.
        UUID uuid = UUID.randomUUID();
        InventoryService ias = InventoryServiceGenerator.createService(InventoryService.class);

        getInventoriesCall = ias.getInventories(username, jwToken, ServiceKeyWrapper.getAPIKey(), uuid.toString(), accountId, divisionId,username);
        Response<ResponseBody> response=null;
        try {
            // Blocks until the reply arrives, which the worker thread allows. Only IOException is
            // caught here; a non-success status is parsed into inventoryError.
            response=getInventoriesCall.execute();
            if(!response.isSuccessful()){
                inventoryError=ErrorUtils.parseInventoryError(response);
            }
        } catch (IOException e) {
            networkFailureAdditionalInfo="IOException in execute "+e.getMessage();
        }

        // One retry follows a synchronous token refresh, only for an unauthorized error and only
        // if the refreshed token is neither empty nor unauthorized; otherwise the first response
        // stands.
        if (inventoryError != null && inventoryError.unauthorizedMessage()) {
            LoginManager loginManager = LoginManager.getInstance();

            jwToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);

            if (!JWTokenRefreshHelper.isEmptyOrUnauthorized(jwToken)) {
                uuid = UUID.randomUUID();
                getInventoriesCall = ias.getInventories(username, jwToken, ServiceKeyWrapper.getAPIKey(), uuid.toString(), accountId, divisionId,username);
                try {
                    response = getInventoriesCall.execute();
                    if(!response.isSuccessful()){
                        inventoryError=ErrorUtils.parseInventoryError(response);
                    }
                } catch (IOException e) {
                    networkFailureAdditionalInfo="IOException in execute "+e.getMessage();
                }
            }
        }
        List<InventoryGetResponse> getInventoriesResult=null;
        if(response!=null) {
            if (response.isSuccessful()) {
                ResponseBody responseBody = (ResponseBody) response.body();
                // Tells a body that failed to read or parse apart from an empty one. Only an empty
                // body becomes an empty list, so a parse failure leaves the result null and
                // reports failure.
                boolean bodyReadFailed = false;
                // Content length -1, meaning unknown, still reads the body; only a zero length
                // produces an empty list without reading.
                if (responseBody.contentLength()!=0) {
                    try {
                        // A read or JSON syntax error ends with a failure broadcast.
                        getInventoriesResult=new Gson().fromJson(responseBody.string(), new TypeToken<ArrayList<InventoryGetResponse>>() {}.getType());
                    } catch (IOException ioe) {
                        //Successful response but can't parse it
                        networkFailureAdditionalInfo = "IOException in Parsing Success Response " + ioe.getMessage();
                        bodyReadFailed = true;
                    } catch (JsonSyntaxException jse) {
                        networkFailureAdditionalInfo = "JsonSyntaxException in Parsing Success Response " + jse.getMessage();
                        bodyReadFailed = true;
                    }
                }
                if(getInventoriesResult==null && !bodyReadFailed){
                    getInventoriesResult = new ArrayList<InventoryGetResponse>(); //create a empty list in case, no record found
                }
            }else{
                // For an unsuccessful final response, the error logged on failure is parsed from
                // that response.
                inventoryError=ErrorUtils.parseInventoryError(response);
            }
        }
        if (getInventoriesResult != null) {

            // Online Id's correspond to map keys and database id's correspond to the map values
            Map<Integer,InventoryGetResponse> onlineInventoryDatabaseIdMap = mapCursorToInventoryMap(getInventoriesForAccount(accountIdCombined));

            int idOnline;

            for (InventoryGetResponse inventoryOrderGetResponse : getInventoriesResult) {

                idOnline = inventoryOrderGetResponse.getId();
                if (onlineInventoryDatabaseIdMap.containsKey(idOnline)) {
                    updateOnlineInventory(accountIdCombined, Integer.toString(idOnline), inventoryOrderGetResponse);
                    // Matched entries leave the map, so afterwards it holds only local inventories
                    // the server no longer lists. For example, local online ids 10, 11, 12 and
                    // server ids 11, 13 give an update of 11, an insert of 13 and deletion of 10
                    // and 12. An empty server list deletes every local online inventory of the
                    // account.
                    onlineInventoryDatabaseIdMap.remove(idOnline);
                } else {
                    storeOnlineInventory(accountIdCombined,inventoryOrderGetResponse);
                }
            }
            //Delete OnlineInventories and cleanup associated Inventory entries if they still exist
            for ( Map.Entry<Integer,InventoryGetResponse> entry:onlineInventoryDatabaseIdMap.entrySet()) {
                // Deletion runs after all updates and inserts, and only for entries left
                // unmatched.
                deleteOnlineInventoryEntry(entry.getValue());
            }

            localIntent.putExtra(INVENTORY_STATUS,INVENTORY_STATUS_SUCCESS);

        } else {
            if(inventoryError!=null){
                // The failure log uses the server error as one line when there is one; otherwise
                // it uses the network or parse message, which may be empty.
                ErrorUtils.flurryLogNetworkFailureEvent("InventoryGet", inventoryError.getOneLineString(), getInventoriesCall);
            }else {
                ErrorUtils.flurryLogNetworkFailureEvent("InventoryGet", networkFailureAdditionalInfo, getInventoriesCall);
            }
            //Return the failure result
            localIntent.putExtra(INVENTORY_STATUS,INVENTORY_STATUS_FAILURE);
        }
        // Sent on both paths, so a receiver for INVENTORY_GET_ACTION hears back for every intent
        // unless onHandleIntent throws first.
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);


    }
    /**
     * Returns the provider's cursor over the account's online-inventory rows without closing it;
     * mapCursorToInventoryMap closes it after reading.
     */
    protected Cursor getInventoriesForAccount(String accountId) {
        Uri onlineInventoryUri = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;

        String selection = "accountId = ?";
        String[] selectionArgs = {accountId};

        Cursor c = getContentResolver().query(
                onlineInventoryUri,                                           //URI to search
                ONLINE_INVENTORY_PROJECTION,                                  //Projection of columns to be retrieved
                selection,                                                    //Where Clause
                selectionArgs,                                                //Arguments for Where clause
                null);                                                        //sort order not required for this call

        return c;
    }

    /**
     * Builds a map from online id to an object holding the database id, name and status of each
     * row. The online id is read as a long and cast to int, so the key matches the int ids from
     * the server. A later row with the same online id replaces the earlier one, and a null cursor
     * gives an empty map.
     */
    protected static Map<Integer, InventoryGetResponse> mapCursorToInventoryMap(Cursor cursor) {
        Map<Integer, InventoryGetResponse> map = new HashMap<Integer, InventoryGetResponse>();

        int databaseIdColumnIndex;
        int onlineIdColumnIndex;
        int inventoryNameColumnIndex;
        int inventoryStatusColumnIndex;

        if (cursor != null) {
            databaseIdColumnIndex = cursor.getColumnIndex("_id");
            onlineIdColumnIndex = cursor.getColumnIndex("onlineId");
            inventoryNameColumnIndex = cursor.getColumnIndex("inventoryName");
            inventoryStatusColumnIndex = cursor.getColumnIndex("inventoryStatus");

            while(cursor.moveToNext()) {

                InventoryGetResponse newInventory = new InventoryGetResponse();
                int inventoryDBId = cursor.getInt(databaseIdColumnIndex);
                long inventoryOnlineId = cursor.getLong(onlineIdColumnIndex);
                String inventoryName = cursor.getString(inventoryNameColumnIndex);
                String inventoryStatus = cursor.getString(inventoryStatusColumnIndex);

                newInventory.setId((int)inventoryOnlineId);
                // The database id is kept so deleteOnlineInventoryEntry can find the local
                // inventories whose onlineKey holds this row's id.
                newInventory.setDatabaseId(inventoryDBId);
                newInventory.setInventoryName(inventoryName);
                newInventory.setInventoryStatus(inventoryStatus);
                map.put((int)inventoryOnlineId, newInventory);

            }
            cursor.close();
        }

        return map;
    }

    /**
     * Inserts a new online-inventory row for the account under the server's id and returns the
     * provider's Uri for it.
     */
    protected Uri storeOnlineInventory(String accountId, InventoryGetResponse serverInventory) {
        ContentValues values = new ContentValues();
        // Inventory Key retrieved from Server
        values.put("onlineId", serverInventory.getId() );
        values.put("accountId", accountId);
        values.put("inventoryStatus", serverInventory.getInventoryStatus());
        values.put("inventoryName", serverInventory.getInventoryName());
        Uri onlineInventoryUri = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;

        // Insert the new row, returning the primary key value of the new row
        return getContentResolver().insert(onlineInventoryUri, values);

    }

    /**
     * Rewrites account id, status and name on the rows with the given onlineId and returns the
     * count of rows changed; the online id itself is not written.
     */
    protected int updateOnlineInventory(String accountId, String onlineId, InventoryGetResponse serverInventory) {

        ContentValues values = new ContentValues();

        // Create a new map of values, where column names are the keys
        values.put("accountId", accountId);
        values.put("inventoryStatus", serverInventory.getInventoryStatus());
        values.put("inventoryName", serverInventory.getInventoryName());
        Uri onlineInventoryUri = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;

        // Which rows to update, based on the ONLINE ID
        String selection = "onlineId = ?";
        String[] selectionArgs = {onlineId};

        return getContentResolver().update(
                onlineInventoryUri,
                values,
                selection,
                selectionArgs);
    }
    /**
     * Marks the local inventories tied to an online inventory that no longer exists
     * on the server as never having been online, then removes the online inventory entry.
     */
    protected int deleteOnlineInventoryEntry(InventoryGetResponse onlineInventoryThatWasDeletedFromServer) {

        // Local inventories are reset first, before the online entry is deleted, and are matched
        // by the online inventory's local database id in onlineKey.
        Uri uriInventory = InventoryContract.Inventory.getInventoryUri();
        ContentValues values = new ContentValues();

        // Create a new map of values
        values.put("online", 0);
        values.put("onlineKey", -1);
        values.put("costType", "");
        values.put("countType", "");
        values.put("onlineCreationDate", -1);

        // Which rows to update, based on the online inventory's database id
        String selection = "onlineKey = ?";
        String[] selectionArgs = { Long.toString(onlineInventoryThatWasDeletedFromServer.getDatabaseId()) };
        // The count of local inventories reset here is discarded; the method returns only the
        // delete count.
        getContentResolver().update(
                uriInventory,
                values,
                selection,
                selectionArgs);

        Uri uriOnlineInventory = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;

        // Which rows to delete, based on the ONLINE ID
        String selectionInv = "onlineId = ?";
        // The delete matches by online id while the update above matched by database id, so both
        // must be set on the argument, as mapCursorToInventoryMap does.
        String[] selectionArgsInv = { Long.toString(onlineInventoryThatWasDeletedFromServer.getId()) };

        // Returns 0 when no online row had that id.
        int countEntries = getContentResolver().delete(uriOnlineInventory,selectionInv,selectionArgsInv);

        return countEntries;
    }
}
