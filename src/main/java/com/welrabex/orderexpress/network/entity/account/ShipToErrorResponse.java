/*
 * Carries an error code and message read from JSON by Gson, and treats two responses as equal when
 * both fields match, counting two nulls as a match.
 */
package com.welrabex.orderexpress.network.entity.account;

import com.google.gson.annotations.SerializedName;

public class ShipToErrorResponse {

    @SerializedName("errorCode")
    protected String errorCode;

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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ShipToErrorResponse)) {
            return false;
        }

        ShipToErrorResponse that = (ShipToErrorResponse) o;

        if ((getErrorCode() != null) ? (!getErrorCode().equals(that.getErrorCode())) : (that.getErrorCode() != null)) {
            return false;
        }

        if (getErrorMessage() != null) {
            return getErrorMessage().equals(that.getErrorMessage());
        } else if (that.getErrorMessage() != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the two fields in a multiply-by-31 chain, so responses that equals calls equal get
     * the same hash.
     */
    public int hashCode() {
        int result = (getErrorCode() != null) ? getErrorCode().hashCode() : 0;
        result = (31 * result) + ((getErrorMessage() != null) ? getErrorMessage().hashCode() : 0);
        return result;
    }
}
