/*
 * Uploads one receiving service request in the background: a static starter packs the parcelable
 * request into an intent, and the IntentService worker thread posts it synchronously through
 * Retrofit. If ErrorUtils reports the response as unauthorized, the token is refreshed once and
 * the post is repeated once. The outcome is logged to analytics with the customer contact fields
 * hashed. A local broadcast then reports the status. The completion intent starts as failure and
 * is switched to success only after a successful response, so every early return reports failure.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.HashHelper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingErrorResponse;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingServiceRequestRequest;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.ReceivingServiceRequestService;
import com.welrabex.orderexpress.network.service.ReceivingServiceRequestServiceGenerator;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

public class ReceivingServiceRequestUploadService extends IntentService {

	/**
	 * Intent extra key under which the parcelable request travels from the starter to
	 * onHandleIntent.
	 */
	public static final String REQUEST_OBJECT_PARAM = "ServiceRequestRequestObjectGoesHere";
	/**
	 * Action of the completion broadcast; it holds the same text as the analytics event name
	 * below, so the two cannot be told apart by value.
	 */
	public static final String RECEIVING_SERVICE_REQUEST_RESULT = "ServiceRequest";
	public static final String RECEIVING_SERVICE_REQUEST_LOG = "ServiceRequest";
	/**
	 * Extra on the completion broadcast; its value is one of the two ints that follow, 1 for
	 * success and 0 for failure.
	 */
	public static final String RECEIVING_DOWNLOAD_SERVICE_STATUS = "ReceivingDownloadServiceStatus";

	public static final int RECEIVING_DOWNLOAD_SERVICE_SUCCESS = 1;
	public static final int RECEIVING_DOWNLOAD_SERVICE_FAILURE = 0;

	/**
	 * Built when each service instance is created, and reused for both the first post and the
	 * retry.
	 */
	ReceivingServiceRequestService serviceRequestService = ReceivingServiceRequestServiceGenerator.createService(ReceivingServiceRequestService.class);
	LoginManager loginManager = LoginManager.getInstance();

	/**
	 *  We need a context to be passed in, but we could be running in a destroyed fragment
	 *  where getActivity() will return null.  Use getApplicationContext() to get a valid context.
	 */
	public static void startReceivingServiceRequestUploadService(Context context, ReceivingServiceRequestRequest request) {
		// A null context returns without starting anything, so no completion broadcast is ever
		// sent to listeners.
		if (context == null) {
			return;
		}

		// The application context keeps the intent valid even when the caller's activity is gone.
		Intent startIntent = new Intent(context.getApplicationContext(), ReceivingServiceRequestUploadService.class);
		startIntent.putExtra(REQUEST_OBJECT_PARAM, request);
		context.startService(startIntent);
	}

	public ReceivingServiceRequestUploadService() {
		super("ReceivingServiceRequestUploadService");
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		// Failure is the default, so each return below that does not change it reports failure.
		Intent completionIntent = new Intent(RECEIVING_SERVICE_REQUEST_RESULT);
		completionIntent.putExtra(RECEIVING_DOWNLOAD_SERVICE_STATUS, RECEIVING_DOWNLOAD_SERVICE_FAILURE);

		if (intent == null) {
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}
		//retrieve request object from passed-in intent
		ReceivingServiceRequestRequest receivingServiceRequestRequest = intent.getParcelableExtra(REQUEST_OBJECT_PARAM);

		if (receivingServiceRequestRequest == null) {
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}

		//do the call synchronously
		Response<Void> serviceResponse = retrieveServiceRequestResponseFromRequest(receivingServiceRequestRequest);

		// Either returns the first response unchanged or replaces it with the result of one retry,
		// which may be null.
		serviceResponse = checkForExpiredTokenAndRetryCall(serviceResponse, receivingServiceRequestRequest);

		// Logged before the null check, so a post that threw an IOException is still recorded as a
		// failure.
		logServiceRequest(serviceResponse != null && serviceResponse.isSuccessful(), receivingServiceRequestRequest);

		// Null means the request was missing or the call threw an IOException; no HTTP response
		// exists to inspect.
		if (serviceResponse == null) {
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}

		if (!serviceResponse.isSuccessful()) {
			ReceivingErrorResponse errorResponse;
			try {
				String errorResponseJSONBodyAsString = serviceResponse.errorBody().toString();
				errorResponse = new Gson().fromJson(errorResponseJSONBodyAsString, ReceivingErrorResponse.class);
			} catch (JsonSyntaxException e) {
				// the error body could not be parsed; the failure broadcast is sent anyway
			}

			// send broadcast, and close
			LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
			return;
		}

		//the call succeeded, send success broadcast and close
		completionIntent.putExtra(RECEIVING_DOWNLOAD_SERVICE_STATUS, RECEIVING_DOWNLOAD_SERVICE_SUCCESS);
		LocalBroadcastManager.getInstance(this).sendBroadcast(completionIntent);
	}

	/**
	 * Only one refresh and one retry are attempted, and a null response passes through untouched.
	 */
	protected Response<Void> checkForExpiredTokenAndRetryCall(Response<Void> serviceResponse, ReceivingServiceRequestRequest receivingServiceRequestRequest) {
		if (serviceResponse == null) {
			return serviceResponse;
		}

		//abort if the response succeeded, or if the response was not an unauthorized response
		if (loginManager == null || serviceResponse.isSuccessful() || !ErrorUtils.parseIfResponseIsUnauthorized(serviceResponse)) {
			return serviceResponse;
		}

		//the call failed with unauthorized response, try to refresh the JSON web token
		String newJsonWebToken = getNewJsonWebToken(loginManager);

		// If the refresh yields no usable token, the original unauthorized response is returned,
		// so the caller reports failure.
		if (JWTokenRefreshHelper.isEmptyOrUnauthorized(newJsonWebToken)) {
			return serviceResponse;
		}

		//get a fresh Call object with the new token information, and try again.
		Response<Void> retryCallServiceResponse = retrieveServiceRequestResponseFromRequest(receivingServiceRequestRequest);

		return retryCallServiceResponse;
	}

	// always returns null on failure.
	protected Response<Void> retrieveServiceRequestResponseFromRequest(ReceivingServiceRequestRequest receivingServiceRequestRequest) {
		// Null comes back only for a null request or an IOException; an HTTP error is returned as
		// a normal unsuccessful Response.
		if (receivingServiceRequestRequest == null) {
			return null;
		}

		String account = receivingServiceRequestRequest.getAccountName();
		String apiKey = ServiceKeyWrapper.getAPIKey();
		// Each call draws a fresh UUID, so a retry goes out with a different request id than the
		// first post.
		UUID uuid = UUID.randomUUID();
		String username = loginManager.getUsername();
		String jwToken = loginManager.getJWToken();

		Call<Void> baseCall = serviceRequestService.postReceivingServiceRequest(account, receivingServiceRequestRequest, jwToken, username, apiKey, uuid.toString());

		Response<Void> response = null;
		try {
			// execute() blocks the worker thread until the server answers or the connection fails.
			response = baseCall.execute();
		} catch (IOException e) {
			return null;
		}

		return response;
	}

	protected String getNewJsonWebToken(LoginManager loginManager) {
		// Runs the token refresh synchronously on the worker thread before any retry is made.
		return JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager, 3);
	}

	protected void logServiceRequest(boolean isSuccess, ReceivingServiceRequestRequest receivingServiceRequestRequest) {
		// Name, phone and email are each hashed in their own try block, so one failure leaves only
		// that field null in the event.
		String hashedCustomerFullName = null;
		try {
			hashedCustomerFullName = HashHelper.computeSHA256Hash(receivingServiceRequestRequest.getCustomerContactName());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// leave the string as null.  It's ok
		}

		String hashedCustomerPhoneNumber = null;
		try {
			hashedCustomerPhoneNumber = HashHelper.computeSHA256Hash(receivingServiceRequestRequest.getCustomerContactPhone());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// leave the string as null.  It's ok
		}

		String hashedCustomerEmail = null;
		try {
			hashedCustomerEmail = HashHelper.computeSHA256Hash(receivingServiceRequestRequest.getCustomerContactEmail());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// leave the string as null.  It's ok
		}

		// Status is the only field that depends on the outcome; every other value comes from the
		// request or its hashes.
		FlurryWrapper.logEvent(RECEIVING_SERVICE_REQUEST_LOG,
				"Status", isSuccess ? "Success" : "Failure",
				"Reason", receivingServiceRequestRequest.getReasonAsHumanReadableString(),
				"InvoiceNumber", receivingServiceRequestRequest.getInvoiceNumber(),
				"Container", receivingServiceRequestRequest.getContainerNumber(),
				"ProductNumber", receivingServiceRequestRequest.getProduct(),
				"FullName", hashedCustomerFullName,
				"PhoneNumber", hashedCustomerPhoneNumber,
				"Email", hashedCustomerEmail
		);
	}
}
