package com.welrabex.orderexpress.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.account.ShipToResponse;
import com.welrabex.orderexpress.network.entity.account.UserSettings;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.CartsShipToServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.ShipToService;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Accounts Sync
 *
 * Service to retrieve accounts from endpoint and write to database.
 */
public class AccountsRetrievalService extends IntentService {

    public static final String ACCOUNT_RETRIEVAL_STATUS = "accountsRetrievalStatus";
    public static final String ACCOUNT_RETRIEVAL_SUCCESS = "accountsRetrievalSuccess";
    public static final String ACCOUNT_RETRIEVAL_ERROR = "accountsRetrievalError";
    public static final String ACCOUNT_RETRIEVAL_NO_NETWORK_ACCESS = "accountsRetrievalNetworkAccess";

    protected ShipToService accountService;
    protected LoginManager loginManager;

    public static final String ACCOUNTS_RETRIEVAL_RESULT_ACTION = "accountsRetrievalResultAction";
    public static final String JSON_WEB_TOKEN_KEY = "JsonWebTokenKey";
    public static final String USERNAME_KEY = "usernameKey";
    public static final String[] USER_TABLE_QUERY_COLUMNS = {
            "_id"
    };
    public static final String[] ACCOUNT_TABLE_QUERY_COLUMNS = {
            "_id"
    };


    /**
     * Starts this service to perform action. If
     * the service is already performing a task this action will be queued.
     *
     */
    public static void startAccountsRetrievalService(Activity activity, String userName, String jsonWebToken) {

        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity.getApplicationContext(), AccountsRetrievalService.class);
        intent.putExtra(USERNAME_KEY, userName);
        intent.putExtra(JSON_WEB_TOKEN_KEY, jsonWebToken);

        activity.startService(intent);
    }

    public AccountsRetrievalService() {
        super("AccountsRetrievalService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        accountService = CartsShipToServiceGenerator.createService(ShipToService.class);
        if (loginManager == null)
            loginManager = LoginManager.getInstance();
    }

    /**
     * <p>
     * Downloads accounts from api server. Then updates the local database with new info.
     *
     * @param intent the Intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Create the Intent that will go back to the sender
        Intent resultIntent = new Intent(ACCOUNTS_RETRIEVAL_RESULT_ACTION);

        String userName = intent.getStringExtra(USERNAME_KEY);
        String jsonWebToken = intent.getStringExtra(JSON_WEB_TOKEN_KEY);

        // A blank or null user name yields -1 here, and a non-empty one inserts a user row if none
        // exists, even when the token check below then fails.
        long userId = retrieveUserIdWithUsername(userName);

        // Both the user name and the token must be present, otherwise the result is an error
        // broadcast without any network call.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(jsonWebToken)) {

            // Ensure that we have network access
            if (NetworkUtils.haveNetworkConnection(this) > 0) {

                //Get the API key
                String apiKey = ServiceKeyWrapper.getAPIKey();
                // Each request carries a fresh random id, and the retry below creates a new one
                // instead of reusing this one.
                UUID uuid = UUID.randomUUID();

                // Actually execute the call to the Retrofit interface
                Call<ShipToResponse> call = accountService.retrieveShipTo(userName, jsonWebToken, apiKey, uuid.toString());
                Response<ShipToResponse> response = null;
                try {
                    // An IOException leaves response null, so the status set in the catch block is
                    // the one that gets broadcast.
                    response = call.execute();
                } catch (IOException exception) {
                    ErrorUtils.flurryLogNetworkFailureEvent("AccountsRetrieval", "ioException in execute " + exception.getMessage(), "");
                    // Unknown host, timeout and refused connection count as a missing network; any
                    // other IOException counts as a generic error.
                    if (exception instanceof UnknownHostException || exception instanceof SocketTimeoutException || exception instanceof ConnectException) {
                        resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_NO_NETWORK_ACCESS);
                    } else {
                        resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_ERROR);
                    }
                }

                // Only an unsuccessful response whose parsed error is an unauthorized message
                // triggers a single token refresh and retry.
                if (response != null && !response.isSuccessful()) {
                    if (ErrorUtils.parseNetworkError(response).unauthorizedMessage()) {
                        // We're not authorized, let's try to refresh (synchronous) and retry the request
                        jsonWebToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);
                        // If the refresh returns an empty or unauthorized token, no retry happens
                        // and the original failed response is handled below.
                        if (!JWTokenRefreshHelper.isEmptyOrUnauthorized(jsonWebToken)) {
                            // Refresh has worked, let's retry the request
                            UUID newUuid = UUID.randomUUID();
                            call = accountService.retrieveShipTo(userName, jsonWebToken, apiKey, newUuid.toString());
                            try {
                                response = call.execute();
                            } catch (IOException exception) {
                                ErrorUtils.flurryLogNetworkFailureEvent("AccountsRetrieval", "ioException in execute " + exception.getMessage(), "");
                                if (exception instanceof UnknownHostException || exception instanceof SocketTimeoutException || exception instanceof ConnectException) {
                                    resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_NO_NETWORK_ACCESS);
                                } else {
                                    resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_ERROR);
                                }
                            }
                        }
                    }
                }

                if (response != null) {
                    if (response.isSuccessful()) {
                        ShipToResponse shipToResponse = response.body();

                        //store into the database
                        handleSuccessResponse(shipToResponse, userId, userName);
                        resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_SUCCESS);
                    } else {
                        // An empty or unauthorized token is reported as "Unauthorized"; any
                        // other unsuccessful response is reported as an error.
                        if (JWTokenRefreshHelper.isEmptyOrUnauthorized(jsonWebToken)) {
                            resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, "Unauthorized");
                        } else {
                            resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_ERROR);
                        }
                    }
                } else if (TextUtils.isEmpty(resultIntent.getStringExtra(ACCOUNT_RETRIEVAL_STATUS))) {
                    resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_ERROR);
                }
            } else {
                resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_NO_NETWORK_ACCESS);
            }
        } else {
            resultIntent.putExtra(ACCOUNT_RETRIEVAL_STATUS, ACCOUNT_RETRIEVAL_ERROR);
        }

        // Broadcast whether we succeeded or not.
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }


    /**
     * Convert a shipTo object to ContentValues
     *
     * @param account The object to convert.
     * @return ContentValues containing account info.
     */
    public static ContentValues convertShipTosToContentValues(ShipTo account) {
        ContentValues values = new ContentValues();
        values.put("accountNo", account.getId());
        values.put("name", account.getName());
        values.put("alias", account.getAlias());
        // The date is formatted as, for example, 2024-03-31; a null date is stored as SQL NULL.
        DateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        values.put("cimAuditEndDate", account.getCIMAuditEndDate() == null ? null : dt.format(account.getCIMAuditEndDate()));
        return values;
    }

    /**
     * Convert a user object to ContentValues
     *
     * @return ContentValues containing user info.
     */
    public static ContentValues convertUserToContentValues(String loginId, String firstName, String lastName) {
        ContentValues values = new ContentValues();
        values.put("firstName", firstName);
        values.put("lastName", lastName);
        values.put("loginId", loginId);
        return values;
    }

    /**
     * Create a relationship between user and account.
     *
     * @return ContentValues containing user and account relationship.
     */
    public static ContentValues createContentValuesForRelationShip(String loginId, String accountId) {
        ContentValues values = new ContentValues();
        values.put("accountNo", accountId);
        values.put("loginId", loginId);
        return values;
    }


    /**
     * Calls content provider query to look for user with userName and then inserts one if not found.
     *
     * @return userId of user matching userName
     */
    public long retrieveUserIdWithUsername(final String userName) {
        long userId;

        if (!TextUtils.isEmpty(userName)) {
            final Uri userUri = EncryptedContract.User.USER_URI;
            String whereClause = "loginId = ?";

            // retrieve userId from content provider, insert new user if none found
            Cursor userCursor = getContentResolver().query(userUri, USER_TABLE_QUERY_COLUMNS, whereClause, new String[]{userName}, null);
            if (userCursor != null) {
                if (userCursor.moveToFirst()) {
                    // Only the first matching row is used if several users share the same login
                    // id.
                    userId = userCursor.getLong(userCursor.getColumnIndex("_id"));
                    userCursor.close();
                } else {
                    userCursor.close();
                    ContentValues userContentValues = new ContentValues();
                    userContentValues.put("loginId", userName);
                    Uri userIdUri = getContentResolver().insert(userUri, userContentValues);
                    // When there is no cursor or no matching row, a new user row holding only the
                    // login id is inserted and its id is taken from the returned URI.
                    userId = EncryptedContract.getUserIdFromUri(userIdUri);
                }
            } else {
                ContentValues userContentValues = new ContentValues();
                userContentValues.put("loginId", userName);
                Uri userIdUri = getContentResolver().insert(userUri, userContentValues);
                userId = EncryptedContract.getUserIdFromUri(userIdUri);
            }
        } else {
            // error - no userName passed
            userId = -1L;
        }

        return userId;
    }

    /**
     * Gets all accounts for a user.
     *
     * @param userName the user's username
     * @return the map of accounts
     */
    public HashMap<String, ShipTo> retrieveOldShipToSet(String userName) {
        HashMap<String, ShipTo> allShipToData = new HashMap<>();

        // Retrieve the saved accounts. If finds an account stored then compares endpoint account list with this records
        Cursor queryResult = getContentResolver().query(EncryptedContract.UserAccountRelation.buildUriWithUserNameParam(userName), null, null, null, null);

        if (queryResult != null) {
            // With no rows, the map stays empty, so every account in the response is treated as
            // new.
            if (queryResult.getCount() > 0) {

                int nameIndex = queryResult.getColumnIndex("name");
                int accountNoIndex = queryResult.getColumnIndex("accountNo");
                int aliasIndex = queryResult.getColumnIndex("alias");
                // This index is the relation row id, which the delete step later uses as
                // accountRowId.
                int idIndex = queryResult.getColumnIndex("column_account_id");

                while (queryResult.moveToNext()) {
                    String name = queryResult.getString(nameIndex);
                    String id = queryResult.getString(accountNoIndex);
                    String alias = queryResult.getString(aliasIndex);

                    ShipTo shipTo = new ShipTo(name, id, alias);

                    long idWithinAccountTable = queryResult.getLong(idIndex);
                    shipTo.set_UserAccountRelation_ID(idWithinAccountTable);

                    // Rows are keyed by account number, so a duplicate number keeps only the last
                    // row read.
                    allShipToData.put(shipTo.getId(), shipTo);
                }
            }

            queryResult.close();
        }

        return allShipToData;
    }

    /**
     * Update the stored user row with the given login id and names.
     */
    public void updateUserInfo(long userId, String userLoginId, String userFirstName, String userLastName) {

        ContentValues userContentValues = convertUserToContentValues(userLoginId, userFirstName, userLastName);

        final Uri userUri = EncryptedContract.User.USER_URI;
        String whereClause = "_id = ?";

        getContentResolver().update(userUri, userContentValues, whereClause, new String[]{Long.toString(userId)});
    }

    /**
     * Delete the UserAccountRelation table entries for passed in account database id.
     *
     * @param shipTo
     */
    public void deleteUserAccountRelationWithAccountDatabaseID(ShipTo shipTo) {

        // A value of -1 means no relation row is known, so nothing is deleted.
        if ((shipTo != null) && (shipTo.get_UserAccountRelation_ID() != -1)){

            final Uri userAccountsTableUri = EncryptedContract.UserAccountRelation.USER_ACCT_RLT_URI;

            String whereClause = "accountRowId = ?";

            String[] arguments = new String[]{Long.toString(shipTo.get_UserAccountRelation_ID())};

            getContentResolver().delete(userAccountsTableUri, whereClause, arguments);

        }
    }

    /**
     * Update the account with entry in endpoint account list. Does not update database id.
     *
     * @param shipTo
     */
    public void updateAccountWithNewAccount(ShipTo shipTo) {

        if (shipTo != null) {

            ContentValues contentValues = convertShipTosToContentValues(shipTo);
            final Uri accountsTableUri = EncryptedContract.Account.ACCOUNT_URI;

            String whereClause = "accountNo = ?";

            String[] arguments = new String[]{shipTo.getId()};

            getContentResolver().update(accountsTableUri, contentValues, whereClause, arguments);

        }
    }

    public long getAccountDatabaseIdWithAccountId(String account_id) {
        // -1 means no account row has this account number.
        long id = -1;

        final Uri accountsTableUri = EncryptedContract.Account.ACCOUNT_URI;

        String whereClause = "accountNo = ?";

        String[] arguments = new String[]{account_id};

        Cursor accountsCursor = getContentResolver().query(accountsTableUri, ACCOUNT_TABLE_QUERY_COLUMNS, whereClause, arguments, null);
        if (accountsCursor != null) {
            if (accountsCursor.moveToFirst()) {
                id = accountsCursor.getLong(accountsCursor.getColumnIndex("_id"));
            }
            accountsCursor.close();
        }

        return id;
    }

    /**
     * Look for an account with the same account id in the database and update it if not found insert a new one.
     *
     * @param account_id
     * @param shipTo
     */
    public void insertOrUpdateAccountIntoAccountsDB(long account_id, ShipTo shipTo) {
        if (shipTo == null || shipTo.getId() == null)
            return;
        ContentValues shipToContentValues = convertShipTosToContentValues(shipTo);

        // -1 comes from getAccountDatabaseIdWithAccountId and means the account is not stored yet.
        if (account_id != -1L) {
            // the account already exists within our database, we need to update the row
            String selection = "accountNo = ?";
            String[] selectionArgs = {shipTo.getId()};
            getContentResolver().update(EncryptedContract.Account.ACCOUNT_URI, shipToContentValues, selection, selectionArgs);
        } else {
            // need to insert a new account into the account table
            Uri accountRowIdUri = getContentResolver().insert(EncryptedContract.Account.ACCOUNT_URI, shipToContentValues);
            // The returned id is not used.
            EncryptedContract.getAccountIdFromUri(accountRowIdUri);
        }
    }

    /**
     * Insert the account and userId relationship into table for retrieving by userId.
     *
     * @param userName
     * @param accountId
     */
    public void insertAccountUserRelationIntoTable(String userName, String accountId) {
        ContentValues contentValues = createContentValuesForRelationShip(userName, accountId);
        getContentResolver().insert(EncryptedContract.UserAccountRelation.USER_ACCT_RLT_URI, contentValues);
    }

    /**
     * Write reponse list to database.
     *
     * @param shipToResponse to set
     */
    public void handleSuccessResponse(ShipToResponse shipToResponse, long userId, String userName) {
        String userFirstName = shipToResponse.getFirstName();
        String userLastName = shipToResponse.getLastName();
        UserSettings userSettings = shipToResponse.getUserSettings();

        if (userSettings != null) {

            List<String> customerType = userSettings.getMemberGroups();

            loginManager.setCustomerType(customerType);
        }


        // The map is keyed by account id, so duplicate ids in the response collapse to the last
        // entry.
        HashMap<String, ShipTo> tempShipToMap = new HashMap<>();

        // The audit dates must be set before the content values are built, because
        // convertShipTosToContentValues reads them.
        setAccountCIMAuditEndDatesInsideAccountList(shipToResponse.getShipTos());

        // getShipTos must not be null here, although the date setter above tolerates null.
        for (ShipTo shipTo : shipToResponse.getShipTos()) {
            tempShipToMap.put(shipTo.getId(), shipTo);
        }

        updateUserInfo(userId, userName, userFirstName, userLastName);

        HashMap<String, ShipTo> localShipToDatabaseEntries = retrieveOldShipToSet(userName);

        for (Map.Entry<String, ShipTo> entry : localShipToDatabaseEntries.entrySet()) {
            String localAccountEntryId = entry.getKey();
            //Key to check for is account id
            if (tempShipToMap.keySet().contains(localAccountEntryId)) {
                //the endpoint returned an account with the same ID
                //update accounts table with new account info
                updateAccountWithNewAccount(tempShipToMap.get(localAccountEntryId)); // get the entry from the temporary map, update our database entry
                // if we found the same account entry in local database and the accounts from endpoint, remove it from shipToMap. Leaves new entries for account table insertion/creation
                tempShipToMap.remove(localAccountEntryId);
            } else {
                //the account is no longer returned for this user, so its relation is removed
                deleteUserAccountRelationWithAccountDatabaseID(entry.getValue());
            }
        }

        // At this point, we have removed any account entries that are the same in the local database and service response list
        // Thus we now have entries either that have changed and need update local record or new accounts to be created
        for (Map.Entry<String, ShipTo> entry : tempShipToMap.entrySet()) {
            String account_id = entry.getKey(); //have to check the account id here instead of local database

            ShipTo shipTo = entry.getValue();

            // The account may already exist under another user, so the accounts table is checked
            // by account number before inserting.
            long accountDatabaseId = getAccountDatabaseIdWithAccountId(account_id);

            insertOrUpdateAccountIntoAccountsDB(accountDatabaseId, shipTo);

            insertAccountUserRelationIntoTable(userName, account_id); // link the user and the account

        }
    }

    /**
     * Set CIMAuditEndDate inside each shipTo object from its marketing programs
     * @param shipTos list of ship tos
     */
    public static void setAccountCIMAuditEndDatesInsideAccountList(List<ShipTo> shipTos) {
        if (shipTos == null) return;
        for (ShipTo shipTo : shipTos) {
            shipTo.setCIMAuditEndDateFromMarketingProgram();
        }
    }
}
