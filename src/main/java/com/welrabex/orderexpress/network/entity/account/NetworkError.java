package com.welrabex.orderexpress.network.entity.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Error body of the API gateway, e.g. {"message": "Unauthorized"}.
 */
public class NetworkError {

    @Expose
    @SerializedName("message")
    protected String message;

    public NetworkError() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True when the message mentions "Unauthorized", in any case.
     */
    public boolean unauthorizedMessage() {
        // Lowercasing with Locale.US keeps the match independent of locale case rules, such as the
        // Turkish dotted i. A null message is never unauthorized.
        return message != null && message.toLowerCase(Locale.US).contains("unauthorized");
    }
}
