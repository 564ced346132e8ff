package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ReceivingDTO;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.receiving.OnlineReceivingFile;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingErrorResponse;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingOnlineResponse;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingShipmentSuccessResponse;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.ReceivingService;
import com.welrabex.orderexpress.network.service.ReceivingServiceGenerator;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads all locally scanned receiving items for every ship-to in one request, then adds each
 * scanned count to its received quantity in the database; the result is broadcast with the
 * RECEIVING_UPLOAD_SERVICE_ACTION action.
 */
public class ReceivingUploadService extends IntentService {
	public static final String PARAM_USERNAME = "username";
	public static final String PARAM_JSON_WEB_TOKEN = "jsonWebToken";

	public static final String RECEIVING_UPLOAD_SERVICE_ACTION = "ReceivingUploadServiceAction";
	public static final String RECEIVING_UPLOAD_SERVICE_RESULT = "ReceivingUploadServiceResult";
	public static final String RECEIVING_UPLOAD_SERVICE_SUCCESS = "ReceivingUploadServiceSuccess";
	public static final String RECEIVING_UPLOAD_SERVICE_FAILURE = "ReceivingUploadServiceFailure";
	public static final String RECEIVING_UPLOAD_SERVICE_ERROR_REASON = "ReceivingUploadServiceErrorReason";
	public static final String RECEIVING_UPLOAD_SERVICE_ERROR_MESSAGE = "ReceivingUploadServiceErrorMessage";
	public static final String RECEIVING_UPLOAD_SERVICE_ERROR_GENERIC_MESSAGE = "Unknown Error";
	/**
	 * Error reason codes go into the RECEIVING_UPLOAD_SERVICE_ERROR_REASON extra; listeners
	 * compare on these values, so keep them stable.
	 */
	public static final int RECEIVING_UPLOAD_SERVICE_ERROR_EMPTY = 1;
	public static final int RECEIVING_UPLOAD_SERVICE_ERROR_CREDENTIALS = 2;
	public static final int RECEIVING_UPLOAD_SERVICE_ERROR_REQUEST_EMPTY = 3;
	public static final int RECEIVING_UPLOAD_SERVICE_ERROR_NOT_CONNECTED = 4;
	public static final int RECEIVING_UPLOAD_SERVICE_ERROR_SERVER_MESSAGE = 5;
	public static final int RECEIVING_UPLOAD_SERVICE_ERROR_LOGGED_OUT = 6;

	ReceivingService receivingService = ReceivingServiceGenerator.createService(ReceivingService.class);

	LoginManager loginManager = LoginManager.getInstance();

	private List<ReceivingDTO> uploadedReceivingDTOs;

	/**
	 *  We need a context to be passed in, but we could be running in a destroyed fragment
	 *  where getActivity() will return null.  Use getApplicationContext() to get a valid context.
	 */
	public static void uploadReceivingShipments(Context context, String jwToken, String username) {
		if (context == null) {
			return;
		}

		Intent startIntent = new Intent(context.getApplicationContext(), ReceivingUploadService.class);
		startIntent.putExtra(PARAM_JSON_WEB_TOKEN, jwToken);
		startIntent.putExtra(PARAM_USERNAME, username);
		context.startService(startIntent);
	}

	public ReceivingUploadService() {
		super("ReceivingUploadService");
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		Intent completionIntent = new Intent(RECEIVING_UPLOAD_SERVICE_ACTION);

		if (intent == null) {
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_RESULT,
					RECEIVING_UPLOAD_SERVICE_FAILURE);
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_REASON, RECEIVING_UPLOAD_SERVICE_ERROR_EMPTY);
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}

		String jwToken = intent.getStringExtra(PARAM_JSON_WEB_TOKEN);
		String username = intent.getStringExtra(PARAM_USERNAME);
		if ((jwToken == null) || (username == null)) {
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_RESULT,
					RECEIVING_UPLOAD_SERVICE_FAILURE);
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_REASON, RECEIVING_UPLOAD_SERVICE_ERROR_CREDENTIALS);
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}

		//Retrieve parse receiving database to be a OnlineReceivingFile object ready for exporting
		retrieveOnlineReceivingFile();
		ReceivingOnlineResponse rootObjectForAccountList = OnlineReceivingFile.getExportAccounts();

		//Make sure we have something to upload
		if ((rootObjectForAccountList.getShipTos() == null) || (rootObjectForAccountList.getShipTos().isEmpty())) {
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_RESULT,
					RECEIVING_UPLOAD_SERVICE_FAILURE);
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_REASON, RECEIVING_UPLOAD_SERVICE_ERROR_REQUEST_EMPTY);
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}

		//upload the accounts synchronously
		String apiKey = ServiceKeyWrapper.getAPIKey();
		UUID uuid = UUID.randomUUID();
		Call<ResponseBody> initialCall = receivingService.postReceivingForAccounts(rootObjectForAccountList, jwToken, username, apiKey, uuid.toString());
		// makeCallToReceiving never returns null, so syncResponse can be dereferenced below
		// without a null check.
		Response<ResponseBody> syncResponse = makeCallToReceiving(initialCall);
		syncResponse = checkForExpiredTokenAndRetryCall(syncResponse, rootObjectForAccountList, username, loginManager);

		ReceivingShipmentSuccessResponse parsedSuccessfulCall = null;
		ReceivingErrorResponse parsedErrorResponse = null;

		//parse the Success, or Failure call
		try {
			// A body that fails to read or parse leaves both results null, and parseCallOrError
			// then reports the generic message.
			if (syncResponse.isSuccessful()) {
				String rawJSON = syncResponse.body().string();
				parsedSuccessfulCall = new Gson().fromJson(rawJSON, ReceivingShipmentSuccessResponse.class);
			} else {
				String rawJSON = syncResponse.errorBody().string();
				parsedErrorResponse = new Gson().fromJson(rawJSON, ReceivingErrorResponse.class);
			}
		} catch (IOException | JsonSyntaxException e) {
			// parsedSuccessfulCall will be null if we got here, it has been init'd as null already.
		}

		//send the success or failure broadcast built by parseCallOrError
		completionIntent = parseCallOrError(completionIntent, parsedSuccessfulCall, parsedErrorResponse, username, uuid.toString()); //updates intent too.
		LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
		return;
	}

    protected Response<ResponseBody> makeCallToReceiving(Call<ResponseBody> baseCall) {
        // Transport exceptions become synthetic error responses with status 9999 (connection, host
        // or timeout problems) or 9998 (any other IO error); parseCallOrError matches these
        // numbers, so both places must change together.
        Response<ResponseBody> syncResponse;  // can't return null.
        try {
            syncResponse = baseCall.execute();
        } catch (IOException e) {
			// create an error Response with code 9999 (not connected) or 9998 (generic error) and a JSON body,
			// so that the Gson.fromJson path continues to work.
			// See parseCallOrError for where these codes are used.
			if ((e instanceof UnknownHostException) || (e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
				// The exception message is pasted into the JSON unescaped, so a message containing
				// a quote can make the body unparseable; that case falls through to the generic
				// message.
				String msg = "{\n  \"status\": 9999,\n  \"error\": \"Not Connected, ignore http code\",\n  \"exception\": \"" +
						e.getMessage() + "\",\n  \"message\": \"" + e.getMessage() + "\"\n}\n";
				syncResponse = Response.error(9999, ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), msg));
			} else {
				String msg = "{\n  \"status\": 9998,\n  \"error\": \"Generic Error, ignore http code\",\n  \"exception\": \"" +
						e.getMessage() + "\",\n  \"message\": \"" + e.getMessage() + "\"\n}\n";
				syncResponse = Response.error(9998, ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), msg));
			}
        }
        return syncResponse;
    }

	protected Response<ResponseBody> checkForExpiredTokenAndRetryCall(Response<ResponseBody> syncResponse, ReceivingOnlineResponse rootObjectForAccountList, String username, LoginManager loginManager) {
		// check if we failed because we have an expired JSON web token

		//abort if the response succeeded, or if the response was not an unauthorized response
		//Anything that is _NOT_ a 401 is returned as is
		if (syncResponse == null || loginManager == null || syncResponse.isSuccessful() || !ErrorUtils.parseIfResponseIsUnauthorized(syncResponse)) {
			return syncResponse;
		}

		//the call failed with unauthorized response, try to refresh the JSON web token
		String newJsonWebToken = getNewJsonWebToken(loginManager);
		if (JWTokenRefreshHelper.isEmptyOrUnauthorized(newJsonWebToken)) {
			return syncResponse;
		}

		//get a fresh Call object with the new token information, and try again. We need a new UUID for a new request.
		String apiKey = ServiceKeyWrapper.getAPIKey();
		UUID uuid = UUID.randomUUID();
		Call<ResponseBody> retryCall = receivingService.postReceivingForAccounts(rootObjectForAccountList, newJsonWebToken, username, apiKey, uuid.toString());
		//need to go through makeCall() otherwise you can get an exception being thrown, not connected would throw an exception
		syncResponse = makeCallToReceiving(retryCall);
		return syncResponse;
	}

	protected String getNewJsonWebToken(LoginManager loginManager) {
		return JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager, 3);
	}

	protected OnlineReceivingFile retrieveOnlineReceivingFile() {
		uploadedReceivingDTOs = getReceivingDTOs();
		return OnlineReceivingFile.fromReceivingDTOs(uploadedReceivingDTOs);
	}

	protected Intent parseCallOrError(Intent completionIntent, ReceivingShipmentSuccessResponse parsedSuccessfulCall, ReceivingErrorResponse parsedErrorResponse,
									  String username, String uuid) {
		if (completionIntent == null) {
			completionIntent = new Intent(RECEIVING_UPLOAD_SERVICE_ACTION);
		}
		//check for success
		if (parsedSuccessfulCall != null) {
			//this was the success branch
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_RESULT, RECEIVING_UPLOAD_SERVICE_SUCCESS);

			FlurryWrapper.logEventOneParameter("ReceivingUpload", "Status", "Success");

			// The list read before the upload is reused here, so only the uploaded rows are
			// moved into the received quantity.
			updateDatabaseOnSuccessfulShipment(uploadedReceivingDTOs);
		} else {
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_RESULT, RECEIVING_UPLOAD_SERVICE_FAILURE);
			completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_REASON, RECEIVING_UPLOAD_SERVICE_ERROR_SERVER_MESSAGE);

			//the response body could not be parsed into an error object
			if (parsedErrorResponse == null) {
				completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_MESSAGE, RECEIVING_UPLOAD_SERVICE_ERROR_GENERIC_MESSAGE);
				FlurryWrapper.logNetworkFailureEvent("ReceivingUpload", RECEIVING_UPLOAD_SERVICE_ERROR_GENERIC_MESSAGE, username, uuid, "");
			} else if ((parsedErrorResponse.getStatus() != null) &&
					((9999 == parsedErrorResponse.getStatus()) || (9998 == parsedErrorResponse.getStatus()))) {
				// not connected or generic exception, built by makeCallToReceiving
				completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_REASON, RECEIVING_UPLOAD_SERVICE_ERROR_NOT_CONNECTED);
				completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_MESSAGE, parsedErrorResponse.getMessage());
				FlurryWrapper.logNetworkFailureEvent("ReceivingUpload", parsedErrorResponse.getMessage(), parsedErrorResponse.toString(), username, uuid, "");
			} else if ((parsedErrorResponse.getMessage() != null) && JWTokenRefreshHelper.isEmptyOrUnauthorized(parsedErrorResponse.getMessage())) {
				completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_REASON, RECEIVING_UPLOAD_SERVICE_ERROR_LOGGED_OUT);
				completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_MESSAGE, parsedErrorResponse.getMessage());
				FlurryWrapper.logNetworkFailureEvent("ReceivingUpload", parsedErrorResponse.getMessage(), parsedErrorResponse.toString(), username, uuid, "");
			} else {
				completionIntent.putExtra(RECEIVING_UPLOAD_SERVICE_ERROR_MESSAGE, parsedErrorResponse.toString());
				FlurryWrapper.logNetworkFailureEvent("ReceivingUpload", parsedErrorResponse.getMessage(), parsedErrorResponse.toString(), username, uuid, "");
			}
		}
		return completionIntent;
	}

	protected void updateDatabaseOnSuccessfulShipment(List<ReceivingDTO> receivingListBeforeUpload) {
		//parse the database to get the list of records we had before and aggregate their RECEIVEDQTY and SCANNEDCNT fields
		//update the database so that RECEIVEDQTY = RECEIVEDQTY + SCANNEDCNT and then SCANNEDCNT = 0
		if ((receivingListBeforeUpload == null) || (receivingListBeforeUpload.isEmpty())) {
			return;
		}

		//update the list with aggregation values
		for (ReceivingDTO dto : receivingListBeforeUpload) {
			// Both counts are parsed with Integer.parseInt, so a non-numeric or null value throws
			// and stops the update partway. For example, scanned 3 and received 5 gives received 8
			// and scanned 0.
			String finalReceivedTotalCount = Integer.toString(Integer.parseInt(dto.getScannedCNT()) + Integer.parseInt(dto.getReceivedQTY()));
			dto.setReceivedQTY(finalReceivedTotalCount);
			dto.setScannedCNT("0");
		}

		Map<ReceivingDTO, ContentValues> contentValuesMap = convertToUpdateContentValues(receivingListBeforeUpload);
		//use aggregated list to update database
		for (Map.Entry<ReceivingDTO, ContentValues> dtoToContentValues : contentValuesMap.entrySet()) {
			ReceivingDTO key = dtoToContentValues.getKey();

			// Rows are matched on container ID, container line ID and item, so these three must
			// identify one row; duplicate rows would all get the same values.
			String[] Strings = {key.getContainerID(),  key.getContainerLineID(), key.getItem()};

			getContentResolver().update(ReceivingContract.BASE_URI, dtoToContentValues.getValue(), "containerID = ? AND containerLineID = ? AND item = ?", Strings);
		}
	}

	protected List<ReceivingDTO> getReceivingDTOs() {
		List<ReceivingDTO> receivingDTOs = new ArrayList<>();
		List<String> accountListForFlurry = new LinkedList<>();
		Cursor cursor = getContentResolver().query(ReceivingContract.ItemEntry.ITEM_URI, ReceivingFileExportService.RECEIVING_ITEM_QUERY_PROJECTION, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				// Rows that fail to parse are skipped; each row that parses adds one account entry
				// to the analytics event, so an account repeats once per item.
				cursor.moveToFirst();

				do {
					ReceivingDTO dtoFromCurrentCursor = ReceivingFileExportService.parseCurrentCursor(cursor);
					if (dtoFromCurrentCursor != null) {
						receivingDTOs.add(dtoFromCurrentCursor);

						String accountID = dtoFromCurrentCursor.getAccountID();
						if (accountID == null) {
							accountID = "EMPTY_ACCOUNT_IMPORTED"; //this should not happen!
						}
						accountListForFlurry.add(accountID);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		// The analytics event fires on every call.
		FlurryWrapper.logEvent("Receiving_Uploaded", FlurryWrapper.getFlurryAccountsMapFromList(accountListForFlurry));

		return receivingDTOs;
	}

	public static Map<ReceivingDTO, ContentValues> convertToUpdateContentValues(List<ReceivingDTO> receivingDTOs) {

		if (receivingDTOs == null) {
			return null;
		}

		// The DTOs are map keys, so DTOs that compare equal collapse into one entry and only one
		// update is run for them.
		Map<ReceivingDTO, ContentValues> mapDTOToContentValues = new HashMap<>(receivingDTOs.size());

		for (ReceivingDTO dto : receivingDTOs) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("receivedQTY", dto.getReceivedQTY());
			contentValues.put("scannedCNT", dto.getScannedCNT());
			mapDTOToContentValues.put(dto, contentValues);
		}

		return mapDTOToContentValues;
	}
}
