/*
 * Fetches the locations of one online inventory from the server on the IntentService worker
 * thread. It merges them into the local online-location table through the content resolver and
 * reports the outcome with a local broadcast. Callers start it through either static launcher,
 * which packs the user, token, combined account id and inventory ids into intent extras.
 * onHandleIntent unpacks them, sends the request, retries once after a token refresh on an
 * unauthorized error, and parses the JSON list. Each server location is then updated or inserted,
 * depending on whether its online id is among the rows that
 * getCurrentlyLoadedOnlineInventoriesFromDatabaseWithId loaded.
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
import android.util.SparseArray;

import com.welrabex.orderexpress.common.CostType;
import com.welrabex.orderexpress.common.CountType;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InventoryError;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.InventoryService;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Service to pull inventory locations data
 * down from the server
 */
public class InventoryLocationRetrievalService extends IntentService {
    /**
     * Keys for the intent extras that the static launchers write and onHandleIntent reads back.
     */
    public static final String USERNAME = "username";
    public static final String JSON_WEB_TOKEN = "jsonWebToken";
    public static final String ACCOUNT_ID = "accountId";
    public static final String INVENTORY_ONLINE_ID = "inventoryOnlineId";
    public static final String INVENTORY_ONLINE_DATABASE_ID = "inventoryOnlineDatabaseId";
    /**
     * Action of the local broadcast sent at the end of onHandleIntent; receivers read
     * INVENTORY_LOCATION_STATUS from it to tell success from failure.
     */
    public static final String INVENTORY_LOCATION_GET_ACTION="inventoryLocationGetAction";

    /**
     * Failure is sent only when no response arrived or the final response was unsuccessful; every
     * successful response ends in success, even one whose body could not be parsed.
     */
    public static final String INVENTORY_LOCATION_STATUS="InventoryLocationStatus";
    public static final String INVENTORY_LOCATION_STATUS_SUCCESS="InventoryLocationStatusSuccess";
    public static final String INVENTORY_LOCATION_STATUS_FAILURE="InventoryLocationStatusFailure";


    /**
     * Columns read back from the online-location table; the reader looks each one up by name, so
     * their order here does not matter.
     */
    public static final String[] INVENTORY_ONLINE_LOCATION_PROJECTION = {
            "onlineId",
            "comments",
            "_id",
            "inventoryId",
            "locationName",
            "costType",
            "countType"
    };

    /**
     * Queues a fetch without a local inventory database id, so INVENTORY_ONLINE_DATABASE_ID stays
     * unset; in onHandleIntent the parse of that extra then fails and both ids keep their default
     * of -1.
     */
    public static void retrieveInventoryLocationsForLocation(@NonNull final Context context, final String username, final String jwt, final String accountId, final String inventoryOnlineId) {
        Intent intent = new Intent(context.getApplicationContext(), InventoryLocationRetrievalService.class);
        intent.putExtra(USERNAME, username);
        intent.putExtra(JSON_WEB_TOKEN, jwt);
        intent.putExtra(ACCOUNT_ID, accountId);
        intent.putExtra(INVENTORY_ONLINE_ID, inventoryOnlineId);
        context.startService(intent);
    }


    /**
     * Also passes the local database id of the inventory, which selects the local rows to compare
     * against and becomes inventoryId on inserted rows. IntentService handles queued intents one
     * at a time, so repeated calls run in order.
     */
    public static void retrieveInventoryLocationsForLocation(@NonNull final Context context, final String username, final String jwt, final String accountId, final String inventoryOnlineId, final String inventoryOnlineDatabaseId) {
        Intent intent = new Intent(context.getApplicationContext(), InventoryLocationRetrievalService.class);
        intent.putExtra(USERNAME, username);
        intent.putExtra(JSON_WEB_TOKEN, jwt);
        intent.putExtra(ACCOUNT_ID, accountId);
        intent.putExtra(INVENTORY_ONLINE_ID, inventoryOnlineId);
        intent.putExtra(INVENTORY_ONLINE_DATABASE_ID, inventoryOnlineDatabaseId);
        context.startService(intent);
    }

    /**
     * The name is given to the IntentService worker thread.
     */
    public InventoryLocationRetrievalService(String name) {
        super(name);
    }

    /**
     * Android creates services through the no-argument constructor, which fixes the worker name.
     */
    public InventoryLocationRetrievalService() {
        super("InventoryLocationRetrievalService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // The extra combines account and division and is split at the first hyphen: "1234-56"
        // gives "1234" and "56", and "12-34-56" gives "12" and "34-56". Without a hyphen, indexOf
        // returns -1 and substring throws.
        String accountIdCombined = workIntent.getStringExtra(ACCOUNT_ID);
        String accountId=accountIdCombined.substring(0,accountIdCombined.indexOf("-"));
        String divisionId=accountIdCombined.substring(accountIdCombined.indexOf("-")+1);

        String username = workIntent.getStringExtra(USERNAME);

        String jwToken = workIntent.getStringExtra(JSON_WEB_TOKEN);
        String inventoryOnlineIdString = workIntent.getStringExtra(INVENTORY_ONLINE_ID);
        String inventoryOnlineDBIdString = workIntent.getStringExtra(INVENTORY_ONLINE_DATABASE_ID);
        // Both ids default to -1. The database id is parsed first, so if it is missing or not a
        // number the online id is never parsed and stays -1, though the raw online id string is
        // still sent to the server.
        long inventoryDatabaseId=-1;
        long inventoryOnlineId=-1;
        try {
            inventoryDatabaseId = Long.parseLong(inventoryOnlineDBIdString);
            inventoryOnlineId = Long.parseLong(inventoryOnlineIdString);
        } catch (NumberFormatException nfe) {
            FlurryWrapper.logEventTwoParameter("InventoryLocationRetrievalService", "inventoryOnlineDBIdString", inventoryOnlineDBIdString, "inventoryOnlineDBIdString", inventoryOnlineDBIdString);
        }

        Intent localIntent = new Intent(INVENTORY_LOCATION_GET_ACTION);
        InventoryError invLocationGetResponse = null;
        Call<ResponseBody> getInventoriesCall=null;
        String networkFailureAdditionalInfo="";

        // A fresh random UUID goes with each request, so the retry below sends a different one
        // than the first attempt.
        UUID uuid = UUID.randomUUID();
        InventoryService ias = InventoryServiceGenerator.createService(InventoryService.class);

        getInventoriesCall = ias.getInventoryLocations(username, jwToken, ServiceKeyWrapper.getAPIKey(), uuid.toString(), accountId, divisionId, inventoryOnlineIdString,username);
        Response<ResponseBody> response=null;
        try {
            // execute() blocks until the reply arrives, which is allowed because onHandleIntent
            // runs on the worker thread, not the main thread.
            response=getInventoriesCall.execute();
            // A non-success HTTP status becomes an InventoryError. A thrown exception instead
            // leaves response null and records only a message in networkFailureAdditionalInfo.
            if(!response.isSuccessful()){
                invLocationGetResponse=ErrorUtils.parseInventoryError(response);
            }
        } catch (IOException e) {
            networkFailureAdditionalInfo="IOException in execute "+e.getMessage();
        }catch (JsonSyntaxException jse){
            networkFailureAdditionalInfo="IOException in execute "+jse.getMessage();
        }

        // Only an error flagged as unauthorized leads to a retry. The token is refreshed
        // synchronously and, if the new token is neither empty nor unauthorized, the same request
        // is sent once more. A failed refresh skips the retry, and the first response decides the
        // result.
        if (invLocationGetResponse != null && invLocationGetResponse.unauthorizedMessage()) {
            LoginManager loginManager = LoginManager.getInstance();

            jwToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);

            if (!JWTokenRefreshHelper.isEmptyOrUnauthorized(jwToken)) {
                uuid = UUID.randomUUID();
                getInventoriesCall = ias.getInventoryLocations(username, jwToken, ServiceKeyWrapper.getAPIKey(), uuid.toString(), accountId, divisionId, inventoryOnlineIdString,username);
                try {
                    // A successful retry replaces response while invLocationGetResponse keeps the
                    // earlier unauthorized error, which is read only when no list was produced. If
                    // this execute throws, response still holds the first unauthorized reply.
                    response = getInventoriesCall.execute();
                    if(!response.isSuccessful()){
                        invLocationGetResponse=ErrorUtils.parseInventoryError(response);
                    }
                } catch (IOException e) {
                    networkFailureAdditionalInfo="IOException in execute "+e.getMessage();
                }catch (JsonSyntaxException jse){
                    networkFailureAdditionalInfo="IOException in execute "+jse.getMessage();
                }
            }
        }
        // Stays null only when there was no response or the final response was unsuccessful; null
        // routes to the failure branch below.
        List<InvLocationClient> getInvLocationResult=null;
        if(response!=null) {
            if (response.isSuccessful()) {
                ResponseBody responseBody = (ResponseBody) response.body();
                // A body with unknown length reports -1 and is still parsed; only a body known to
                // be empty is skipped, giving an empty list rather than a parse.
                if (responseBody.contentLength()!=0) {
                    try {
                        // A JsonSyntaxException thrown here is caught below like an IOException.
                        getInvLocationResult=new Gson().fromJson(responseBody.string(), new TypeToken<ArrayList<InvLocationClient>>() {}.getType());
                    } catch (IOException ioe) {
                        //Successful response but can't parse it
                        networkFailureAdditionalInfo = "IOException in Parsing Success Response " + ioe.getMessage();
                    } catch (JsonSyntaxException jse) {
                        //Successful response but can't parse it
                        networkFailureAdditionalInfo = "JsonSyntaxException in Parsing Success Response " + jse.getMessage();
                    }
                }
                // Reached by an empty body and also by a body that failed to read or parse. Both
                // become an empty list and a success broadcast, and the parse message is not
                // logged on this path.
                if(getInvLocationResult==null){
                    getInvLocationResult = new ArrayList<InvLocationClient>(); //create a empty list in case, no record found
                }
            }
        }



        if(getInvLocationResult!=null) {

            // Local rows are selected by the parsed database id, but each one is tagged with the
            // online inventory id.
            SparseArray<InvLocationClient> currentInvOnlineLocations = getCurrentlyLoadedOnlineInventoriesFromDatabaseWithId(Long.toString(inventoryDatabaseId), inventoryOnlineId);
            //Now go through all the online locations we receive from
            //the server and sync up our local copy to the server version
            Iterator<InvLocationClient> iter = getInvLocationResult.iterator();
            InvLocationClient currentInvLocationFromServer;
            int idOnline;
            while (iter.hasNext()) {
                currentInvLocationFromServer = iter.next();
                idOnline = currentInvLocationFromServer.getId();
                // The server location's id is looked up among the onlineId keys of the local
                // array; a match means update, no match means insert. Local rows that the server
                // no longer returns are neither updated nor removed.
                InvLocationClient currentInvLocationLocal = currentInvOnlineLocations.get(idOnline);
                if (currentInvLocationLocal != null) {
                    // Found a matching location, so
                    // update it to the latest from the server
                    updateOnlineLocation(inventoryDatabaseId, Integer.toString(idOnline), currentInvLocationFromServer);
                } else {
                    //An inventory location (onlineInventoryLocations)
                    //that doesn't exist in the local database so we need to insert it
                    storeOnlineLocation(inventoryDatabaseId, currentInvLocationFromServer);
                }
            }
            // Success is reported once every server location has been written, whether or not any
            // insert or update changed a row.
            localIntent.putExtra(INVENTORY_LOCATION_STATUS,INVENTORY_LOCATION_STATUS_SUCCESS);
        }else {
            if(invLocationGetResponse!=null){
                // The failure log uses the parsed server error, code joined directly to message,
                // when there is one; otherwise it uses the recorded network message, which is
                // empty if none was set.
                ErrorUtils.flurryLogNetworkFailureEvent("InventoryLocationGet", invLocationGetResponse.getErrorCode()+invLocationGetResponse.getErrorMessage(), getInventoriesCall);
            }else {
                ErrorUtils.flurryLogNetworkFailureEvent("InventoryLocationGet", networkFailureAdditionalInfo, getInventoriesCall);
            }
            //Return the failure result
            localIntent.putExtra(INVENTORY_LOCATION_STATUS,INVENTORY_LOCATION_STATUS_FAILURE);
        }

        // Sent on both paths, so a receiver registered for INVENTORY_LOCATION_GET_ACTION hears
        // back for every intent unless onHandleIntent throws first.
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

    }


    /**
     * Inserts one server location as a new row tied to the local inventory through inventoryId and
     * returns the provider's Uri for it. Cost type is stored through the server-value lookup of
     * CostType and count type through the display-value lookup of CountType, each as its string
     * value.
     */
    protected Uri storeOnlineLocation(long inventoryDatabaseId, InvLocationClient currentInvLocation) {
        ContentValues values = new ContentValues();
        // Local inventory database key
        values.put("inventoryId", inventoryDatabaseId);
        // Location key retrieved from Server
        values.put("onlineId", currentInvLocation.getId() );
        values.put("locationName", currentInvLocation.getName());
        values.put("comments", currentInvLocation.getComments());
        values.put("costType",
                CostType.findMatchingServerValue(currentInvLocation.getCostType()).getValueAsString());
        values.put("countType",
                CountType.findMatchingDisplayValue(currentInvLocation.getCountType()).getValueAsString());
        // Status and status message are written but are not in the projection, so the local array
        // never holds them.
        values.put("status", currentInvLocation.getStatus());
        values.put("statusMessage", currentInvLocation.getStatusMsg());

        Uri onlineInventoryLocationUri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;

        // Insert the new row, returning the primary key value of the new row
        return getContentResolver().insert(
                onlineInventoryLocationUri,
                values
        );

    }

    /**
     * Overwrites name, comments, cost type, count type and status on the rows whose onlineId
     * matches, leaving inventoryId and onlineId unchanged. Returns the number of rows the provider
     * reports as changed.
     */
    protected int updateOnlineLocation(long inventoryDatabaseKey, String onlineId, InvLocationClient currentInvLocation) {
        ContentValues values = new ContentValues();

        // Create a new map of values, where column names are the keys
        values.put("locationName", currentInvLocation.getName());
        values.put("comments", currentInvLocation.getComments());
        values.put("costType",
                CostType.findMatchingServerValue(currentInvLocation.getCostType()).getValueAsString());
        values.put("countType",
                CountType.findMatchingDisplayValue(currentInvLocation.getCountType()).getValueAsString());
        values.put("status", currentInvLocation.getStatus());
        values.put("statusMessage", currentInvLocation.getStatusMsg());

        Uri onlineInventoryLocationUri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;

        // Which rows to update, based on the online ID
        String selection = "onlineId = ?";
        String[] selectionArgs = {onlineId};

        return getContentResolver().update(
                onlineInventoryLocationUri,
                values,
                selection,
                selectionArgs);
    }

    /**
     * Loads the local online-location rows whose inventoryId equals the given key into a
     * SparseArray keyed by onlineId, so the caller can test membership by server id. If two rows
     * share an onlineId, the later one read replaces the earlier. A null cursor gives an empty
     * array, which turns every server location into an insert.
     */
    protected SparseArray<InvLocationClient> getCurrentlyLoadedOnlineInventoriesFromDatabaseWithId(String inventoryDatabaseKey, long inventoryOnlineId) {
        Cursor cursor=null;
        int onlineColumnIndex;
        int commentsColumnIndex;
        int databaseIdColumnIndex;
        int inventoryIdColumnIndex;
        int locationNameColumnIndex;
        int costTypeColumnIndex;
        int countTypeColumnIndex;
        Uri onlineInventoryLocationUri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;

        String selection = "inventoryId = ?";
        String[] selectionArgs = {inventoryDatabaseKey};

        cursor = getContentResolver().query(
                onlineInventoryLocationUri,                       //URI to search
                INVENTORY_ONLINE_LOCATION_PROJECTION,             //Projection of columns to be retrieved
                selection,                                        //Where Clause
                selectionArgs,                                    //Arguments for Where clause
                null);                                            //sort order not required for this call

        SparseArray<InvLocationClient> resultLocationsMap = new SparseArray<InvLocationClient>();
        if (cursor != null) {
            onlineColumnIndex = cursor.getColumnIndex("onlineId");
            commentsColumnIndex = cursor.getColumnIndex("comments");
            databaseIdColumnIndex = cursor.getColumnIndex("_id");
            inventoryIdColumnIndex = cursor.getColumnIndex("inventoryId");
            locationNameColumnIndex = cursor.getColumnIndex("locationName");
            costTypeColumnIndex = cursor.getColumnIndex("costType");
            countTypeColumnIndex = cursor.getColumnIndex("countType");

            while (cursor.moveToNext()) {
                InvLocationClient newInventoryInLocation = new InvLocationClient();
                newInventoryInLocation.setId(cursor.getInt(onlineColumnIndex));
                newInventoryInLocation.setComments(cursor.getString(commentsColumnIndex));
                newInventoryInLocation.setDatabaseId(cursor.getInt(databaseIdColumnIndex));
                // Inventory id comes from the caller's online inventory id cast to int, not from
                // the inventoryId column that was read.
                newInventoryInLocation.setInventoryID((int)inventoryOnlineId);
                newInventoryInLocation.setName(cursor.getString(locationNameColumnIndex));
                newInventoryInLocation.setCostType(cursor.getString(costTypeColumnIndex));
                newInventoryInLocation.setCountType(cursor.getString(countTypeColumnIndex));

                resultLocationsMap.put(newInventoryInLocation.getId(), newInventoryInLocation);
            }
            // Closed once all rows are copied into objects; the returned array does not depend on
            // the cursor.
            cursor.close();
        }

        return resultLocationsMap;
    }


}
