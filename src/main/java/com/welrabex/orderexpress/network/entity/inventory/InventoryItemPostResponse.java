package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the location item calls: {"statusCode", "statusMessage",
 * "physicalInventoryLocationItems": [...]}; after an add the items carry their new server ids
 * and the echoed databaseId.
 */
public class InventoryItemPostResponse {
    @Expose
    @SerializedName("statusCode")
    protected String statusCode;
    @Expose
    @SerializedName("statusMessage")
    protected String statusMessage;
    /**
     * After an add, each item carries its new id and the echoed databaseId that links it to the
     * local row. This is null when the key is missing.
     */
    @Expose
    @SerializedName("physicalInventoryLocationItems")
    protected List<InvLocProductClientRequest> physicalInventoryLocationItems;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<InvLocProductClientRequest> getPhysicalInventoryLocationItems() {
        return physicalInventoryLocationItems;
    }
}
