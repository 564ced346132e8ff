/*
 * Holds the status code and message Gson reads from the location calls; nothing here interprets
 * them, so callers decide what counts as success.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the location create, update and delete calls: {"statusCode", "statusMessage"}.
 */
public class InventoryLocationPostResponse {
    @Expose
    @SerializedName("statusCode")
    protected String statusCode;
    @Expose
    @SerializedName("statusMessage")
    protected String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
