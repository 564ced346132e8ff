/*
 * Request body for the physical inventory calls, filled through setters and written to JSON by
 * Gson; the inventory goes in as a nested object holding only its id, and the ship-to id arrives
 * split across two fields.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the physical inventory calls. distributionCenter is the part of the ship-to id
 * before the dash, shipToCustomer the part after it.
 */
public class InvInventoryClientRequest {
    @Expose
    @SerializedName("distributionCenter")
    protected String distributionCenter;
    @Expose
    @SerializedName("physicalInventory")
    protected InvInventoryClient physicalInventory;
    /**
     * Example: ship-to id "1234-567890" gives distributionCenter "1234" and shipToCustomer
     * "567890"; the split itself is done by the caller.
     */
    @Expose
    @SerializedName("shipToCustomer")
    protected String shipToCustomer;
    @Expose
    @SerializedName("transactionId")
    protected String transactionId;
    @Expose
    @SerializedName("userId")
    protected String userId;

    public InvInventoryClientRequest() {
    }

    public String getDistributionCenter() {
        return distributionCenter;
    }

    public void setDistributionCenter(String distributionCenter) {
        this.distributionCenter = distributionCenter;
    }

    public InvInventoryClient getPhysicalInventory() {
        return physicalInventory;
    }

    /**
     * Keeps the given reference, not a copy, so later changes to that object show in this body
     * until Gson writes it.
     */
    public void setPhysicalInventory(InvInventoryClient physicalInventory) {
        this.physicalInventory = physicalInventory;
    }

    public String getShipToCustomer() {
        return shipToCustomer;
    }

    public void setShipToCustomer(String shipToCustomer) {
        this.shipToCustomer = shipToCustomer;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
