/*
 * Downloads receiving shipment data for a list of account IDs from the remote receiving service,
 * replaces the local receiving content-provider data with it, and reports the outcome in a local
 * broadcast. startReceivingDownloadService packs the account IDs and day count into an intent.
 * onCreate prepares the network service and the login and preference singletons that the other
 * methods rely on. onHandleIntent runs on the IntentService worker thread: it fetches through
 * getReceivingResponseList, lets checkForExpiredTokenAndRetryCall refresh the token and retry once
 * on an unauthorized reply, parses the result, rewrites the stored rows, and finally broadcasts
 * RECEIVING_DOWNLOAD_RESULT with a status and, on failure, a reason.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.common.CrashlyticsWrapper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ReceivingDTO;
import com.welrabex.orderexpress.entity.ReceivingImportParseException;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.receiving.OnlineReceivingFile;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingErrorResponse;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingOnlineResponse;
import com.welrabex.orderexpress.network.entity.receiving.ShipTo;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.ReceivingService;
import com.welrabex.orderexpress.network.service.ReceivingServiceGenerator;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

public class ReceivingDownloadService extends IntentService {

    public static final String ACCOUNT_LIST_PARAM = "AccountListParam";

    public static final String NUMBER_OF_DAYS_PARAM = "NumberOfDaysParam";

    /**
     * The status extra holds SUCCESS or FAILURE; the failure-reason extra holds LIST_EMPTY, EMPTY
     * or DOWNLOAD_ERROR.
     */
    public static final String RECEIVING_DOWNLOAD_SERVICE_STATUS = "ReceivingDownloadServiceStatus";
    public static final String RECEIVING_DOWNLOAD_SERVICE_FAILURE = "ReceivingDownloadServiceFailure";
    public static final String RECEIVING_DOWNLOAD_SERVICE_SUCCESS = "ReceivingDownloadServiceSuccess";
    public static final String RECEIVING_DOWNLOAD_SERVICE_FAILURE_REASON = "ReceivingDownloadServiceFailureReason";
    public static final String RECEIVING_DOWNLOAD_SERVICE_LIST_EMPTY = "ReceivingDownloadServiceListEmpty";
    public static final String RECEIVING_DOWNLOAD_SERVICE_EMPTY = "ReceivingDownloadServiceEmpty";
    public static final String RECEIVING_DOWNLOAD_SERVICE_DOWNLOAD_ERROR = "ReceivingDownloadServiceDownloadError";

    /**
     * Action of the result broadcast that receivers must register for.
     */
    public static final String RECEIVING_DOWNLOAD_RESULT = "ReceivingDownloadResult";

    /**
     * Set in onCreate and null before it; the handler and helper methods below depend on them.
     */
    ReceivingService receivingService;
    LoginManager loginManager;
    SharedPreferencesManager preferencesManager;

    public ReceivingDownloadService() {
        super("ReceivingDownloadService");
    }

    /**
     * A null list is sent as an empty one, which onHandleIntent reports as LIST_EMPTY; the list is
     * copied into an ArrayList because the intent extra needs that type.
     */
    public static void startReceivingDownloadService(Context context, List<String> accountIdsList, int numberOfDays) {
        List<String> newList;
        if (accountIdsList == null)
            newList = new ArrayList<>();
        else
            newList = accountIdsList;

        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ReceivingDownloadService.class);
        intent.putStringArrayListExtra(ACCOUNT_LIST_PARAM, new ArrayList<>(newList));
        intent.putExtra(NUMBER_OF_DAYS_PARAM, numberOfDays);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receivingService = ReceivingServiceGenerator.createService(ReceivingService.class);
        loginManager = LoginManager.getInstance();
        preferencesManager = SharedPreferencesManager.sharedInstance();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        Intent result = new Intent(RECEIVING_DOWNLOAD_RESULT);
        // Defaults mean any path that never reaches the success branch, such as a network
        // exception, is reported as FAILURE with DOWNLOAD_ERROR.
        String downloadServiceStatus = RECEIVING_DOWNLOAD_SERVICE_FAILURE;
        String errorServiceFailureReason = RECEIVING_DOWNLOAD_SERVICE_DOWNLOAD_ERROR;

        if (intent != null) {
            ArrayList<String> accountIdsList = intent.getStringArrayListExtra(ACCOUNT_LIST_PARAM);
            Integer numberOfDays = intent.getIntExtra(NUMBER_OF_DAYS_PARAM, 0);

            // A missing or non-positive day count, for example 0 or -3, is passed on as null
            // rather than as a number.
            if (numberOfDays <= 0)
                numberOfDays = null;

            if (accountIdsList != null && !accountIdsList.isEmpty()) {
                Response<ReceivingOnlineResponse> onlineReceiving = getReceivingResponseList(accountIdsList, numberOfDays);
                // At most one retry happens, and only when the first reply was unauthorized and a
                // token refresh succeeded.
                onlineReceiving = checkForExpiredTokenAndRetryCall(onlineReceiving, accountIdsList, numberOfDays);

                // A null response means the request could not be made or threw, so the reason
                // stays DOWNLOAD_ERROR.
                if (onlineReceiving != null) {
                    ReceivingOnlineResponse receivingResponse = null;
                    ReceivingErrorResponse receivingErrorResponse = null;

                    // A successful reply whose body is null leaves both responses null and ends as
                    // DOWNLOAD_ERROR.
                    if (onlineReceiving.isSuccessful())
                        receivingResponse = onlineReceiving.body();
                    else {
                        Gson gson = new Gson();
                        // If the error text is not valid JSON, a placeholder error object is built
                        // so the outcome is still EMPTY rather than DOWNLOAD_ERROR.
                        try {
                            String errorString = onlineReceiving.errorBody().toString();
                            receivingErrorResponse = gson.fromJson(errorString, ReceivingErrorResponse.class);
                        } catch (JsonSyntaxException ex) {
                            receivingErrorResponse = new ReceivingErrorResponse();
                            receivingErrorResponse.setException("JsonSyntaxException");
                        }
                    }

                    if (receivingResponse != null) {
                        OnlineReceivingFile onlineFile = new OnlineReceivingFile(receivingResponse);
                        List<ReceivingDTO> receivingDTOs = null;
                        // On a parse exception the list stays null, so the stored data is left
                        // untouched and the reason becomes EMPTY.
                        try {
                            receivingDTOs = onlineFile.toReceivingDTOs();
                        } catch (ReceivingImportParseException e) {
                            CrashlyticsWrapper.logException(e);
                        }

                        if (receivingDTOs != null) {
                            // Every existing receiving row is deleted before inserting, so the
                            // store holds only this download; an empty download still clears it
                            // and counts as success.
                            getContentResolver().delete(ReceivingContract.BASE_URI, null, null);

                            // The loaded flag is cleared first and set again only after rows are
                            // inserted, so an empty download leaves it false while the downloaded
                            // flag below is still set.
                            preferencesManager.setReceivingDataLoadedPreference(false);
                            if (!receivingDTOs.isEmpty()) {
                                ContentValues[] cv = FileImportService.convertToContentValues(receivingDTOs);
                                getContentResolver().bulkInsert(ReceivingContract.BASE_URI, cv);
                                preferencesManager.setReceivingDataLoadedPreference(true);
                            }
                            preferencesManager.setReceivingShipmentsWereDownloaded(true);
                            recordFlurryEventWithAccountsForReceivingDownload(receivingDTOs);
                            downloadServiceStatus = RECEIVING_DOWNLOAD_SERVICE_SUCCESS;

                        } else {
                            errorServiceFailureReason = RECEIVING_DOWNLOAD_SERVICE_EMPTY;
                        }
                    } else if (receivingErrorResponse != null) {
                        errorServiceFailureReason = RECEIVING_DOWNLOAD_SERVICE_EMPTY;

                    } else {
                        errorServiceFailureReason = RECEIVING_DOWNLOAD_SERVICE_DOWNLOAD_ERROR;
                    }
                }
            } else {
                errorServiceFailureReason = RECEIVING_DOWNLOAD_SERVICE_LIST_EMPTY;
            }
        } else {
            errorServiceFailureReason = RECEIVING_DOWNLOAD_SERVICE_LIST_EMPTY;
        }
        // A broadcast is sent on every path, including a null intent.
        result.putExtra(RECEIVING_DOWNLOAD_SERVICE_STATUS, downloadServiceStatus);
        // A failure reason is only reported when the download did not succeed
        if (!RECEIVING_DOWNLOAD_SERVICE_SUCCESS.equals(downloadServiceStatus)) {
            result.putExtra(RECEIVING_DOWNLOAD_SERVICE_FAILURE_REASON, errorServiceFailureReason);
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Returns null for an empty list or when building or running the call throws. Accounts are
     * comma-joined, for example ["100","200"] becomes "100,200". The token is read from
     * loginManager on each call, and each call gets a fresh transaction UUID, so a retry gets a
     * new one.
     */
    protected Response<ReceivingOnlineResponse> getReceivingResponseList(ArrayList<String> accountIdsList, Integer numberOfDays) {
        Response<ReceivingOnlineResponse> onlineReceiving = null;
        if (accountIdsList != null && !accountIdsList.isEmpty()) {

            String accountsParam = TextUtils.join(",", accountIdsList);
            String jwToken = loginManager.getJWToken();
            String framework = loginManager.getUsername();
            String apiKey = ServiceKeyWrapper.getAPIKey();
            UUID transactionId = UUID.randomUUID();

            Log.d("RecivingDownloadService", "Written in Request Body: " + new ShipTo(accountsParam));
            Call<ReceivingOnlineResponse> receivingResponseCall = receivingService.getReceivingForAccountsWithPost(
                    new ShipTo(accountsParam), //BODY
                    numberOfDays, //QUERY
                    jwToken,
                    framework,
                    apiKey,
                    transactionId.toString()
            );
            // execute() is synchronous, which suits the worker thread; RuntimeException is caught
            // along with IOException, so a failure while logging the request also yields null.
            try {
                Log.d("RecivingDownloadService", "Request URL: " + receivingResponseCall.request().url().toString());
                Log.d("RecivingDownloadService", "Request Method: " + receivingResponseCall.request().method());
                Log.d("RecivingDownloadService", "Request Header: " + receivingResponseCall.request().headers().names().toString());
                Log.d("RecivingDownloadService", "Request Body: " + receivingResponseCall.request().body().toString());

                onlineReceiving = receivingResponseCall.execute();
            } catch (IOException | RuntimeException ex) {
                ex.printStackTrace();
                onlineReceiving = null;
            }
        }
        return onlineReceiving;
    }

    protected void recordFlurryEventWithAccountsForReceivingDownload(List<ReceivingDTO> receivingDTOs) {

        // A set is used so each account appears once in the analytics event, however many rows it
        // has.
        Set<String> allAccountsSetToReportInFlurry = new HashSet<>();

        for (ReceivingDTO dto : receivingDTOs) {
            allAccountsSetToReportInFlurry.add(dto.getAccountID());
        }
        Map<String, String> lotsOfAccountsFlurryMap = FlurryWrapper.getFlurryAccountsMapFromList(allAccountsSetToReportInFlurry);
        FlurryWrapper.logEvent("Receiving_Download", lotsOfAccountsFlurryMap);
    }

    /**
     * A null or successful response, or a missing loginManager, is returned unchanged. If the
     * refreshed token is empty or unauthorized, the original unauthorized response is returned.
     * The retried response is returned without another check, so there is never a second retry.
     */
    protected Response<ReceivingOnlineResponse> checkForExpiredTokenAndRetryCall(Response<ReceivingOnlineResponse> response, ArrayList<String> accountIdsList, Integer numberOfDays) {
        if (response != null &&
                loginManager != null &&
                !response.isSuccessful() &&
                ErrorUtils.parseIfResponseIsUnauthorized(response)) {

            String jwToken = getNewJsonWebToken(loginManager);

            if (JWTokenRefreshHelper.isEmptyOrUnauthorized(jwToken)) {
                return response;
            } else {
                return getReceivingResponseList(accountIdsList, numberOfDays);
            }

        } else
            return response;
    }

    protected String getNewJsonWebToken(LoginManager loginManager) {

        // Blocks the worker thread until the helper returns; the token is only tested here, not
        // stored.
        return JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager, 3);

    }

}
