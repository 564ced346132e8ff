/*
 * Uploads the fully counted audit groups of one account and reports the outcome through a local
 * broadcast. onHandleIntent checks the extras and the login, then finds the account row whose
 * accountNo is "dc-account". It takes the last audit list for that account and collects groups
 * whose groupItemCount equals itemCountAggregate. It posts the cin and itemCount of their items.
 * An unsuccessful response parsed as unauthorized triggers one token refresh and one repeat post.
 * On success the posted groups get an upload date, and partly counted groups are flagged
 * incomplete, which also happens when nothing qualifies for upload.
 */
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
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.common.DateHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.entity.cim.AuditCountPOSTObject;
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
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * As an IntentService, intents are handled one at a time on a worker thread, so the blocking
 * provider queries and the synchronous network call below do not run on the main thread.
 */
public class CimAuditUploadService extends IntentService {

    /**
     * Both keys carry String extras, and both are echoed into the result broadcast so a receiver
     * can tell which account the status belongs to.
     */
    public static final String KEY_DISTRIBUTION_CENTER = "KeyDistributionCenter";
    public static final String KEY_ACCOUNT = "KeyAccount";
    /**
     * Carries the resolved account row id in the result broadcast; it is -1 when no account row
     * matched.
     */
    public static final String SHIPTO_DATABASE_ID = "ShipToDatabaseId";
    /**
     * Action of the local result broadcast; its CIM_AUDIT_UPLOAD_STATUS extra holds the success
     * code or one of the negative failure codes below.
     */
    public static final String CIM_AUDIT_UPLOAD_ACTION = "CimAuditUploadAction";
    public static final String CIM_AUDIT_UPLOAD_STATUS = "CimAuditUploadStatus";
    public static final int CIM_AUDIT_UPLOAD_STATUS_SUCCESS = 1;

    /**
     * Sent when the upload produced no response at all, either because the call could not be built
     * or because execute threw an IOException.
     */
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_CONNECTION = -1;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_NO_AUDITS = -2;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_UNAUTHORIZED = -3;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_INVALID_INPUT = -4;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_PARSING_RESPONSE = -5;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_GENERAL = -6;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_NO_ACCOUNT = -7;
    public static final int CIM_AUDIT_UPLOAD_STATUS_FAILED_STORAGE_ERROR = -8;

    /**
     * A loginManager set before onCreate is kept. cimAuditCountListService is replaced in
     * onCreate, but uploadCIMAuditList rebuilds it if it is null.
     */
    protected LoginManager loginManager;
    protected CIMAuditCountListService cimAuditCountListService;

    /**
     * Tracking id of the most recent post attempt, written just before the request. The failure
     * logging in onHandleIntent reads it, so after a retry it names the retry's id.
     */
    protected String lastUUIDUsed;

    protected static final String[] ACCOUNT_PROJECTION = new String[] {
            "_id",
    };

    protected static final String[] AUDIT_LIST_PROJECTION = new String[] {
            "_id",
    };

    protected static final String[] AUDIT_GROUP_PROJECTION = new String[] {
            "groupKey",
    };

    /**
     * The order of these columns does not matter, because grabAuditListFromDatabase looks up both
     * columns by name.
     */
    protected static final String[] CIM_AUDIT_ITEM_PROJECTION = new String[] {
            "cin",
            "itemCount",
    };

    /**
     * The numeric ids are converted to decimal strings so the handler reads the same String extras
     * as the other overload. A null context silently does nothing.
     */
    public static void uploadCimAuditsForAccount(Context context, long distributionCenterId, long accountId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context.getApplicationContext(), CimAuditUploadService.class);

        intent.putExtra(KEY_DISTRIBUTION_CENTER, Long.toString(distributionCenterId));
        intent.putExtra(KEY_ACCOUNT, Long.toString(accountId));

        context.startService(intent);
    }

    /**
     * The values are passed through unchanged. Null or empty values are only rejected later, when
     * onHandleIntent broadcasts INVALID_INPUT.
     */
    public static void uploadCimAuditsForAccount(Context context,
                                                 String deliveriesId,
                                                 String accountNumber) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context.getApplicationContext(), CimAuditUploadService.class);
        intent.putExtra(KEY_DISTRIBUTION_CENTER, deliveriesId);
        intent.putExtra(KEY_ACCOUNT, accountNumber);

        context.startService(intent);
    }

    public CimAuditUploadService() {
        super("CimAuditUploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (loginManager == null ) {
            loginManager = LoginManager.getInstance();
        }
        cimAuditCountListService = CimAuditsServiceGenerator.createService(CIMAuditCountListService.class);
        // Cleared so that a failure logged before any post attempt carries no tracking id.
        lastUUIDUsed = null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.e("upload","cim audit list service onhandleIntent");
        // Built up front so every handled outcome is broadcast under the same action, with the
        // status extra filled in by whichever branch exits.
        Intent resultIntent = new Intent(CIM_AUDIT_UPLOAD_ACTION);
        if (intent == null) {
            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_INVALID_INPUT);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        String distributionCenter = intent.getStringExtra(KEY_DISTRIBUTION_CENTER);
        String account = intent.getStringExtra(KEY_ACCOUNT);

        // The inputs are echoed before validation, so even the INVALID_INPUT broadcast for an
        // empty value carries what was received.
        resultIntent.putExtra(KEY_DISTRIBUTION_CENTER, distributionCenter);
        resultIntent.putExtra(KEY_ACCOUNT, account);

        if (TextUtils.isEmpty(distributionCenter) || TextUtils.isEmpty(account)) {
            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_INVALID_INPUT);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        // The login is checked before any database work, so a logged-out user gets UNAUTHORIZED
        // without any queries being run.
        if (!loginManager.isLoggedIn()) {
            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_UNAUTHORIZED);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        // The lookup key joins both inputs with a dash; for example, distribution center "12" and
        // account "345" match accountNo "12-345".
        long shipToDatabaseId = getShipToDatabaseIdWithDcAndAccount(distributionCenter, account);

        resultIntent.putExtra(SHIPTO_DATABASE_ID, shipToDatabaseId);

        if (shipToDatabaseId == -1) {
            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_NO_ACCOUNT);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        // A -1 result from the lookup is not checked here. It is passed on as the list id for the
        // group and item queries to match.
        long auditListId = getAuditListIdFromShipToDatabaseId(shipToDatabaseId);

        List<Long> groupKeyList = getListOfCompleteAudits(auditListId);
        List<AuditCountPOSTObject> auditCountPOSTObjects = grabAuditListFromDatabase(groupKeyList,
                                                                                        shipToDatabaseId,
                                                                                        auditListId);

        // Even with nothing to upload, groups whose count differs from groupItemCount and is not
        // zero are flagged incomplete before NO_AUDITS is reported.
        if (auditCountPOSTObjects == null || auditCountPOSTObjects.isEmpty()) {
            updateAuditListWithIncompleteAudits(auditListId, getListOfIncompleteAudits(auditListId));

            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_NO_AUDITS);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        // Each attempt gets its own random tracking id, and the retry below receives a second,
        // separate one.
        Response<NetworkError> sendNetworkErroResponse = uploadCIMAuditList(auditCountPOSTObjects,
                distributionCenter,
                account,
                UUID.randomUUID().toString());

        // Returns the first response unchanged unless that response is unsuccessful and parsed as
        // unauthorized. In that case it may return the response of a repeat post instead.
        sendNetworkErroResponse = checkForExpiredTokenAndRetryCall(sendNetworkErroResponse,
                auditCountPOSTObjects,
                distributionCenter,
                account,
                UUID.randomUUID().toString());

        // A null response means either no Call was produced or execute threw. The IOException case
        // was already logged in uploadCIMAuditList.
        if (sendNetworkErroResponse == null) {
            Log.e("response","null");
            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_CONNECTION);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        // The error body is read and parsed as a NetworkError. A JSON syntax error or an
        // IOException is swallowed, leaving networkError null, which selects the PARSING_RESPONSE
        // branch below.
        if (!sendNetworkErroResponse.isSuccessful()) {
            String responseString = null;
            NetworkError networkError = null;
            ResponseBody errorBody = sendNetworkErroResponse.errorBody();

            try {
                responseString = errorBody.string();
                networkError = (new Gson()).fromJson(responseString, NetworkError.class);
            } catch (JsonSyntaxException | IOException exception) {
            }

            // An unauthorized error that remains after the refresh and retry is reported as
            // UNAUTHORIZED rather than as a general failure.
            if (networkError != null && networkError.unauthorizedMessage()) {
                resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_UNAUTHORIZED);

                LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
                return;
            }

            // An unparsable body is logged raw, together with the HTTP status code, so the failure
            // can still be traced by lastUUIDUsed.
            if (networkError == null) {
                FlurryWrapper.logNetworkFailureEvent(
                        "CimAuditUpload",
                        "Response not successful with code: " + sendNetworkErroResponse.code(),
                        responseString,
                        loginManager.getUsername(),
                        lastUUIDUsed,
                        loginManager.getSMSession());

                resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_PARSING_RESPONSE);

                LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
                return;
            }

            // A parsed error that is not an unauthorized message is logged with its message and
            // reported as FAILED_GENERAL.
            FlurryWrapper.logNetworkFailureEvent(
                    "CimAuditUpload",
                    "Response not successful with message: " + networkError.getMessage(),
                    responseString,
                    loginManager.getUsername(),
                    lastUUIDUsed,
                    loginManager.getSMSession());

            resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_FAILED_GENERAL);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
            return;
        }

        // Only the groups that were actually posted are stamped with the upload date. The
        // incomplete query is then rerun rather than reusing an earlier result.
        updateAuditListWithCompletedAudits(auditListId,groupKeyList);
        updateAuditListWithIncompleteAudits(auditListId,getListOfIncompleteAudits(auditListId));


        resultIntent.putExtra(CIM_AUDIT_UPLOAD_STATUS, CIM_AUDIT_UPLOAD_STATUS_SUCCESS);

        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }

    /**
     * Sets incomplete to 1 on the audit item rows of the given list whose groupKey is in the list
     * passed in, and returns the provider's updated-row count. A null or empty list returns 0
     * without calling the provider.
     */
    protected int updateAuditListWithIncompleteAudits (long auditListId,
                                                       List<Long> inCompletedAuditGroupList) {
        if (inCompletedAuditGroupList == null ||
                inCompletedAuditGroupList.isEmpty()) {
            return 0;
        }

        // The clause and the arguments must agree: n keys give n+1 placeholders, and
        // buildWhereArgs returns n+1 strings with the list id first.
        String whereClause = buildWhereClause(inCompletedAuditGroupList.size());
        String[] whereArgs = buildWhereArgs(auditListId, inCompletedAuditGroupList);

        Uri incompleteAutiItemUpdateUri = EncryptedContract.AuditItem.ONLINE_AUDIT_ITEM_URI;
        ContentValues auditItemUpdateContentValues = getUpdateContentValuesForInCompletedAudits();

        return getContentResolver().update(incompleteAutiItemUpdateUri,
                                           auditItemUpdateContentValues,
                                           whereClause,
                                           whereArgs);
    }

    /**
     * Uses the same list-and-group selection as the incomplete update, but stamps uploadDate with
     * the current time formatted in the database date format.
     */
    protected int updateAuditListWithCompletedAudits (long auditListId,
                                                       List<Long> completedAuditGroupList) {
        if (completedAuditGroupList == null ||
                completedAuditGroupList.isEmpty()) {
            return 0;
        }

        String whereClause = buildWhereClause(completedAuditGroupList.size());
        String[] whereArgs = buildWhereArgs(auditListId, completedAuditGroupList);

        Uri completeAutiItemUpdateUri = EncryptedContract.AuditItem.ONLINE_AUDIT_ITEM_URI;
        ContentValues auditItemUpdateContentValues = getUpdateContentValuesForCompletedAudits(new Date());

        return getContentResolver().update(completeAutiItemUpdateUri,auditItemUpdateContentValues,
                whereClause,
                whereArgs);
    }

    /**
     * A null date stores SQL NULL in uploadDate rather than a formatted string.
     */
    protected static ContentValues getUpdateContentValuesForCompletedAudits(Date uploadDate) {
        ContentValues auditItemUpdateContentValues = new ContentValues();
        auditItemUpdateContentValues.put(
                "uploadDate",
                uploadDate == null ?
                        null : DateHelper.DATABASE_DATE_FORMAT.format(uploadDate) );

        return auditItemUpdateContentValues;
    }

    protected static ContentValues getUpdateContentValuesForInCompletedAudits() {
        ContentValues auditItemUpdateContentValues = new ContentValues();
        auditItemUpdateContentValues.put(
                "incomplete",
                Integer.valueOf(1));

        return auditItemUpdateContentValues;
    }

    /**
     * Returns the _id of the last row the provider returns for this account, or -1 when the cursor
     * is null or empty. Since no sort order is given, "last" follows the provider's default order.
     */
    protected long getAuditListIdFromShipToDatabaseId(long shipToDatabaseId) {
        long auditListId = -1;

        Uri auditListUri = EncryptedContract.AuditList.ONLINE_AUDIT_LIST_URI;
        String[] auditListWhereParams = new String[] {Long.toString(shipToDatabaseId)};

        Cursor cursor = getContentResolver().query(auditListUri,
                AUDIT_LIST_PROJECTION,
                "accountId = ?",
                auditListWhereParams,
                null);

        if (cursor == null) {
            return -1;
        }

        if (cursor.moveToLast()) {
            auditListId = cursor.getLong(cursor.getColumnIndex("_id"));
            cursor.close();
        }

        return auditListId;
    }

    protected List<Long> getListOfCompleteAudits(long auditListId) {
        List<Long> completedAuditGroupKeys = new ArrayList<>();

        Uri completelyAuditedGroupUri = EncryptedContract.AuditGroup.ONLINE_AUDIT_GROUP_URI;
        String[] whereParams = new String[] { Long.toString(auditListId) };

        // A group is selected here only when groupItemCount equals itemCountAggregate; all such
        // groups of the list are returned, whether or not they were uploaded before.
        Cursor cursor = getContentResolver().query(completelyAuditedGroupUri,
                                                    AUDIT_GROUP_PROJECTION,
                                                    "auditListId = ?  AND groupItemCount = itemCountAggregate",
                                                    whereParams,
                                                    null);

        if (cursor == null) {
            return completedAuditGroupKeys;
        }

        int groupKeyColumn = cursor.getColumnIndex("groupKey");
        while (cursor.moveToNext()) {
            completedAuditGroupKeys.add(cursor.getLong(groupKeyColumn));
        }

        cursor.close();
        return completedAuditGroupKeys;
    }

    /**
     * Returns the group keys of the list whose itemCountAggregate differs from groupItemCount and
     * is not 0. Groups with an aggregate of 0 are left out, so they are never flagged incomplete.
     */
    protected List<Long> getListOfIncompleteAudits(long auditListId) {
        List<Long> inCompletedAuditGroupKeys = new ArrayList<>();

        Uri inCompletedAuditGroupUri = EncryptedContract.AuditGroup.ONLINE_AUDIT_GROUP_URI;
        String[] whereParams = new String[] { Long.toString(auditListId) };

        Cursor cursor = getContentResolver().query(inCompletedAuditGroupUri,
                AUDIT_GROUP_PROJECTION,
                "auditListId = ?  AND groupItemCount != itemCountAggregate AND itemCountAggregate != 0",
                whereParams,
                null);

        if (cursor == null) {
            return inCompletedAuditGroupKeys;
        }

        int groupKeyColumn = cursor.getColumnIndex("groupKey");
        while (cursor.moveToNext()) {
            inCompletedAuditGroupKeys.add(cursor.getLong(groupKeyColumn));
        }

        cursor.close();
        return inCompletedAuditGroupKeys;
    }

    /**
     * Builds one POST object per item row in the given groups of the list, copying cin and
     * itemCount as strings. The query runs through the account-scoped item URI. A null or empty
     * group list, or a null cursor, yields an empty list.
     */
    protected List<AuditCountPOSTObject> grabAuditListFromDatabase(List<Long> completedGroupList,
                                                            long shipToDatabaseId,
                                                            long auditListId) {
        List<AuditCountPOSTObject> auditCountPOSTObjectList = new ArrayList<>();

        if (completedGroupList == null || completedGroupList.isEmpty()) {
            return auditCountPOSTObjectList;
        }

        String whereClause = buildWhereClause(completedGroupList.size());
        String[] whereArgs = buildWhereArgs(auditListId, completedGroupList);

        Uri completedAuditsUri = EncryptedContract.AuditItem.buildUriWithAccountDatabaseId(shipToDatabaseId);

        Cursor cursor = getContentResolver().query(completedAuditsUri,
                CIM_AUDIT_ITEM_PROJECTION,
                whereClause,
                whereArgs,
                null);

        if (cursor == null) {
            return auditCountPOSTObjectList;
        }

        int cinColumn = cursor.getColumnIndex("cin");
        int itemCountColumn = cursor.getColumnIndex("itemCount");
        while (cursor.moveToNext()) {
            AuditCountPOSTObject auditCountPOSTObject = new AuditCountPOSTObject();

            auditCountPOSTObject.setCin(cursor.getString(cinColumn));
            auditCountPOSTObject.setItemCount(cursor.getString(itemCountColumn));

            auditCountPOSTObjectList.add(auditCountPOSTObject);
        }

        cursor.close();
        return auditCountPOSTObjectList;
    }

    /**
     * For example, a size of 3 yields "auditListId = ?  AND  ( groupKey = ? OR groupKey = ? OR
     * groupKey = ? ) ". A size below 1 yields null, which callers avoid by returning early on
     * empty lists.
     */
    protected String buildWhereClause(int groupKeysSize) {
        if (groupKeysSize < 1) {
            return null;
        } else {
            String whereClause = "auditListId = ?  AND  ( groupKey = ?";

            for (int iii = 0; iii < (groupKeysSize - 1); iii++) {
                whereClause = whereClause + " OR groupKey = ?";
            }

            whereClause = whereClause + " ) ";
            return whereClause;
        }
    }

    /**
     * The list id goes first and the keys follow in list order; for example, list 7 with keys [4,
     * 9] gives ["7", "4", "9"]. A null or empty list gives null.
     */
    protected String[] buildWhereArgs(long auditListId, List<Long> completedGroupList) {
        if (completedGroupList == null || completedGroupList.isEmpty()) {
            return null;
        }

        String[] whereArgs = new String[completedGroupList.size() + 1];
        whereArgs[0] = Long.toString(auditListId);

        for (int iii = 1; iii <= completedGroupList.size(); iii++) {
            whereArgs[iii] = Long.toString(completedGroupList.get(iii - 1));
        }

        return whereArgs;
    }

    protected long getShipToDatabaseIdWithDcAndAccount(String distributionCenter,
                                                       String account) {
        Uri shipToUri = EncryptedContract.Account.ACCOUNT_URI;
        String[] whereParams = new String[] { distributionCenter + "-" + account};

        Cursor cursor = getContentResolver().query( shipToUri,
                                                    ACCOUNT_PROJECTION,
                                                    "accountNo = ?",
                                                    whereParams,
                                                    null);
        // A null or empty cursor yields -1, which onHandleIntent reports as NO_ACCOUNT. When
        // several rows match, the first one wins.
        if (cursor == null || cursor.getCount() < 1) {
            return -1;
        }

        cursor.moveToFirst();

        long id = cursor.getLong(cursor.getColumnIndex("_id"));

        cursor.close();
        return id;
    }

    /**
     * Posts the audit counts synchronously and returns the raw response, or null when no Call
     * exists or execute throws an IOException. When logged out it returns a local error response
     * with code 9998 and a JSON NetworkError body reading "Unauthorized", without any network
     * call. A null trackingId is replaced with a fresh UUID.
     */
    protected Response<NetworkError> uploadCIMAuditList(@NonNull List<AuditCountPOSTObject> completedAuditsList,
                                                        @NonNull String distributionCenter,
                                                        @NonNull String accountNumber,
                                                        @Nullable String trackingId) {
        // The dependencies are created lazily, so this method also works when called without
        // onCreate having run.
        if ( loginManager == null ) {
            loginManager = LoginManager.getInstance();
        }

        if ( cimAuditCountListService == null ) {
            cimAuditCountListService = CimAuditsServiceGenerator.createService(CIMAuditCountListService.class);
        }

        if (!loginManager.isLoggedIn()) {
            NetworkError error = new NetworkError();
            error.setMessage("Unauthorized");

            return Response.error(9998,
                    ResponseBody.create(
                            MediaType.parse("text/plain; charset=utf-8"), (new Gson()).toJson(error)));
        }

        if (trackingId == null) {
            trackingId = UUID.randomUUID().toString();
        }

        String username = loginManager.getUsername();
        String accessToken = loginManager.getJWToken();
        // Recorded before the call, so a failure logged later in onHandleIntent refers to this
        // attempt.
        lastUUIDUsed = trackingId;

        Call<NetworkError> call = cimAuditCountListService.postCIMAuditList( completedAuditsList,
                                                                             distributionCenter,
                                                                             accountNumber,
                                                                             accessToken,
                                                                             username,
                                                                             ServiceKeyWrapper.getAPIKey(),
                                                                             trackingId);
        if (call == null) {
            return null;
        }

        Response<NetworkError> response = null;
        try {
            // execute blocks until the server answers or the call fails; the response is left null
            // on an IOException.
            response = call.execute();
        } catch (IOException e) {

            String errorMessage = e.getMessage();

            // The usual no-network exceptions are collapsed into one message; other IOExceptions
            // keep their own message.
            if (e instanceof UnknownHostException ||
                    e instanceof SocketTimeoutException ||
                    e instanceof ConnectException) {
                errorMessage = "No connection or timeout";
            }

            FlurryWrapper.logNetworkFailureEvent("CimAuditDownload",
                    errorMessage,
                    username,
                    trackingId,
                    loginManager.getSMSession());
        }

        return response;
    }

    /**
     * Retries at most once. Only an unsuccessful response that ErrorUtils parses as unauthorized
     * leads to a token refresh. If the user is still logged in and the refresh returns a usable
     * token, the post is repeated, with the access token read from loginManager again. In every
     * other case the response passed in is returned as is, including a null one.
     */
    protected Response<NetworkError> checkForExpiredTokenAndRetryCall(@Nullable
                                                                      Response<NetworkError>
                                                                              completedCall,
                                                                      @NonNull List<AuditCountPOSTObject>
                                                                              completedAuditsList,
                                                                      @NonNull String distributionCenter,
                                                                      @NonNull String accountNumber,
                                                                      @Nullable String trackingId) {
        if ( loginManager == null ) {
            loginManager = LoginManager.getInstance();
        }

        if ((completedCall != null) &&
                !completedCall.isSuccessful() &&
                ErrorUtils.parseIfResponseIsUnauthorized(completedCall)) {

            if (!loginManager.isLoggedIn()) {
                return completedCall;
            }

            String JWFClaimWebToken = getNewJsonWebToken(loginManager);

            if (JWTokenRefreshHelper.isEmptyOrUnauthorized(JWFClaimWebToken)) {
                return completedCall;
            } else {
                return uploadCIMAuditList(completedAuditsList,
                        distributionCenter,
                        accountNumber,
                        trackingId);
            }
        } else {
            return completedCall;
        }
    }

    /**
     * Blocks on the calling worker thread until the helper returns a token string. The caller then
     * checks that string with isEmptyOrUnauthorized.
     */
    protected String getNewJsonWebToken(LoginManager loginManager) {
        return JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager,
                3);
    }
}
