/*
 * Gson reads the outcome for one cart, and isSuccessful and isPartiallySuccessful compare
 * cartStatus with OrdersContract constants. A gateway error fills only message, leaving the cart
 * fields null.
 */
package com.welrabex.orderexpress.network.entity.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrabex.orderexpress.provider.OrdersContract;

import java.util.List;

/**
 * Result for one uploaded cart: {"cartStatus": "SUCCESS"|"PARTIAL_SUCCESS"|"FAILURE",
 * "purchaseOrderNumber", "ids", "cartLineFailures", "errorCode", "errorMessage"}. message is only
 * set by gateway errors such as {"message": "Unauthorized"}.
 */
public class CartUploadResponse {
    @Expose
    @SerializedName("message")
    protected String message;
    @Expose
    @SerializedName("cartStatus")
    protected String cartStatus;
    @Expose
    @SerializedName("purchaseOrderNumber")
    protected String purchaseOrderNumber;
    @Expose
    @SerializedName("ids")
    protected List<String> ids;
    /**
     * Null when the reply has no such key; Gson leaves absent keys unset.
     */
    @Expose
    @SerializedName("cartLineFailures")
    protected List<CartLineFailures> cartLineFailures;
    @Expose
    @SerializedName("errorCode")
    protected String errorCode;
    @Expose
    @SerializedName("errorMessage")
    protected String errorMessage;

    public String getMessage() {
        return message;
    }

    public String getCartStatus() {
        return cartStatus;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public List<String> getIds() {
        return ids;
    }

    public List<CartLineFailures> getCartLineFailures() {
        return cartLineFailures;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Case is ignored, so "success" counts; a null or unknown cartStatus gives false from both
     * checks, which is also how a gateway error looks.
     */
    public boolean isSuccessful() {
        return OrdersContract.OrderCandidate.CART_STATUS_SUCCESS.equalsIgnoreCase(cartStatus);
    }

    /**
     * A partial success is false in isSuccessful, so code that accepts any uploaded line must
     * check both.
     */
    public boolean isPartiallySuccessful() {
        return OrdersContract.OrderCandidate.CART_STATUS_PARTIAL_SUCCESS.equalsIgnoreCase(cartStatus);
    }
}
