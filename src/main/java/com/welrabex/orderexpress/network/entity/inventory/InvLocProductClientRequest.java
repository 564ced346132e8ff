package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a physical inventory location, sent to and returned by the location item calls.
 * databaseId (the local item row) is sent so the server can echo it back in the add reply, which
 * is how the new server ids are linked to the local rows.
 */
public class InvLocProductClientRequest {
    /**
     * Boxed, so an item can be null here when it has no server id yet. The add reply carries the
     * id.
     */
    @Expose
    @SerializedName("id")
    protected Long id;
    @Expose
    @SerializedName("product")
    protected String product;
    @Expose
    @SerializedName("countType")
    protected String countType;
    @Expose
    @SerializedName("quantity")
    protected Double quantity;
    @Expose
    @SerializedName("sequence")
    protected Integer sequence;
    @Expose
    @SerializedName("createdDate")
    protected String createdDate;
    @Expose
    @SerializedName("productType")
    protected String productType;
    /**
     * Primitive, so it is always sent, as 0 when never set. A reply that omits it also reads as 0.
     */
    @Expose
    @SerializedName("databaseId")
    protected long databaseId;

    /**
     * Row id in the local online item table; never sent.
     */
    protected transient long onlineDatabaseId;

    // Local product data used to fix up the CIN before upload; never sent.
    public transient long multiples;
    public transient String ndc;
    public transient String upc;

    public InvLocProductClientRequest() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public Double getQuantity() {
        return quantity;
    }

    /**
     * Takes a primitive, so once set the quantity cannot become null again. The getter can still
     * return null for a parsed item that lacked it.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProductType() {
        return productType;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public long getOnlineDatabaseId() {
        return onlineDatabaseId;
    }

    public void setOnlineDatabaseId(long onlineDatabaseId) {
        this.onlineDatabaseId = onlineDatabaseId;
    }

    /**
     * True when other would be sent with the same product, quantity and count type.
     */
    public boolean equalsForUpload(InvLocProductClientRequest other) {
        if (other == null) {
            return false;
        }
        // Double.equals compares exact values, so 1.0 and 1.0000001 differ, and so do 0.0 and
        // -0.0. id, sequence and both database ids are not compared.
        return (product != null ? product.equals(other.product) : other.product == null)
                && (quantity != null ? quantity.equals(other.quantity) : other.quantity == null)
                && (countType != null ? countType.equals(other.countType) : other.countType == null);
    }
}
