package com.welrabex.orderexpress.network.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.JWTokenResponse;
import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *	When making JSON Web Token requests, tokens can become invalid.  While this is transparent to the user, the
 *	communication with the server will fail due to a "401 Unauthorized".  These methods allow usual procedure to be
 *	followed, then deal with issues as they arise.
 *
 *	If a call succeeds then the presumption is everything continues on as usual.  However, if a 401 code is returned
 *	then a new token is needed.  Each JWToken call, whether asynchronous or not, will attempt to get a new JWToken
 *	and if successful will pass it off to our LoginManager and then return it.
 */
public class JWTokenRefreshHelper {

	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	public static final int DEFAULT_TIMES_TO_RETRY_TOKEN_REFRESH = 3;
	/**
	 * Value passed to onJWTokenFailure when the user is not logged in or the username or session
	 * is empty; no request is made in that case.
	 */
	public static final String LOGGED_OUT = "LoggedOut";
	public static final String SITEMINDER_SESSION_EXPIRY = "SiteMinderSessionExpired";
	public static final String GENERAL_FAILURE = "GeneralFailure";


	// -------------------------------------------------------------------------
	// Interfaces
	// -------------------------------------------------------------------------
	public interface JWTokenRetrievalCallback {
		/**
		 * Called with a token that is neither empty nor "Unauthorized", after it has been stored
		 * in the LoginManager.
		 */
		void onJWTokenSuccess(String jwToken);

		<T> void onJWTokenFailure(String failureMessage, Call<T> call);
	}


	// -------------------------------------------------------------------------
	// Public Methods
	// -------------------------------------------------------------------------
	/**
	 * Utility to check for null, empty or unauthorized tokens. This is a common check for if a new token should be
	 * used.
	 *
	 * @param token
	 * 		The token to check
	 *
	 * @return True if the token passed in is null or empty or is the "Unauthorized" value (ignoring case).
	 */
	public static boolean isEmptyOrUnauthorized(String token) {
		// The literal is lowercased as well, so "UNAUTHORIZED", "unauthorized" and "Unauthorized"
		// all match.
		return TextUtils.isEmpty(token) ||
				token.toLowerCase().equals("Unauthorized".toLowerCase());
	}


	/**
	 * After a 401 error is returned during network calls which require a JWToken to operate, we need to call for a
	 * new one. This is a synchronous method, blocking, and there is no reason one should call this on the main
	 * thread. It is called with 3 default times to retry before failing.
	 *
	 * @param loginManager
	 * 		An instance of the login manager that we use to set and store the new token.
	 *
	 * @return A new JWToken or a special value of <b>"Unauthorized"</b> which we will use to denote that the user
	 * should be
	 * logged out based on failing to return a valid token multiple times.
	 */
	public static String refreshJWTokenSynchronous(LoginManager loginManager) {
		Log.e("JWTOKENREFRESH", "invoked");
		return refreshJWTokenSynchronous(loginManager, DEFAULT_TIMES_TO_RETRY_TOKEN_REFRESH);
	}


	/**
	 * After a 401 error is returned during network calls which require a JWToken to operate, we need to call for a
	 * new one. This method is that method, taking input for the number of times to retry. This is a synchronous
	 * method, blocking, and there is no reason one should call this on the main thread.
	 *
	 * @param loginManager
	 * 		An instance of the login manager that we use to set and store the new token.
	 * @param timesToRetry
	 * 		The number of times to retry over failures.
	 *
	 * @return A new JWToken or a special value of <b>"Unauthorized"</b> which we will use to denote that the user
	 * should be
	 * logged out based on failing to return a valid token multiple times.  Returns <b>"GeneralFailure"</b> when
	 * called on the main thread.
	 */
	public static String refreshJWTokenSynchronous(final LoginManager loginManager, int timesToRetry) {

		// Check to make sure we are not calling this on the UI thread
		Looper myLooper = Looper.myLooper();
		Looper mainLooper = Looper.getMainLooper();
		// Blocking on the main looper would freeze the UI, so this returns at once without making
		// a request or retrying.
		if (myLooper == mainLooper) {
			FlurryWrapper.logEventOneParameter("JsonWebTokenRefresh",
											   "Failure",
											   "Synchronous called on Main Thread");
			// before more useless retries, let us fail out
			return GENERAL_FAILURE;
		}

		String username = loginManager.getUsername();
		String sessionId = loginManager.getSMSession();

		// Any missing piece returns "Unauthorized" right away, without retrying, because a new
		// session cannot be minted without it.
		if (loginManager.isLoggedIn() && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(sessionId)) {
			/* we have enough data, so let us proceed */
			UUID uuid = UUID.randomUUID();

			// A fresh UUID is created for each attempt, so every retry is sent with a different
			// request id.
			Call<JWTokenResponse> call = JWTServiceGenerator.createService(JWTService.class)
					.getToken(sessionId, username, ServiceKeyWrapper.getAPIKey(), uuid.toString());

			String newToken = null;
			String message = "";

			try {
				Response<JWTokenResponse> response = call.execute();
				if (response.isSuccessful()) {
					// A successful response with a null or empty access token is handled below
					// like a failure and retried.
					newToken = response.body().getAccessToken();
				} else {
					Retrofit retrofit = JWTServiceGenerator.retrofit();
					Converter<ResponseBody, NetworkError> converter = retrofit.responseBodyConverter(NetworkError.
									class,
																									 new Annotation[0]);
					NetworkError error = converter.convert(response.errorBody());
					// Only the message is kept; the HTTP status code does not decide whether to
					// retry.
					message = error.getMessage();
				}
			} catch (IOException | IllegalArgumentException ignore) {
				// no worries here - failures fall through to the retry logic below
			}

			// check our state now and decide what to do

			if (!TextUtils.isEmpty(newToken)) {
				// The token is stored before it is returned, so callers and later requests see the
				// same value.
				loginManager.setJWToken(newToken);
			} else {
				// A server message containing "Unauthorized" ends the loop at once, because
				// retrying would not help.
				if (!TextUtils.isEmpty(message) && message.contains("Unauthorized")) {
					return "Unauthorized";
				} else if (timesToRetry > 0) {
					// This recurses, so with the default of 3 up to 4 requests are made in total
					// before "Unauthorized" is returned.
					return refreshJWTokenSynchronous(loginManager, timesToRetry - 1);
				} else {
					return "Unauthorized";
				}
			}
			return newToken;
		}
		return "Unauthorized";
	}


	/**
	 * After a 401 error is returned during network calls which require a JWToken to operate, we need to call for a new
	 * one. This method is a generic on the fly async JWToken call. The data used for the request is as follows:
	 *
	 * <br>
	 * -the loggedIn status<br>
	 * -the site minder session<br>
	 * -the username<br>
	 * -a generated UUID<br>
	 *
	 * These are declared and retrieved through the LoginManager.
	 *
	 * @param loginManager
	 * 		The login manager singleton that holds the data we need to mint our new token.
	 * @param jwTokenRetrievalCallback
	 * 		Interface callback that will let us listen for either success or failure.
	 */
	public static void refreshJWTokenAsync(LoginManager loginManager,
	                                       JWTokenRetrievalCallback jwTokenRetrievalCallback) {
		refreshJWTokenAsync(loginManager, DEFAULT_TIMES_TO_RETRY_TOKEN_REFRESH, jwTokenRetrievalCallback);
	}


	public static void refreshJWTokenAsync(final LoginManager loginManager,
	                                       int timesToRetry,
	                                       final JWTokenRetrievalCallback callback) {

		String username = loginManager.getUsername();
		String sessionId = loginManager.getSMSession();

		if (loginManager.isLoggedIn() && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(sessionId)) {
			UUID uuid = UUID.randomUUID();

			// Each attempt builds a new call with a new UUID, the same as the synchronous path.
			Call<JWTokenResponse> call = JWTServiceGenerator.createService(JWTService.class)
					.getToken(sessionId, username, ServiceKeyWrapper.getAPIKey(), uuid.toString());

			call.enqueue(new Callback<JWTokenResponse>() {
				@Override
				public void onResponse(Call<JWTokenResponse> call, Response<JWTokenResponse> response) {

					if (response.isSuccessful()) {
						String newToken = response.body().getAccessToken();
						// A success response carrying an empty or "Unauthorized" token is retried
						// like any other failure.
						if (!TextUtils.isEmpty(newToken) && !isEmptyOrUnauthorized(newToken)) {
							loginManager.setJWToken(newToken);
							if (callback != null) {
								callback.onJWTokenSuccess(newToken);
							}
						} else {
							retryOrExit(GENERAL_FAILURE, call);
						}
					} else {
						// there was an error, but I really only care if it is an unauthorized error.

						// The error body may not be parseable, in which case the exception is recorded in Flurry
						// and the failure is treated as a general one.
						String message = null;
						try {
							Retrofit retrofit = JWTServiceGenerator.retrofit();

							Converter<ResponseBody, NetworkError> converter = retrofit.responseBodyConverter(
									NetworkError.class,
									new Annotation[0]);

							NetworkError error = converter.convert(response.errorBody());
							message = error.getMessage();
							// The error body can be read only once and the converter has already
							// read it; reading it again here can throw, which lands in the catch
							// below.
							ErrorUtils.flurryLogNetworkFailureEvent("JWTokenRetrieval", "Error " + response
									.errorBody()
									.string(),
							                                        call);
						} catch (IOException | IllegalArgumentException e) {
							ErrorUtils.flurryLogNetworkFailureEvent("JWTokenRetrieval", "ioException " + e
									.getMessage(),
							                                        call);
						}

						// Here "Unauthorized" must be at the start of the message, whereas the
						// synchronous path accepts it anywhere in the message.
						if (TextUtils.isEmpty(message) || !message.startsWith("Unauthorized")) {
							if (TextUtils.isEmpty(message)) {
								message = GENERAL_FAILURE;
							}
							retryOrExit(message, call);
						} else {
							if (callback != null) {
								callback.onJWTokenFailure("Unauthorized", call);
							}
						}
					}
				}


				@Override
				public void onFailure(Call<JWTokenResponse> call, Throwable t) {
					retryOrExit(GENERAL_FAILURE, call);
				}


				<T> void retryOrExit(String message, Call<T> call) {
					// timesToRetry is captured from the enclosing call, and each retry enqueues a
					// new request with one fewer attempt.
					if (timesToRetry > 0) {
						refreshJWTokenAsync(loginManager, timesToRetry - 1, callback);
					} else if (callback != null) {
						// Only the last failure reaches the callback, carrying the message and
						// call from the final attempt.
						callback.onJWTokenFailure(message, call);
					}
				}

			});
		} else {
			// Not logged in or session data is missing: report the failure on the main thread without
			// requesting a token.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (callback != null) {
						// The call is null here because no request was ever made.
						callback.onJWTokenFailure(LOGGED_OUT, null);
					}
				}});

		}
	}

}
