package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.welrabex.orderexpress.common.DateHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.entity.cim.AuditCountItem;
import com.welrabex.orderexpress.network.entity.cim.AuditCountList;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.CIMAuditCountListService;
import com.welrabex.orderexpress.network.service.CimAuditsServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This service is used to pull down an account's CIM audit file and store it in the database in local storage.
 * <p/>
 * The Login Manager should be initialized (have JW token set) before this service runs.
 */
public class CimAuditDownloadService extends IntentService {

    /**
     * Only the row id is read from the account query, so the projection is limited to "_id".
     */
    protected static final String[] ACCOUNT_PROJECTION = {"_id"};

    public static final String KEY_DISTRIBUTION_CENTER = "KeyDistributionCenter";
    public static final String KEY_ACCOUNT = "KeyAccount";
    public static final String SHIPTO_DATABASE_ID = "ShipToDatabaseId";

    public static final String CIM_AUDIT_DOWNLOAD_ACTION = "CimAuditDownloadAction";
    public static final String CIM_AUDIT_DOWNLOAD_STATUS = "CimAuditDownloadStatus";
    /**
     * Success is the only positive status. Each failure has its own negative value, so receivers
     * can tell the causes apart.
     */
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_SUCCESS = 1;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_CONNECTION= -1;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_NO_AUDITS = -2;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_UNAUTHORIZED = -3;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_INVALID_INPUT = -4;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_PARSING_RESPONSE = -5;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_NO_ACCOUNT = -6;
    public static final int CIM_AUDIT_DOWNLOAD_STATUS_FAILED_STORAGE_ERROR = -7;

    protected CIMAuditCountListService cimAuditCountListService;
    protected LoginManager loginManager;
    protected String lastUUIDUsed;
    protected SharedPreferencesManager preferencesManager;


    /**
     * Starts this service to perform a download of an account's CIM audits.
     *
     * @param context The context from which this service is called.
     * @param distributionCenter The distribution center the account exists in.
     * @param account The account to retrieve and store audits with.
     */
    public static void downloadCimAuditsForAccount(Context context, String distributionCenter, String account) {

        // With no context the service cannot be started, so the call silently does nothing and no
        // status broadcast is sent.
        if (context == null) {
            return;
        }

        // The application context is used so the intent does not hold on to a short-lived caller
        // such as an Activity.
        Intent cimAuditDownloadIntent = new Intent(context.getApplicationContext(), CimAuditDownloadService.class);
        cimAuditDownloadIntent.putExtra(KEY_DISTRIBUTION_CENTER, distributionCenter);
        cimAuditDownloadIntent.putExtra(KEY_ACCOUNT, account);
        context.startService(cimAuditDownloadIntent);

    }


    /**
     * Starts this service to perform a download of an account's CIM audits.  This method differs from
     * {@link #downloadCimAuditsForAccount(Context, String, String)} by the use of long ids instead of Strings for
     * distribution center and account.
     *
     * @param context The context from which this service is called.
     * @param distributionCenter The distribution center the account exists in.
     * @param account The account to retrieve and store audits with.
     */
    public static void downloadCimAuditsForAccount(Context context, long distributionCenter, long account) {
        if (context == null) {
            return;
        }

        Intent cimAuditDownloadIntent = new Intent(context.getApplicationContext(), CimAuditDownloadService.class);
        // The ids are sent as strings because onHandleIntent reads both extras with
        // getStringExtra. A long extra would come back as null there and fail as invalid input.
        cimAuditDownloadIntent.putExtra(KEY_DISTRIBUTION_CENTER, Long.toString(distributionCenter));
        cimAuditDownloadIntent.putExtra(KEY_ACCOUNT, Long.toString(account));
        context.startService(cimAuditDownloadIntent);

    }


    public CimAuditDownloadService() {
        // This name is given to the worker thread that IntentService creates for onHandleIntent.
        super("CimAuditDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null checks keep a manager that was assigned before onCreate ran instead of
        // replacing it.
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }

        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }

        cimAuditCountListService = CimAuditsServiceGenerator.createService(CIMAuditCountListService.class);

        // This is cleared on each create so failure logs never carry a request id from an earlier
        // service instance.
        lastUUIDUsed = null;
    }

    /**
     * Perform the download and storage of the CIM audit for the specified account.
     *
     * @param intent The Intent detailing the operation to be performed with this service.  This Intent is expected to
     *               contain the following keys:
     *               <p/>
     *               {@link #KEY_ACCOUNT}
     *               {@link #KEY_DISTRIBUTION_CENTER}
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // Every path below sends exactly one broadcast with this action and then returns, so a
        // receiver gets one status per handled intent.
        Intent cimAuditDownloadBroadcastIntent = new Intent(CIM_AUDIT_DOWNLOAD_ACTION);

        if (intent == null) {
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_INVALID_INPUT);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        String distributionCenter = intent.getStringExtra(KEY_DISTRIBUTION_CENTER);
        String account = intent.getStringExtra(KEY_ACCOUNT);
        // The inputs are echoed into the result so a receiver can match the status to the account
        // it asked about, including on failure.
        cimAuditDownloadBroadcastIntent.putExtra(KEY_DISTRIBUTION_CENTER, distributionCenter);
        cimAuditDownloadBroadcastIntent.putExtra(KEY_ACCOUNT, account);

        if (TextUtils.isEmpty(distributionCenter) || TextUtils.isEmpty(account)) {
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_INVALID_INPUT);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        if (!(loginManager.isLoggedIn())) {
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_UNAUTHORIZED);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        // If there is no account, exit.  Account does not exist in local storage.
        long shipToDatabaseId = getShipToDatabaseIdWithDcAndAccount(distributionCenter, account);
        // The id is attached before the check, so a no-account broadcast carries -1 in this extra.
        cimAuditDownloadBroadcastIntent.putExtra(SHIPTO_DATABASE_ID, shipToDatabaseId);
        // -1 is the "not found" sentinel returned by getShipToDatabaseIdWithDcAndAccount.
        if (shipToDatabaseId == -1) {
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_NO_ACCOUNT);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        // Try to retrieve the initial Response... if it is expired, refresh it.
        Response<AuditCountList> response = retrieveCimAuditsForDcAndAccount(distributionCenter, account, UUID.randomUUID().toString());
        // This retries the call at most once. The retry runs only when the first response is an
        // unauthorized error and a fresh JWT was obtained. A null result means the request threw
        // an IOException, which is reported as a connection failure.
        response = checkForExpiredTokenAndRetryCall(response, distributionCenter, account, UUID.randomUUID().toString());
        if (response == null) {
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_CONNECTION);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        // Process the Response
        if (!response.isSuccessful()) {

            // Check if the error was due to loss of authorization
            ResponseBody errorResponse = response.errorBody();
            String errorJSON = null;
            NetworkError error = null;

            // If the error body cannot be read or parsed, error stays null and the response falls
            // through to the generic failure below.
            try {
                errorJSON = errorResponse.string();
                error = new Gson().fromJson(errorJSON, NetworkError.class);
            }
            catch (JsonSyntaxException e) {
                // Unparseable error body; handled below as a failed response.
            }
            catch (IOException e) {
                // Unreadable error body; handled below as a failed response.
            }

            // An unauthorized error here means the token refresh above did not help. It is
            // reported separately from other HTTP failures.
            if (error != null && error.unauthorizedMessage()) {
                cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_UNAUTHORIZED);
                LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
                return;
            }

            FlurryWrapper.logNetworkFailureEvent("CimAuditDownload", "Response not successful with code: " + response.code(), errorJSON,
                    loginManager.getUsername(), lastUUIDUsed, loginManager.getSMSession());
            // Every other unsuccessful HTTP response is reported with the parsing-failure status.
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_PARSING_RESPONSE);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        AuditCountList downloadedAuditList = response.body();
        // A successful response with no body is treated the same as an empty audit list.
        if (downloadedAuditList == null) {
            FlurryWrapper.logNetworkFailureEvent("CimAuditDownload", "Audit response empty", "",
                    loginManager.getUsername(), lastUUIDUsed, loginManager.getSMSession());
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_NO_AUDITS);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        List<AuditCountItem> itemList = downloadedAuditList.getAuditCountList();
        if (itemList == null || itemList.isEmpty()) {
            FlurryWrapper.logNetworkFailureEvent("CimAuditDownload", "Audit list empty", new Gson().toJson(downloadedAuditList), loginManager.getUsername(),
                    lastUUIDUsed, loginManager.getSMSession());
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_NO_AUDITS);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        // Remove any audit lists that currently exist in storage before inserting new ones.
        deleteAllAuditLists();

        // This sorts the item list in place and returns the same object.
        downloadedAuditList = sortAuditList(downloadedAuditList);

        // Store the audit information in the database
        int numItemsInserted = storeAuditList(shipToDatabaseId, downloadedAuditList);
        // storeAuditList returns 0 for every failure it detects, so any count below 1 is a storage
        // error.
        if (numItemsInserted < 1) {
            cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_FAILED_STORAGE_ERROR);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
            return;
        }

        // If all of the audit items were downloaded successfully, store the time to Shared Preferences for future checks.
        String username = loginManager.getUsername();
        // The "DC-account" key uses the same format as the accountNo lookup in
        // getShipToDatabaseIdWithDcAndAccount. For example, "12" and "3456" give "12-3456".
        storeSharedPreferencesDownload(username, distributionCenter + "-" + account);

        cimAuditDownloadBroadcastIntent.putExtra(CIM_AUDIT_DOWNLOAD_STATUS, CIM_AUDIT_DOWNLOAD_STATUS_SUCCESS);
        LocalBroadcastManager.getInstance(this).sendBroadcast(cimAuditDownloadBroadcastIntent);
    }


    /**
     * Use {@link SharedPreferencesManager} to save information about the CIM audit download to Shared Preferences.
     *
     * @param username The username of the user that downloaded the audit.
     * @param accountKey In "DC-AccountNo" format
     */
    protected void storeSharedPreferencesDownload(String username, String accountKey) {
        // These values are saved only after a successful store, so they always describe the last
        // complete download.
        preferencesManager.setCimAuditDownloadUsername(username);
        preferencesManager.setCimAuditDownloadAccount(accountKey);

        // The download time is taken from a calendar in the fixed GMT-05:00 zone.
        preferencesManager.setCimAuditDownloadTime(Calendar.getInstance(TimeZone.getTimeZone("GMT-05:00")).getTimeInMillis());
    }


    /**
     * Sort the audit list by generic description.
     *
     * @param auditCountList The audit to sort.
     *
     * @return Returns the auditList with items sorted by generic description.
     */
    protected AuditCountList sortAuditList(@Nullable AuditCountList auditCountList) {
        // A null list or a list with null items is returned unchanged rather than throwing.
        if (auditCountList == null || auditCountList.getAuditCountList() == null) {
            return auditCountList;
        }

        Collections.sort(auditCountList.getAuditCountList(), AuditCountItem.getGenericDescriptionComparator());
        return auditCountList;
    }


    /**
     * Stores a retrieved audit count list to local storage.
     *
     * @param shipToDatabaseId The database id to associate with the downloaded CIM audits.
     * @param auditCountList The audit count list to store.
     *
     * @return Returns the number of count items inserted to storage.  If this is less than 1, then an error occurred storing the items.
     */
    protected int storeAuditList(long shipToDatabaseId, @Nullable AuditCountList auditCountList) {
        // The list row is inserted first because each item row needs the new list id as its
        // auditListId.
        if (auditCountList == null) {
            return 0;
        }

        // Get the audit list's content values and insert.  Get the newly inserted id.
        Uri auditListUriToInsert = EncryptedContract.AuditList.ONLINE_AUDIT_LIST_URI;
        ContentValues auditListValues = getAuditListContentValues(shipToDatabaseId, auditCountList);

        if (auditListValues == null) {
            return 0;
        }

        Uri insertAuditListUri = getContentResolver().insert(auditListUriToInsert, auditListValues);

        // A missing or unusable insert URI yields -1, and the items are then not inserted.
        long insertedAuditListId = EncryptedContract.getAuditListIdFromUri(insertAuditListUri);
        if (insertedAuditListId == -1) {
            return 0;
        }

        // Get the audit items' content values and insert.  Return the number inserted, or 0 on failure.
        List<AuditCountItem> auditItemsToInsert = auditCountList.getAuditCountList();

        if (auditItemsToInsert == null) {
            return 0;
        }

        // The group positions are computed from the same item list that is inserted, so every
        // item's groupKey has an entry in the map.
        SparseArrayCompat<Integer> groupKeyPosition = getSortedGroups(auditCountList.getAuditCountList());

        Uri itemUriToInsert = EncryptedContract.AuditItem.ONLINE_AUDIT_ITEM_URI;
        // The 0 marks every downloaded item as not counted, and the null leaves uploadDate empty.
        ContentValues[] auditItemsContentValues = getAuditItemContentValues(insertedAuditListId, auditCountList.getAuditCountList(),
                0, null, groupKeyPosition);

        // Check if the array even contains items to insert.
        if (auditItemsContentValues.length == 0) {
            return 0;
        }

        // The bulkInsert count is the method's result, so a partial insert still counts as success
        // as long as it is at least 1.
        return getContentResolver().bulkInsert(itemUriToInsert, auditItemsContentValues);
    }


    /**
     * Get a map containing the sorted position each group should take for sorted display.
     *
     * @param toSort The list of audit items to map into sorted groups.
     *
     * @return Returns a SparseArrayCompat mapping each audit item group to its position, sorted by generic description.
     */
    protected static SparseArrayCompat<Integer> getSortedGroups(List<AuditCountItem> toSort) {
        // An empty or null list gives an empty map, and no item will then look up a position.
        if (toSort == null || toSort.isEmpty()) {
            return new SparseArrayCompat<>(0);
        }

        SparseArrayCompat<Integer> groupKeyPosition = new SparseArrayCompat<>(toSort.size());
        // Positions start at 1 and follow first appearance in generic-description order. For
        // example, sorted group keys 7, 7, 3, 9, 3 map to 7→1, 3→2, 9→3.
        int currentPosition = 1;

        // Sort first, then create the map.
        Collections.sort(toSort, AuditCountItem.getGenericDescriptionComparator());
        for (AuditCountItem item : toSort) {
            int groupKey = item.getGroupKey();
            // Only the first item of a group sets its position, so later items in that group never
            // move it.
            if (groupKeyPosition.get(groupKey) == null) {
                groupKeyPosition.put(groupKey, currentPosition);
                currentPosition++;
            }
        }

        return groupKeyPosition;
    }


    /**
     * Retrieves the {@link android.content.ContentValues ContentValues} for a list of {@link AuditCountItem AuditCountItems} to insert
     * into local storage.
     *
     * @param auditListId The audit list id to insert the AuditCountItems into.
     * @param toInsert The AuditCountItems to insert.
     * @param hasBeenCounted Override whether the item was counted or not.  If no override is desired, pass null.  In this class, this will
     *                       always be 0 since we are downloading and none of the items have been counted.
     * @param uploadDate An optional upload date to specify when updating the items (if they have been uploaded).  In this class, this will always
     *                   be null because we are downloading.
     * @param groupKeyPosition A map containing the sorted position for all of the group keys about to be inserted.
     *
     * @return Returns the ContentValues to insert in an array.
     */
    protected static ContentValues[] getAuditItemContentValues(long auditListId, List<AuditCountItem> toInsert, Integer hasBeenCounted,
            Date uploadDate, SparseArrayCompat<Integer> groupKeyPosition) {

        if (toInsert == null || toInsert.isEmpty()) {
            return new ContentValues[0];
        }

        // The result has one ContentValues per item, in list order.
        List<ContentValues> itemsContent = new ArrayList<>(toInsert.size());
        for (AuditCountItem item : toInsert) {
            ContentValues values = new ContentValues();
            values.put("auditListId", auditListId);
            values.put("ndc", item.getNdc());
            values.put("cin", item.getCin());
            values.put("itemCount", item.getItemCount());
            values.put("countedDate", item.getCountedDate());
            values.put("brandDescription", item.getBrandDescription());
            values.put("genericDescription", item.getGenericDescription());
            values.put("strength", item.getStrength());
            values.put("form", item.getForm());
            values.put("size", item.getSize());
            values.put("packageQuantity", item.getPackageQuantity());
            values.put("groupKey", item.getGroupKey());
            values.put("vendorName", item.getVendorName());
            values.put("lastDispensed", item.getLastDispensed());
            values.put("lastReceived", item.getLastReceived());
            values.put("stockNumber", item.getStockNumber());
            values.put("inventoryLocation", item.getInventoryLocation());
            values.put("onHandQty", item.getOnHandQty());
            values.put("areaName", item.getAreaName());
            values.put("areaId", item.getAreaId());
            values.put("itemType", item.getItemType());
            values.put("shippedQuantity", item.getShippedQty());
            values.put("supplierDescription", item.getSupplierDescription());
            values.put("currentReplacementCost", item.getCurrentReplacementCost());
            values.put("expectedInventoryValue", item.getExpectedInventoryValue());
            values.put("countQty", item.getCountQty());
            values.put("currentReplacementCostStr", item.getCurrentReplacementCostStr());
            values.put("expectedInventoryValueStr", item.getExpectedInventoryValueStr());
            values.put("errorLine", item.getErrorLine());
            values.put("errorMessage", item.getErrorMessage());
            values.put("auditLoadDetailKey", item.getAuditLoadDetailKey());
            values.put("inAuditFile", item.isInAuditFile());
            // An item whose groupKey is missing from the map gets a null sortedGroup.
            values.put("sortedGroup", groupKeyPosition.get(item.getGroupKey()));
            // A non-null override replaces every item's own counted flag. Otherwise the boolean is
            // stored as 1 or 0.
            values.put("hasBeenCounted", hasBeenCounted != null ? hasBeenCounted : (item.isHasBeenCounted()
                    ? 1 : 0));
            // The upload date is formatted with the shared database date format, and is stored as
            // null when none is given.
            values.put("uploadDate", uploadDate != null ? DateHelper.DATABASE_DATE_FORMAT.format(uploadDate)
                    : null);
            itemsContent.add(values);
        }

        return itemsContent.toArray(new ContentValues[0]);
    }


    /**
     * Retrieves the {@link android.content.ContentValues ContentValues} for an {@link AuditCountList AuditCountList} to insert
     * into local storage.
     *
     * @param shipToId The account database id to associate the audit list with.
     * @param auditList The audit list whose flags are stored.
     *
     * @return Returns the ContentValues for an AuditCountList insertion
     */
    protected ContentValues getAuditListContentValues(long shipToId, AuditCountList auditList) {
        if (auditList == null) {
            return null;
        }

        ContentValues auditListContentValues = new ContentValues();
        // The list row is tied to the account's local row id, not to the DC-account string.
        auditListContentValues.put("accountId", shipToId);
        auditListContentValues.put("displayItemOnHandFlag", auditList.isDisplayItemOnHandFlag());
        auditListContentValues.put("showShippedQtyFlag", auditList.isShowShippedQtyFlag());

        return auditListContentValues;
    }


    /**
     * Deletes all audit lists that currently exist in local storage.  Does not wipe shared preferences.
     */
    protected int deleteAllAuditLists() {
        Uri safeOnlineUri = EncryptedContract.AuditList.ONLINE_AUDIT_LIST_URI;
        // Null selection arguments delete every row at this URI, not only the rows for the current
        // account.
        return getContentResolver().delete(safeOnlineUri, null, null);
    }


    /**
     * Retrieves the "_id" column value for the specified account.
     *
     * @param distributionCenter The distribution center of the account to retrieve.
     * @param account The account number of the account to retrieve.
     *
     * @return Returns the id of the Account in local storage or -1 if it doesn't exist.
     */
    protected long getShipToDatabaseIdWithDcAndAccount(String distributionCenter, String account) {
        Uri uriToAccount = EncryptedContract.Account.ACCOUNT_URI;
        String selection = "accountNo = ?";
        // Accounts are stored with accountNo in "DC-account" form, so the two inputs are joined
        // with a hyphen.
        String[] selectionArgs = {distributionCenter + "-" + account};

        Cursor cursor = getContentResolver().query(uriToAccount, ACCOUNT_PROJECTION, selection, selectionArgs, null);

        // A null cursor and an empty result both map to -1, and any cursor that was opened is
        // closed.
        if (cursor == null || cursor.getCount() < 1) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        // If our query was successful and at least one item was found, return its _id column value.
        cursor.moveToFirst();
        long databaseId = cursor.getLong(cursor.getColumnIndex("_id"));
        cursor.close();
        return databaseId;
    }


    /**
     * Builds and executes a {@link Call} for the CIM audit.
     *
     * @param distributionCenter The distribution center to retrieve the audits for.
     * @param account The account to retrieve the audits for.
     * @param uuid The UUID to send along with this call.
     *
     * @return Returns the retrieved Response, or null if the call failed with an IOException.
     */
    protected Response<AuditCountList> retrieveCimAuditsForDcAndAccount(@NonNull String distributionCenter, @NonNull String account,
            @Nullable String uuid) {

        // Initialize the instance variables if necessary.
        if (loginManager == null) {
            // These re-checks let this method run even when onCreate did not initialise the
            // fields.
            loginManager = LoginManager.getInstance();
        }

        if (cimAuditCountListService == null) {
            cimAuditCountListService = CimAuditsServiceGenerator.createService(CIMAuditCountListService.class);
        }

        // If the manager is not logged in, return an "Unauthorized" error response with code 9998.
        if (!loginManager.isLoggedIn()) {
            NetworkError unauthorizedError = new NetworkError();
            unauthorizedError.setMessage("Unauthorized");
            return Response.error(9998, ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(unauthorizedError)));
        }

        // Pre-Conditions OK, retrieve the data
        if (uuid == null) {
            // A null uuid is replaced so every request carries an id.
            uuid = UUID.randomUUID().toString();
        }

        String userId = loginManager.getUsername();
        String jwToken = loginManager.getJWToken();
        // The id is kept so later failure logs in onHandleIntent can refer to the request actually
        // sent.
        lastUUIDUsed = uuid;
        Call<AuditCountList> call = cimAuditCountListService.getCIMAuditList(distributionCenter, account, jwToken, userId, ServiceKeyWrapper
                .getAPIKey(), uuid);

        Response<AuditCountList> response = null;
        try {
            response = call.execute();
        }
        catch (IOException e) {
            String exceptionMessage = e.getMessage();
            // Host, timeout and connect exceptions are all logged as one "No connection or
            // timeout" message. Other IO errors log their own message. The method then returns
            // null.
            FlurryWrapper.logNetworkFailureEvent("CimAuditDownload", (e instanceof UnknownHostException || e instanceof SocketTimeoutException ||
                    e instanceof ConnectException ? "No connection or timeout" : exceptionMessage) , userId, uuid, loginManager.getSMSession());

        }

        return response;
    }


    /**
     * Check if the {@link Response} returned for a request contains an expired token.  If
     * so, refresh the token and retry the call.  The new Response will be returned in this method regardless,
     * no need to call {@link retrofit2.Response#isSuccessful()} on the returned Response in this method.
     * <p/>
     * This is a Synchronous method for retrieving an updated JWT.  This method should be called from a background Thread.  In addition,
     * this method is only retrieving and replacing the JWT.
     *
     * @param response The Response to check and possibly replace.
     * @param distributionCenter The distribution center associated with the request that was executed to generate the passed Response.
     * @param account The account associated with the request that was executed to generate the passed Response.
     * @param startingUuid The uuid associated with the request that was executed to generate the passed Response.  This may be null.
     *
     * @return If a valid Response was passed and it was not expired, this Response will be returned.  If an expired JWT was found
     * and a new JWT successfully retrieved, the new Response will be returned.  If an expired token was detected and a new one could not
     * be retrieved, the expired Response will be returned.  Returns null if a null Response was passed to the method.
     */
    protected Response<AuditCountList> checkForExpiredTokenAndRetryCall(@Nullable Response<AuditCountList> response,
            @NonNull String distributionCenter, @NonNull String account, @Nullable String startingUuid) {

        // Initialize the manager if necessary.
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }

        // If there was no Response, just return.
        if (response == null) {
            // A null response, meaning the call threw, is passed through so the caller reports a
            // connection failure.
            return null;
        }

        // If the response was successful, just return.
        if (response.isSuccessful()) {
            return response;
        }

        // If the response was not successful, parse for authorization and attempt retrieving new JWT if it failed.
        if (ErrorUtils.parseIfResponseIsUnauthorized(response)) {

            // If not logged in, just return the original Response, don't try to renew the JWT.
            if (!loginManager.isLoggedIn()) {
                // When logged out, no refresh is attempted and the unauthorized response is
                // returned as-is.
                return response;
            }

            String newJWT = getNewJsonWebToken(loginManager);
            // If the refresh yields an empty or unauthorized token, the original response is
            // returned.
            if (JWTokenRefreshHelper.isEmptyOrUnauthorized(newJWT)) {
                return response;
            }

            // The retried call's result is returned without checking it again, so at most one
            // refresh and retry happen per download.
            return retrieveCimAuditsForDcAndAccount(distributionCenter, account, startingUuid);

        }

        // If none of the special cases were handled, just return the original Response.
        return response;
    }


    /**
     * Retrieve a new JW token synchronously.
     *
     * @param loginManager The {@link LoginManager} that has the information necessary to retrieve a new JW token
     * using {@link JWTokenRefreshHelper}.
     *
     * @return Returns the new JW Token if successfully retrieved.
     */
    @Nullable
    protected String getNewJsonWebToken(LoginManager loginManager) {
        // The refresh helper is allowed up to 3 attempts.
        int maxRetries = 3;
        return JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager, maxRetries);
    }
}
