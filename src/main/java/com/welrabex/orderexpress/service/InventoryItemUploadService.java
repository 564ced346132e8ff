/*
 * Uploads the counted items of one inventory location to the remote inventory service and reports
 * the outcome as a single local broadcast. The two static starters put the user, token and ids
 * into an intent. onHandleIntent reads them and, when the online ids are missing, looks up the
 * location, online location and account data through the content providers. It then splits the
 * location's items into new items to add and changed items to update, sending each group as its
 * own network call that is retried once with a refreshed token on an unauthorized error.
 * Successful results are written back to the online inventory item table and the local item rows,
 * and a running error counter picks the status extra sent at the end.
 */
package com.welrabex.orderexpress.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.view.MultiSelectHelper;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * onHandleIntent does all of its work synchronously: provider queries, Retrofit execute calls and
 * database writes run one after another, and the result broadcast goes out only after the last of
 * them.
 */
public class InventoryItemUploadService extends BaseUploadService {

    /**
     * Action of the result broadcast; receivers registered with LocalBroadcastManager for this
     * string read the status and error extras defined below.
     */
    public static final String INVENTORY_LOCATION_UPLOAD_GET_ACTION = "inventoryLocationGetAction";
    /**
     * Error code and message from the update call (changed or just-added items) are stored under
     * these two keys.
     */
    public static final String INVENTORY_ERROR_UPDATE_CODE = "InventoryErrorUpdateCode";
    public static final String INVENTORY_ERROR_UPDATE_MESSAGE = "InventoryErrorUpdateMessage";
    /**
     * Error code and message from the add call (new items), or a fixed "FAILURE" text when no
     * response came back, are stored under these two keys.
     */
    public static final String INVENTORY_ERROR_UPLOAD_CODE = "InventoryErrorUploadCode";
    public static final String INVENTORY_ERROR_UPLOAD_MESSAGE = "InventoryErrorUploadMessage";
    /**
     * Key of the status extra; its value is always one of the five status constants that follow.
     */
    public static final String INVENTORY_LOCATION_UPLOAD_STATUS = "InventoryLocationStatus";
    public static final String INVENTORY_LOCATION_UPLOAD_STATUS_FAILURE = "InventoryLocationStatusFailure";
    public static final String INVENTORY_LOCATION_UPLOAD_STATUS_NOT_ONLINE = "InventoryLocationStatusFailureNotOnline";
    public static final String INVENTORY_LOCATION_UPLOAD_STATUS_SUCCESS = "InventoryLocationStatusSuccess";
    public static final String INVENTORY_LOCATION_UPLOAD_STATUS_PARTIAL_SUCCESS = "InventoryLocationStatusPartialSuccess";
    /**
     * Status sent when the preconditions held but there was nothing to add and nothing to update.
     */
    public static final String INVENTORY_LOCATION_UPLOAD_STATUS_DONE_EMPTY = "InventoryLocationStatusFailureEmpty";
    /**
     * When this extra is absent, onHandleIntent reads -1 for it and runs in manage mode, looking
     * up the ids itself.
     */
    public static final String ONLINE_INVENTORY_LOCATION_ID = "onlineInventoryLocationId";
    public static final String ONLINE_INVENTORY_LOCATION_DATABASE_ID = "onlineInventoryLocationDatabaseId";
    public static final String INVENTORY_LOCATION_ID = "inventoryLocationId";
    public static final String JSON_WEB_TOKEN = "jsonWebToken";

    public static final String USERNAME = "username";

    public static final String INVENTORY_ID = "inventoryId";

    public static final String ACCOUNT_NUMBER = "accountNumber";

    /**
     * Projection for the inventory row; getAccountNumberFromInventoryId reads only accountKey from
     * it.
     */
    public static final String[] INVENTORY_PROJECTION = new String[]{
            "onlineKey",
            "accountKey"
    };

    /**
     * Columns of the local inventory item rows read by getListOfItemsFromCursorToUpload; each
     * index is looked up by name, so the order here does not matter.
     */
    public static final String[] INVENTORY_ITEM_PROJECTION = new String[]{
            "cin",
            "ndc",
            "upc",
            "_id",
            "quantity",
            "quantityType",
            "onlineKey",
            "multiples"
    };

    /**
     * Shared by the online key lookup and the cost type lookup, which run separate queries and
     * each read one of these two columns.
     */
    public static final String[] INVENTORY_LOCATION_PROJECTION = new String[]{
            "onlineKey",
            "costType"
    };

    public static final String[] ACCOUNT_PROJECTION = new String[]{
            "accountNo"
    };

    /**
     * Columns of the online inventory item table; _id becomes the request's online database id and
     * onlineId becomes its server id.
     */
    public static final String[] ONLINE_INVENTORY_ITEM_PROJECTION = new String[]{
            "_id",
            "onlineId",
            "cin",
            "quantityType",
            "quantity"
    };

    /**
     * Starts the service in manage mode: no online location id or account number is passed, so
     * onHandleIntent derives them from the local databases.
     */
    public static void uploadInventoryLocation(@NonNull Context context,
                                               String userName,
                                               String jsonWebToken,
                                               String inventoryId,
                                               String inventoryLocationId) {
        Log.d("InventoryUploadService", "upload manage called");

        // The application context is used so the intent does not hold on to the calling
        // component's context.
        Intent send = new Intent(context.getApplicationContext(), InventoryItemUploadService.class);
        send.putExtra(USERNAME, userName);
        send.putExtra(JSON_WEB_TOKEN, jsonWebToken);
        send.putExtra(INVENTORY_ID, inventoryId);
        send.putExtra(INVENTORY_LOCATION_ID, inventoryLocationId);
        context.startService(send);
    }

    /**
     * Starts the service with the online location and account already known, which skips the
     * lookups and uploads every item as new.
     */
    public static void uploadInventoryLocationOffline(@NonNull Context context,
                                                      String userName,
                                                      String jsonWebToken,
                                                      String inventoryId,
                                                      String inventoryLocationId,
                                                      String accountNumber,
                                                      int onlineInventoryLocationId,
                                                      long onlineInventoryDatabaseId) {
        Log.d("InventoryUploadService", "upload offline called");

        Intent send = new Intent(context, InventoryItemUploadService.class);
        send.putExtra(USERNAME, userName);
        send.putExtra(JSON_WEB_TOKEN, jsonWebToken);
        send.putExtra(INVENTORY_ID, inventoryId);
        send.putExtra(INVENTORY_LOCATION_ID, inventoryLocationId);
        send.putExtra(ACCOUNT_NUMBER, accountNumber);
        // Passing -1 here makes onHandleIntent treat the request as manage mode, because the mode
        // test compares this extra with -1.
        send.putExtra(ONLINE_INVENTORY_LOCATION_ID, onlineInventoryLocationId);
        send.putExtra(ONLINE_INVENTORY_LOCATION_DATABASE_ID, onlineInventoryDatabaseId);
        context.startService(send);
    }

    /**
     * The name goes to the base class constructor.
     */
    public InventoryItemUploadService() {
        super("InventoryItemUploadService");
    }

    @Override
    protected void onHandleIntent(Intent incomingIntent) {
        // Built first so every branch below can add error extras to it; it is broadcast once, at
        // the very end.
        Intent result = new Intent(INVENTORY_LOCATION_UPLOAD_GET_ACTION);

        String userName = incomingIntent.getStringExtra(USERNAME);
        String jsonWebToken = incomingIntent.getStringExtra(JSON_WEB_TOKEN);
        String inventoryId = incomingIntent.getStringExtra(INVENTORY_ID);
        String locationId = incomingIntent.getStringExtra(INVENTORY_LOCATION_ID);
        String accountNumber = incomingIntent.getStringExtra(ACCOUNT_NUMBER);
        // Both -1 defaults matter: -1 for the online location id selects manage mode, and -1 ids
        // fail the check that guards the whole upload.
        int onlineLocationId = incomingIntent.getIntExtra(ONLINE_INVENTORY_LOCATION_ID, -1);
        long onlineLocationDatabaseId = incomingIntent.getLongExtra(ONLINE_INVENTORY_LOCATION_DATABASE_ID, -1);

        // Manage mode diffs against what was already uploaded; the other mode sends everything as
        // new.
        boolean manageMode = onlineLocationId == -1;
        int costType;

        if (manageMode) {
            costType = getInventoryLocationCostTypeFromLocation(inventoryId, locationId);
            onlineLocationDatabaseId = getInventoryLocationOnlineIdFromLocation(inventoryId, locationId);
            // Two-step lookup: the local location's onlineKey names a row in the online location
            // table, and that row's onlineId is the server's location id. A missing row yields -1
            // at either step.
            onlineLocationId = getInventoryLocationOnlineIdFromOnlineInventoryDBWithOnlineLocationDBId(Long.toString(onlineLocationDatabaseId));
            // inventoryId and locationId must be decimal long strings; Long.parseLong throws
            // NumberFormatException otherwise, here and in the helper methods.
            accountNumber = getAccountNumberFromInventoryId(Long.parseLong(inventoryId));
        } else {
            // Fixed cost type of 2, the same value getInventoryLocationCostTypeFromLocation
            // returns when the location row is missing.
            costType = 2;
        }
        // Only a positive validity result lets the account number be split; otherwise both parts
        // stay empty and the upload is skipped below.
        int accountNumberValidity = InventoryOnlineDeleteService.checkAccountNumberValidity(accountNumber);
        String customerNumber = "";
        String accountNumberExt = "";
        if (accountNumberValidity > 0) {
            // Splits at the first dash, e.g. "1234-567" gives customerNumber "1234" and
            // accountNumberExt "567".
            customerNumber = accountNumber.substring(0, accountNumber.indexOf("-"));
            accountNumberExt = accountNumber.substring(accountNumber.indexOf("-") + 1);
        }

        // Collects the text logged to analytics when a call fails without a parsed error body.
        String exceptionMessage = "";

        //upload everything in offline mode, otherwise add items not uploaded yet and update changed ones

        List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> uploadItems =
                new ArrayList<>();
        List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> updateItems =
                new ArrayList<>();

        // Status counter: 1 at the start, set to 0 when the add call fails, raised by 1 when the
        // update call succeeds or has nothing to send, and set to -1 when the preconditions fail.
        // E.g. add ok and update ok gives 2 (success), add failed and update ok gives 1 (partial),
        // both failed gives 0 (failure).
        int errorSum = 1;
        // A local online location row, a server location id and a valid account number are all
        // required; missing any one of them gives the "not online" status with no network call.
        if (onlineLocationDatabaseId > 0 && onlineLocationId > 0 && accountNumberValidity > 0) {
            List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> itemsFromCursorToUpload =
                    getListOfItemsFromCursorToUpload(inventoryId, locationId);
            // Runs before the diff so the requests, and the local rows, already carry any
            // replacement cin when they are compared and sent.
            updateLocationItemMultiplesWithHighestShipToCin(inventoryId, locationId, itemsFromCursorToUpload);

            // Map from online item table _id to the stored copy of what was last sent.
            Map<Long, com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> dbMap = new HashMap<>();
            if (manageMode) {
                List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> itemsFromCursorToUpdate =
                        getListOfItemsFromCursorToUpdate(Long.toString(onlineLocationDatabaseId));
                for (com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest i : itemsFromCursorToUpdate) {
                    // Keyed by the online table _id, which local items keep in their onlineKey
                    // column.
                    dbMap.put(i.getOnlineDatabaseId(), i);
                }

                for (com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest req : itemsFromCursorToUpload) {
                    long onlineTableId = req.getOnlineDatabaseId();

                    // A local item whose onlineKey matches no online row (for example 0 when it
                    // was never uploaded) is sent as new.
                    if (dbMap.containsKey(onlineTableId)) {
                        com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest dbReq = dbMap.get(onlineTableId);

                        // Items equal to their stored copy are skipped entirely; changed ones take
                        // the stored server id so the update call can name them.
                        if (!req.equalsForUpload(dbMap.get(onlineTableId))) {
                            //found a different one, should update
                            req.setId(dbReq.getId());
                            updateItems.add(req);
                            // Removing the entry means a second local item with the same onlineKey
                            // finds no match and is sent as a new upload.
                            dbMap.remove(onlineTableId);
                        }
                    } else {
                        //send a new one because not currently in the online inventory item table
                        uploadItems.add(req);
                    }
                }
            } else {
                // Without stored online items there is nothing to diff against, so every local
                // item is added.
                uploadItems.addAll(itemsFromCursorToUpload);
            }

            // This header (user, distribution center, ship-to, location id and cost type) is
            // shared by the add call and, through a clone, by the update call.
            com.welrabex.orderexpress.network.service.InventoryService serviceGenerator =
                    com.welrabex.orderexpress.network.service.InventoryServiceGenerator.createService(com.welrabex.orderexpress.network.service.InventoryService.class);
            com.welrabex.orderexpress.network.entity.inventory.InvLocationDetailClientRequest invoice =
                    new com.welrabex.orderexpress.network.entity.inventory.InvLocationDetailClientRequest();
            com.welrabex.orderexpress.network.entity.inventory.InventoryError error =
                    null;
            invoice.setUserName(userName);
            invoice.setDistributionCenter(customerNumber);
            invoice.setShipToCustomer(accountNumberExt);
            com.welrabex.orderexpress.network.entity.inventory.InvLocationClient invLoc =
                    new com.welrabex.orderexpress.network.entity.inventory.InvLocationClient();
            // The server expects the location's server id and the cost type as a string.
            invLoc.setId(onlineLocationId);
            invLoc.setCostType(Integer.toString(costType));
            invoice.setPhysicalInventoryLocation(invLoc);

            //upload items that are not already there
            if (!uploadItems.isEmpty()) {
                Call<com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse> call;
                // A fresh transaction id goes both into the request body and into the call
                // arguments.
                UUID transactionId = UUID.randomUUID();
                invoice.setTransactionId(transactionId.toString());
                invoice.setPhysicalInventoryLocationItems(uploadItems);
                invoice.setFilterBy("ALL");
                call = serviceGenerator.addInventoryLocationItems(userName,
                        jsonWebToken,
                        ServiceKeyWrapper.getAPIKey(),
                        transactionId.toString(),
                        invoice);
                Response<com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse> response = null;
                try {
                    // execute blocks until the response arrives; a non-2xx response is parsed into
                    // an error so the unauthorized check below can see it.
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        error = ErrorUtils.parseInventoryError(response);
                    }
                } catch (IOException | JsonSyntaxException ioException) {
                    exceptionMessage = "ioException executing call " + ioException.getMessage();
                }

                // Retries once with a refreshed token; the new token stays in jsonWebToken and is
                // also used by the update call later.
                if (error != null && error.unauthorizedMessage()) {
                    jsonWebToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(LoginManager.getInstance());
                    // If the refresh yields no usable token, the first response and its error
                    // stand.
                    if (!JWTokenRefreshHelper.isEmptyOrUnauthorized(jsonWebToken)) {
                        UUID newTransactionId = UUID.randomUUID();
                        call = serviceGenerator.addInventoryLocationItems(userName,
                                jsonWebToken,
                                ServiceKeyWrapper.getAPIKey(),
                                newTransactionId.toString(),
                                invoice);
                        try {
                            response = call.execute();
                            if (!response.isSuccessful()) {
                                error = ErrorUtils.parseInventoryError(response);
                            }
                        } catch (IOException | JsonSyntaxException ioException) {
                            exceptionMessage = "ioException executing call " + ioException.getMessage();
                        }
                    }
                }

                com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse body = null;
                // Re-reads the final response, so the error reflects the retry when one was made.
                if (response != null) {
                    if (response.isSuccessful()) {
                        body = response.body();
                    } else {
                        //there was an error
                        error = ErrorUtils.parseInventoryError(response);
                    }
                } else {

                    // response is null only when the first execute threw, since a failed retry
                    // keeps the earlier response.
                    if (TextUtils.isEmpty(exceptionMessage)) {
                        exceptionMessage = "Response null";
                    }
                    //response is null, put the error in intent as an error
                    result.putExtra(INVENTORY_ERROR_UPLOAD_CODE, "FAILURE");
                    result.putExtra(INVENTORY_ERROR_UPLOAD_MESSAGE, "Empty Response");

                }

                // A successful response with a null body falls through to the failure branch,
                // reported with the "Empty Error body and empty response" message.
                if (body != null) {
                    String statusCode = body.getStatusCode();
                    String statusMessage = body.getStatusMessage();


                    // response.code() is safe here because a non-null body implies a non-null
                    // response.
                    if (TextUtils.isEmpty(statusMessage)) {
                        ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUploadItems", "Response code " + response.code() + " but status code " + statusCode + " and message " + statusMessage, call);
                        result.putExtra(INVENTORY_ERROR_UPLOAD_CODE,
                                "FAILURE");
                        result.putExtra(INVENTORY_ERROR_UPLOAD_MESSAGE,
                                "Empty Status Message");
                        errorSum = 0;
                    } else if (!checkSuccessStatusMessage(statusMessage)) {
                        //this means there was an error
                        errorSum = 0;
                        ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUploadItems", "Response code " + response.code() + " but status code " + statusCode + " and message " + statusMessage, call);
                        result.putExtra(INVENTORY_ERROR_UPLOAD_CODE,
                                statusCode);
                        result.putExtra(INVENTORY_ERROR_UPLOAD_MESSAGE,
                                statusMessage);
                    } else {
                        //yes success with possible discrepancies
                        List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> listOfItems =
                                body.getPhysicalInventoryLocationItems();


                        // A missing item list is treated as empty, so no rows are written and the
                        // location is not stamped.
                        if (listOfItems == null) {
                            listOfItems = new ArrayList<>();
                        }
                        // Manage mode records each returned item locally so later runs can diff
                        // against it.
                        if (manageMode) {

                            //record each uploaded item in the online inventory item table
                            for (int i = 0; i < listOfItems.size(); i++) {
                                com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest model = listOfItems.get(i);
                                ContentValues value = createOnlineInventoryItemContentValuesFromModel(model);
                                // Links the new online item row to the online location row found
                                // earlier.
                                value.put("locationId", onlineLocationDatabaseId);
                                Uri insertedItem = getContentResolver().insert(EncryptedContract.OnlineInventoryItem.ONLINE_INVENTORY_ITEM_URI, value);
                                // An insert that returns the provider's error URI is skipped: no
                                // local link is written and the item is not queued for the update
                                // call.
                                if (!EncryptedContract.ERROR_URI.equals(insertedItem)) {
                                    long onlineId = EncryptedContract.getInventoryItemIdFromUri(insertedItem);
                                    // The returned model now carries the new online row id, which
                                    // createUpdateInventoryItemContentValuesFromModel writes into
                                    // the local item's onlineKey.
                                    model.setOnlineDatabaseId(onlineId);
                                    ContentValues onlineForeignKeyValue = createUpdateInventoryItemContentValuesFromModel(model);

                                    long databaseId = -1;
                                    // Returned items are matched to sent items by position. E.g. 3
                                    // sent and 4 returned: indexes 0-2 are paired, and index 3 is
                                    // only logged as a size mismatch.
                                    if (i < uploadItems.size()) {
                                        com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest uploadModelItem = uploadItems.get(i);
                                        // When the server omits the product, the sent cin is kept.
                                        if (TextUtils.isEmpty(model.getProduct())) {
                                            model.setProduct(uploadModelItem.getProduct());
                                        }

                                        // The local row id is taken from the response item, not
                                        // from the sent item.
                                        databaseId = model.getDatabaseId();
                                        uploadModelItem.setId(model.getId());
                                        uploadModelItem.setOnlineDatabaseId(model.getOnlineDatabaseId());
                                        // Each added item is queued again for the update call, now
                                        // carrying its server id and online row id.
                                        updateItems.add(uploadModelItem);
                                    } else {
                                        String errorExceptionMessage =
                                                "upload list and actual uploaded list don't match with sizes "
                                                        + uploadItems.size()
                                                        + " and "
                                                        + listOfItems.size()
                                                        + " respectively";
                                        exceptionMessage = "SuccessWithError " + errorExceptionMessage;
                                        ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUploadItems", exceptionMessage, call);
                                    }
                                    //update our database
                                    if (databaseId != -1) {
                                        // Writes the new online row id into the local item's
                                        // onlineKey, which is what the manage mode diff matches on
                                        // next time.
                                        Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(Long.parseLong(inventoryId), Long.parseLong(locationId), databaseId);
                                        int updatedRows = getContentResolver().update(uri, onlineForeignKeyValue, null, null);
                                        if (updatedRows > 0) {
                                            FlurryWrapper.logEventTwoParameter("InventoryOnlineUploadItems", "Result", "Success", "NumberOfItems", MultiSelectHelper.getFlurryNumberGroupString(updatedRows));
                                        }
                                    }
                                }

                            }

                            if (!listOfItems.isEmpty()) {
                                // Stamps the local location with the upload time once at least one
                                // item came back.
                                markInventoryLocationWithUpload(Long.parseLong(inventoryId), Long.parseLong(locationId));
                            }

                        } else {
                            // The other mode writes nothing to the databases; it only copies the
                            // server ids onto the sent items and queues them for the update call.
                            for (int i = 0; i < listOfItems.size(); i++) {
                                com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest model = listOfItems.get(i);
                                if (i < uploadItems.size()) {
                                    com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest uploadModelItem = uploadItems.get(i);
                                    if (TextUtils.isEmpty(model.getProduct())) {
                                        model.setProduct(uploadModelItem.getProduct());
                                    }

                                    uploadModelItem.setId(model.getId());
                                    uploadModelItem.setOnlineDatabaseId(model.getOnlineDatabaseId());
                                    updateItems.add(uploadModelItem);
                                } else {
                                    String errorExceptionMessage =
                                            "upload list and actual uploaded list don't match with sizes "
                                                    + uploadItems.size()
                                                    + " and "
                                                    + listOfItems.size()
                                                    + " respectively";
                                    exceptionMessage = "SuccessWithError " + errorExceptionMessage;
                                    ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUploadItems", exceptionMessage, call);
                                }
                            }
                            if (!listOfItems.isEmpty()) {
                                FlurryWrapper.logEventTwoParameter("InventoryOnlineUploadItems", "Result", "Success", "NumberOfItems", MultiSelectHelper.getFlurryNumberGroupString(listOfItems.size()));
                            }
                        }
                    }
                } else {
                    // Reached for a null response, a failed HTTP status or a successful status
                    // with an empty body; the add call counts as failed.
                    errorSum = 0;
                    if (error != null) {
                        ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUploadItems", "Code " + error.getErrorCode() + " and message " + error.getErrorMessage(), call);
                        result.putExtra(INVENTORY_ERROR_UPLOAD_CODE,
                                error.getErrorCode());
                        result.putExtra(INVENTORY_ERROR_UPLOAD_MESSAGE,
                                error.getErrorMessage());
                    } else {
                        ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUploadItems", exceptionMessage, call);
                        result.putExtra(INVENTORY_ERROR_UPLOAD_CODE,
                                "FAILURE");
                        result.putExtra(INVENTORY_ERROR_UPLOAD_MESSAGE,
                                "Empty Error body and empty response");
                    }
                }
            }

            // Runs for changed items and for items just added, whether or not the add call
            // succeeded.
            if (!updateItems.isEmpty()) {
                //upload discrepancies, items already uploaded
                error = null;
                exceptionMessage = "";

                // A clone is used so the new transaction id and item list do not alter the add
                // call's request.
                com.welrabex.orderexpress.network.entity.inventory.InvLocationDetailClientRequest updateInvoice = invoice.cloneUsingGson();

                UUID updateTransactionId = UUID.randomUUID();
                updateInvoice.setTransactionId(updateTransactionId.toString());
                updateInvoice.setPhysicalInventoryLocationItems(updateItems);

                Call<com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse> call;
                // The update call also names the server location id as a separate argument.
                call = serviceGenerator.updateInventoryLocationItems(userName,
                        jsonWebToken,
                        ServiceKeyWrapper.getAPIKey(),
                        updateTransactionId.toString(),
                        String.valueOf(onlineLocationId),
                        updateInvoice);

                Response<com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse> responseUpdate = null;
                try {
                    responseUpdate = call.execute();

                    if (!responseUpdate.isSuccessful()) {
                        error = ErrorUtils.parseInventoryError(responseUpdate);
                    }
                } catch (IOException | JsonSyntaxException ie) {
                    exceptionMessage = "ioException in executing" + ie.getMessage();
                }

                // Same single retry as the add call, using a freshly refreshed token.
                if (error != null && error.unauthorizedMessage()) {
                    jsonWebToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(LoginManager.getInstance());
                    if (!JWTokenRefreshHelper.isEmptyOrUnauthorized(jsonWebToken)) {
                        UUID newTransactionId = UUID.randomUUID();
                        call = serviceGenerator.updateInventoryLocationItems(userName,
                                jsonWebToken,
                                ServiceKeyWrapper.getAPIKey(),
                                newTransactionId.toString(),
                                String.valueOf(onlineLocationId),
                                updateInvoice);
                        try {
                            responseUpdate = call.execute();

                            if (!responseUpdate.isSuccessful()) {
                                error = ErrorUtils.parseInventoryError(responseUpdate);
                            }
                        } catch (IOException | JsonSyntaxException ie) {

                            exceptionMessage = "ioException in executing" + ie.getMessage();
                        }
                    }
                }
                InventoryItemPostResponse body = null;
                if (responseUpdate != null) {

                    if (responseUpdate.isSuccessful()) {
                        body = responseUpdate.body();
                    } else {
                        //there was an error
                        error = ErrorUtils.parseInventoryError(responseUpdate);

                    }
                } else {

                    result.putExtra(INVENTORY_ERROR_UPLOAD_CODE, "FAILURE");
                    result.putExtra(INVENTORY_ERROR_UPLOAD_MESSAGE, "Empty Response");

                }

                // Any non-null body counts as success here; unlike the add call, the status
                // message is not checked.
                if (body != null) {

                    errorSum++;

                    if (manageMode) {

                        for (com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest model : updateItems) {
                            ContentValues value = createOnlineInventoryItemUpdateContentValuesFromModel(model);

                            // Only items that carry a local row id are written back.
                            if (model.getDatabaseId() > 0) {
                                String[] whereClause = new String[]{Long.toString(model.getOnlineDatabaseId())};
                                // Overwrites the online item row with the values just sent, so the
                                // next diff compares against them.
                                getContentResolver().update(EncryptedContract.OnlineInventoryItem.ONLINE_INVENTORY_ITEM_URI, value, "_id = ?", whereClause);

                                ContentValues onlineForeignKeyValue = createUpdateInventoryItemContentValuesFromModel(model);
                                long inventoryItemId = model.getDatabaseId();
                                Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(Long.parseLong(inventoryId), Long.parseLong(locationId), inventoryItemId);
                                // Re-writes the local item's onlineKey to the online row id held
                                // on the request.
                                getContentResolver().update(uri, onlineForeignKeyValue, null, null);
                            }
                        }

                        if (updateItems.size() > 0) {
                            markInventoryLocationWithUpload(Long.parseLong(inventoryId), Long.parseLong(locationId));
                        }
                    }
                    // Logged for both modes, with the item count grouped by MultiSelectHelper.
                    FlurryWrapper.logEventTwoParameter("InventoryOnlineUpdateItems", "Result", "Success", "NumberOfItems", MultiSelectHelper.getFlurryNumberGroupString(updateItems.size()));
                } else {
                    if (error != null) {
                        // A parsed error supplies both the logged text and the extras under the
                        // update keys.
                        exceptionMessage = error.getOneLineString();
                        result.putExtra(INVENTORY_ERROR_UPDATE_CODE,
                                error.getErrorCode());
                        result.putExtra(INVENTORY_ERROR_UPDATE_MESSAGE,
                                error.getErrorMessage());

                    } else {

                        // Keeps an exception message from the update call if there is one;
                        // otherwise logs a generic text.
                        if (TextUtils.isEmpty(exceptionMessage)) {
                            exceptionMessage = "General Error";
                        }
                        result.putExtra(INVENTORY_ERROR_UPDATE_CODE,
                                "FAILURE");
                        result.putExtra(INVENTORY_ERROR_UPDATE_MESSAGE,
                                "Empty update Error body and empty response");

                    }
                    ErrorUtils.flurryLogNetworkFailureEvent("InventoryOnlineUpdateItems", exceptionMessage, call);
                    result.putExtra(INVENTORY_LOCATION_UPLOAD_STATUS, "InventoryLocationStatusFailure");
                }
            } else {
                // No items to update counts the same as a successful update.
                errorSum++;
            }
        } else {
            // -1 maps to the "not online" status below and also blocks the empty status.
            errorSum = -1;
        }

        // Default status; it is only kept for 0 or for any count outside 0-2.
        String status = INVENTORY_LOCATION_UPLOAD_STATUS_FAILURE;
        if (errorSum != -1) {
            switch (errorSum) {
                case (0): {
                    status = INVENTORY_LOCATION_UPLOAD_STATUS_FAILURE;
                    break;
                }
                case (1): {
                    status = INVENTORY_LOCATION_UPLOAD_STATUS_PARTIAL_SUCCESS;
                    break;
                }
                case (2): {
                    status = INVENTORY_LOCATION_UPLOAD_STATUS_SUCCESS;
                    break;
                }
            }
        } else {
            status = INVENTORY_LOCATION_UPLOAD_STATUS_NOT_ONLINE;
        }
        result.putExtra(INVENTORY_LOCATION_UPLOAD_STATUS, status);
        // The empty status replaces the computed one under the same key. Both lists count, and
        // uploadItems is never cleared, so an add call that returned no items still reports the
        // computed status.
        if (updateItems.isEmpty() && uploadItems.isEmpty() && errorSum >= 0) {
            result.putExtra(INVENTORY_LOCATION_UPLOAD_STATUS, INVENTORY_LOCATION_UPLOAD_STATUS_DONE_EMPTY);
        }

        // Sent through LocalBroadcastManager, so only receivers in this app process see the
        // result.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Reads every local item of the location into add requests, carrying the local row id, the
     * stored onlineKey, the cin and the count.
     */
    protected List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> getListOfItemsFromCursorToUpload(String inventoryId, String locationId) {
        Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(Long.parseLong(inventoryId), Long.parseLong(locationId));
        Cursor inventoryItemCursor = getContentResolver().query(uri,
                INVENTORY_ITEM_PROJECTION,
                null,
                null,
                null);

        List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> listOfRequests = new ArrayList<>();

        if (inventoryItemCursor != null) {
            int cinIndex = inventoryItemCursor.getColumnIndex("cin");
            int ndcIndex = inventoryItemCursor.getColumnIndex("ndc");
            int upcIndex = inventoryItemCursor.getColumnIndex("upc");
            int idIndex = inventoryItemCursor.getColumnIndex("_id");
            int onlineKeyIndex = inventoryItemCursor.getColumnIndex("onlineKey");
            int quantityTypeIndex = inventoryItemCursor.getColumnIndex("quantityType");
            int quantityIndex = inventoryItemCursor.getColumnIndex("quantity");
            int multiplexIndex = inventoryItemCursor.getColumnIndex("multiples");

            com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest request;
            while (inventoryItemCursor.moveToNext()) {

                long multiples = inventoryItemCursor.getLong(multiplexIndex);
                String cin = inventoryItemCursor.getString(cinIndex);
                long inventoryItemId = inventoryItemCursor.getLong(idIndex);
                long onlineDatabaseId = inventoryItemCursor.getLong(onlineKeyIndex);
                // Exact, case-sensitive match on the PARTIAL enum name gives count type "1"; any
                // other value gives "0".
                String countType = (inventoryItemCursor.getString(quantityTypeIndex)).equals(InventoryQuantityType.PARTIAL.name()) ? "1" : "0";
                double quantity = inventoryItemCursor.getDouble(quantityIndex);
                request = new com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest();
                request.setDatabaseId(inventoryItemId);
                request.setOnlineDatabaseId(onlineDatabaseId);
                request.setProduct(cin);
                request.setCountType(countType);
                request.setQuantity(quantity);
                // multiples, ndc and upc are kept so
                // updateLocationItemMultiplesWithHighestShipToCin can look up a replacement
                // product.
                request.multiples = multiples;
                request.ndc = inventoryItemCursor.getString(ndcIndex);
                request.upc = inventoryItemCursor.getString(upcIndex);
                listOfRequests.add(request);
            }
            // The cursor is closed only when it was non-null; a null cursor yields an empty list.
            inventoryItemCursor.close();
        }

        return listOfRequests;

    }

    /**
     * Swaps in the product returned by the lookup for items counted in multiples, updating both
     * the local row and the request, and returns the number of local rows changed.
     */
    protected int updateLocationItemMultiplesWithHighestShipToCin(String inventoryId, String locationId, List<InvLocProductClientRequest> uploadItems) {
        int updatedCount = 0;

        long inventoryIdNumber = Long.parseLong(inventoryId);
        long locationIdNumber = Long.parseLong(locationId);

        // A null list is treated as empty, giving a count of 0.
        if (uploadItems == null) {
            uploadItems = new ArrayList<>();
        }


        for (InvLocProductClientRequest uploadItem : uploadItems) {
            // multiples of 0 skips the item; 1 looks it up by NDC, any other value by UPC.
            if (uploadItem.multiples != 0) {

                String productCode = "";

                if (uploadItem.multiples == 1) {
                    productCode = uploadItem.ndc;
                } else {
                    productCode = uploadItem.upc;
                }

                // A null result leaves the item and its local row unchanged.
                Product productWithHighestShipCin = lookupNdcUpcAndGetHighestShipQuantityProduct(productCode);
                if (productWithHighestShipCin != null) {
                    if (!productWithHighestShipCin.cin.equals(uploadItem.getProduct())) {
                        // The local row is rewritten first, then the request's product changes so
                        // the upload carries the same cin.
                        updatedCount += updateInventoryItemWithNewCin(inventoryIdNumber, locationIdNumber, uploadItem.getDatabaseId(), productWithHighestShipCin);
                        uploadItem.setProduct(productWithHighestShipCin.cin);
                    }
                }


            }
        }

        return updatedCount;
    }

    /**
     * Rewrites the product fields of one local item row and returns the number of rows the
     * provider updated, or 0 when no product is given.
     */
    protected int updateInventoryItemWithNewCin(long inventoryIdNumber, long locationIdNumber, long inventoryItemId, Product newProduct) {

        Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(inventoryIdNumber, locationIdNumber, inventoryItemId);

        if (newProduct != null) {
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("cin", newProduct.cin);
            updatedValues.put("ndc", newProduct.ndc);
            updatedValues.put("upc", newProduct.upc);
            updatedValues.put("name", newProduct.tradeName);
            updatedValues.put("cin", newProduct.cin);
            updatedValues.put("accunetSize", newProduct.accunetSize);

            int updatedRows = getContentResolver().update(uri, updatedValues, null, null);

            return updatedRows;
        }

        return 0;
    }

    /**
     * Reads the stored copies of items already uploaded for one online location, used as the
     * baseline for the manage mode diff.
     */
    protected List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> getListOfItemsFromCursorToUpdate(String onlineInventoryLocationDatabaseId) {
        Uri uri = EncryptedContract.OnlineInventoryItem.ONLINE_INVENTORY_ITEM_URI;
        String[] where = new String[]{onlineInventoryLocationDatabaseId};
        String whereClause = "locationId = ?";
        Cursor cursor = getContentResolver().query(uri,
                ONLINE_INVENTORY_ITEM_PROJECTION,
                whereClause,
                where,
                null);

        List<com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest> listOfRequests = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                long onlineID = cursor.getLong(cursor.getColumnIndex("onlineId"));
                String cin = cursor.getString(cursor.getColumnIndex("cin"));
                // Case-insensitive match on PARTIAL gives "1", matching the "1"/"0" values
                // produced by getListOfItemsFromCursorToUpload.
                String countType =
                        (cursor.getString(cursor.getColumnIndex("quantityType")).toLowerCase()
                                .equals(InventoryQuantityType.PARTIAL
                                        .name()
                                        .toLowerCase())) ? "1" : "0";
                double quantity = cursor.getDouble(cursor.getColumnIndex("quantity"));
                com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest request =
                        new com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest();
                // The table's _id becomes the online database id used as the diff key, and
                // onlineId becomes the server id used by the update call.
                request.setOnlineDatabaseId(id);
                request.setId(onlineID);
                request.setProduct(cin);
                request.setCountType(countType);
                request.setQuantity(quantity);
                listOfRequests.add(request);
            }
            cursor.close();
        }

        return listOfRequests;
    }

    /**
     * Records the current time in the location's onlineCreationDate column.
     */
    protected void markInventoryLocationWithUpload(long inventoryId, long locationId) {
        // No time zone is set, so the stored text uses the device's default zone, in
        // year-month-day hour:minute:second form.
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        ContentValues valuesToUpdate = new ContentValues();
        valuesToUpdate.put("onlineCreationDate",
                dateFormat.format(date));

        Uri targetUri =
                InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryId,
                        locationId);
        getContentResolver().update(targetUri,
                valuesToUpdate,
                null,
                null);
    }

    /**
     * Returns the server location id stored in the online location row with the given _id, or -1
     * when no row matches.
     */
    protected int getInventoryLocationOnlineIdFromOnlineInventoryDBWithOnlineLocationDBId(String onlineDatabaseId) {
        Uri uri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;
        String[] where = {onlineDatabaseId};
        String whereClause = "_id = ?";
        int value = -1;
        Cursor cursor = getContentResolver().query(uri,
                new String[]{"onlineId"},
                whereClause,
                where,
                null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("onlineId");
                value = cursor.getInt(index);
            }

            cursor.close();
        }

        return value;
    }


    /**
     * Returns the location's onlineKey, or -1 when the location row is missing; a null column
     * reads as 0, which also fails the upload precondition.
     */
    protected long getInventoryLocationOnlineIdFromLocation(String inventoryId, String locationId) {
        long onlineKey = -1;
        Uri locationUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(Long.parseLong(inventoryId), Long.parseLong(locationId));
        Cursor cursor = getContentResolver().query(locationUri,
                INVENTORY_LOCATION_PROJECTION,
                null,
                null,
                null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                int onlineKeyIndex = cursor.getColumnIndex("onlineKey");
                onlineKey = cursor.getLong(onlineKeyIndex);
            }

            cursor.close();
        }
        return onlineKey;
    }

    /**
     * Returns the location's cost type, or 2 when the location row is missing.
     */
    protected int getInventoryLocationCostTypeFromLocation(String inventoryId, String locationId) {
        int costType = 2;

        Uri locationUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(Long.parseLong(inventoryId), Long.parseLong(locationId));
        Cursor cursor = getContentResolver().query(locationUri,
                INVENTORY_LOCATION_PROJECTION,
                null,
                null,
                null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                int costTypeIndex = cursor.getColumnIndex("costType");
                costType = cursor.getInt(costTypeIndex);
            }

            cursor.close();
        }

        return costType;
    }

    /**
     * Builds the values for a new online item row from a server response item; the caller adds
     * locationId before inserting.
     */
    protected ContentValues createOnlineInventoryItemContentValuesFromModel(com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest srcModel) {
        ContentValues values =
                new ContentValues();

        values.put("cin",
                srcModel.getProduct());
        values.put("quantity",
                srcModel.getQuantity());
        values.put("quantityType",
                srcModel.getCountType());
        values.put("sequence",
                srcModel.getSequence());
        values.put("timeAdded",
                srcModel.getCreatedDate());
        values.put("onlineId",
                srcModel.getId());
        values.put("productType",
                srcModel.getProductType());

        return values;
    }

    /**
     * Builds the subset of online item columns that an update overwrites: cin, quantity, count
     * type and server id.
     */
    protected ContentValues createOnlineInventoryItemUpdateContentValuesFromModel(com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest srcModel) {
        ContentValues values =
                new ContentValues();

        values.put("cin",
                srcModel.getProduct());
        values.put("quantity",
                srcModel.getQuantity());
        values.put("quantityType",
                srcModel.getCountType());
        values.put("onlineId",
                srcModel.getId());

        return values;
    }

    /**
     * Builds the only column written back to a local item row: onlineKey, the id of its online
     * item row.
     */
    protected ContentValues createUpdateInventoryItemContentValuesFromModel(com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest model) {
        ContentValues values =
                new ContentValues();
        values.put("onlineKey", model.getOnlineDatabaseId());
        return values;
    }

    /**
     * Two-step lookup from the inventory row's accountKey to the account row's accountNo; returns
     * an empty string when either row is missing or the key is not positive.
     */
    protected String getAccountNumberFromInventoryId(long inventoryId) {
        String accountNumber = "";

        long accountId = -1;
        Uri inventoryUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId);
        Cursor cursor = getContentResolver().query(inventoryUri,
                INVENTORY_PROJECTION,
                null,
                null,
                null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                int accountKeyIndex = cursor.getColumnIndex("accountKey");
                // accountKey is read with getInt and then widened to long.
                accountId = cursor.getInt(accountKeyIndex);
            }

            cursor.close();
        }

        if (accountId > 0) {

            Uri accountUri = EncryptedContract.Account.ACCOUNT_URI;
            String where = "_id = ?";
            String[] whereArgs = new String[]{Long.toString(accountId)};
            cursor = getContentResolver().query(accountUri, ACCOUNT_PROJECTION,
                    where,
                    whereArgs,
                    null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int accountNumberColumn = cursor.getColumnIndex("accountNo");
                    accountNumber = cursor.getString(accountNumberColumn);
                }
                cursor.close();
            }
        }

        return accountNumber;
    }

    /**
     * True only for messages longer than seven characters whose first seven letters are "success"
     * in any case: "Successful" and "SUCCESS: 3 items" pass, while "Success" alone, null and empty
     * fail.
     */
    protected boolean checkSuccessStatusMessage(String statusMessage) {
        boolean result = false;

        if (!TextUtils.isEmpty(statusMessage)) {
            if (statusMessage.length() > 7) {
                if (statusMessage.substring(0, 7).equalsIgnoreCase("Success")) {
                    result = true;
                }
            }
        }

        return result;
    }
}
