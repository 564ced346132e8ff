/*
 * Holds a response carrying a physical inventory id plus a status code and message, with JSON
 * names given by @SerializedName. All three fields stay null when the JSON lacks them, since none
 * has a primitive type or a default. equals and hashCode compare the three fields null-safely.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventoryCreateResponse {
    @Expose
    @SerializedName("physicalInventoryId")
    protected Integer physicalInventoryId;
    @Expose
    @SerializedName("statusCode")
    protected String statusCode;
    @Expose
    @SerializedName("statusMessage")
    protected String statusMessage;

    public Integer getPhysicalInventoryId() {
        return physicalInventoryId;
    }

    public void setPhysicalInventoryId(Integer physicalInventoryId) {
        this.physicalInventoryId = physicalInventoryId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * Two responses are equal only when the id, status code and status message all match, with
     * null equal only to null.
     */
    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InventoryCreateResponse)) return false;

        InventoryCreateResponse that = (InventoryCreateResponse) o;

        if (getPhysicalInventoryId() != null ? !getPhysicalInventoryId().equals(that.getPhysicalInventoryId()) : that.getPhysicalInventoryId() != null)
            return false;
        if (getStatusCode() != null ? !getStatusCode().equals(that.getStatusCode()) : that.getStatusCode() != null)
            return false;
        if (getStatusMessage() != null ? !getStatusMessage().equals(that.getStatusMessage()) : that.getStatusMessage() != null)
            return false;

        return true;
    }

    /**
     * Example: with only physicalInventoryId 5 set, the result is 5 * 31 * 31 = 4805, since each
     * null string adds 0.
     */
    @Override
    public int hashCode() {
        int result = (getPhysicalInventoryId() != null ? getPhysicalInventoryId().hashCode() : 0);
        result = 31 * result + (getStatusCode() != null ? getStatusCode().hashCode() : 0);
        result = 31 * result + (getStatusMessage() != null ? getStatusMessage().hashCode() : 0);
        return result;
    }
}
