package com.welrabex.orderexpress.network.serialization;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.entity.inventory.InventoryError;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reads the error bodies of failed Retrofit responses. The body is only peeked at, never
 * consumed, so callers may parse the same response again or read errorBody() themselves.
 */
public class ErrorUtils {

    private static final String UNAUTHORIZED = "Unauthorized";

    private ErrorUtils() {
    }

    /**
     * True when the response failed with HTTP 401, or its error body is a gateway or inventory
     * error whose message says "Unauthorized". False for null or successful responses.
     */
    public static boolean parseIfResponseIsUnauthorized(Response<?> response) {
        // A successful response has no error body to look at.
        if (response == null || response.isSuccessful()) {
            return false;
        }
        // A 401 is decided without reading the body.
        if (response.code() == 401) {
            return true;
        }
        String body = peekErrorBody(response);
        // The body is tried in both shapes. Gson ignores unknown keys, so a body of the other
        // shape gives an object with null fields, not a failure.
        NetworkError networkError = fromJson(body, NetworkError.class);
        if (networkError != null && networkError.unauthorizedMessage()) {
            return true;
        }
        InventoryError inventoryError = fromJson(body, InventoryError.class);
        return inventoryError != null && inventoryError.unauthorizedMessage();
    }

    /**
     * @return the gateway error of the response, never null; its message is "Unauthorized" for a
     * 401 without a message
     */
    public static NetworkError parseNetworkError(Response<?> response) {
        // A null response or an unreadable body gives a new empty error.
        NetworkError error = response == null ? null : fromJson(peekErrorBody(response), NetworkError.class);
        if (error == null) {
            error = new NetworkError();
        }
        // A message from the body is kept, even on a 401.
        if (error.getMessage() == null && response != null && response.code() == 401) {
            error.setMessage(UNAUTHORIZED);
        }
        return error;
    }

    /**
     * Reads {"errorCode", "errorMessage"}, or a gateway {"message"} into errorMessage. For a 401
     * the message is exactly "Unauthorized". Returns null when there is no readable error body
     * and the response is not a 401.
     */
    public static InventoryError parseInventoryError(Response<?> response) {
        if (response == null) {
            return null;
        }
        String body = peekErrorBody(response);
        InventoryError error = fromJson(body, InventoryError.class);
        // When errorMessage is missing, the gateway's "message" key is used instead.
        if (error != null && error.getErrorMessage() == null) {
            NetworkError networkError = fromJson(body, NetworkError.class);
            error.setErrorMessage(networkError == null ? null : networkError.getMessage());
        }
        if (response.code() == 401) {
            if (error == null) {
                error = new InventoryError();
            }
            // An error code from the body is kept; the message below is always replaced on a 401.
            if (error.getErrorCode() == null) {
                error.setErrorCode(UNAUTHORIZED);
            }
            error.setErrorMessage(UNAUTHORIZED);
        }
        return error;
    }

    /**
     * Logs a network failure, taking the request id from the call's "UUID" header.
     */
    public static void flurryLogNetworkFailureEvent(String event, String cause, Call<?> call) {
        String uuid = null;
        if (call != null && call.request() != null) {
            // Null when the request has no such header.
            uuid = call.request().header("UUID");
        }
        flurryLogNetworkFailureEvent(event, cause, uuid);
    }

    public static void flurryLogNetworkFailureEvent(String event, String cause, String uuid) {
        LoginManager loginManager = LoginManager.getInstance();
        // Without a LoginManager, user and session are logged as null.
        String user = loginManager == null ? null : loginManager.getUsername();
        String smSession = loginManager == null ? null : loginManager.getSMSession();
        FlurryWrapper.logNetworkFailureEvent(event, cause, user, uuid, smSession);
    }

    /**
     * Returns the error body as text without consuming it, or null when there is none.
     */
    private static String peekErrorBody(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            BufferedSource source = errorBody.source();
            // Loads the whole body into the buffer. Reading from a clone leaves the original
            // unread, so errorBody() still returns the full text.
            source.request(Long.MAX_VALUE);
            return source.buffer().clone().readUtf8();
        } catch (IOException | IllegalStateException e) {
            return null;
        }
    }

    private static <T> T fromJson(String json, Class<T> type) {
        // A blank body is treated like no body.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // Malformed JSON, or JSON of the wrong shape such as an array, yields null instead of
            // an exception.
            return new Gson().fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
