/*
 * One cart line the server refused, read by Gson; callers get the product number, error code and
 * message through getters only.
 */
package com.welrabex.orderexpress.network.entity.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cart line the server refused: {"cin": "42605", "errorCode": "DISCONTINUED", "errorMessage"}.
 */
public class CartLineFailures {
    /**
     * Kept as text, so the product number comes back exactly as the server wrote it.
     */
    @Expose
    @SerializedName("cin")
    protected String cin;
    @Expose
    @SerializedName("errorCode")
    protected String errorCode;
    @Expose
    @SerializedName("errorMessage")
    protected String errorMessage;

    public String getCin() {
        return cin;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
