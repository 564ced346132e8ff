/*
 * Holds the inventory service's error code and text; unauthorizedMessage tells an authorization
 * failure from other errors, and getOneLineString folds both fields into one line.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Error body of the inventory service: {"errorCode", "errorMessage"}. Built by
 * ErrorUtils.parseInventoryError.
 */
public class InventoryError {
    @Expose
    @SerializedName("errorCode")
    protected String errorCode;
    @Expose
    @SerializedName("errorMessage")
    protected String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * True when the code or the message mentions "Unauthorized", in any case.
     */
    public boolean unauthorizedMessage() {
        return (errorMessage != null && errorMessage.toLowerCase(Locale.US).contains("unauthorized"))
                || (errorCode != null && errorCode.toLowerCase(Locale.US).contains("unauthorized"));
    }

    public String getOneLineString() {
        // Nulls print as the word null, e.g. "errorCode: null, errorMessage: Timeout".
        return "errorCode: " + errorCode + ", errorMessage: " + errorMessage;
    }
}
