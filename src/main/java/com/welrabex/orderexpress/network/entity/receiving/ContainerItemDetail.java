/*
 * Gson-mapped line of a container with an id, cin, shipped and received quantities and an invoice
 * number, plus two transient fields that Gson skips: a locally counted scanned quantity and a
 * received type. The status method adds the received and scanned counts and compares the sum with
 * the shipped count. isReadOnly reports a received type other than the default. Equality and
 * hashing use only the five serialized fields.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This POJO class is for mapping the JSON object representation to/from
 * ContainerItemDetails for Online Receiving
 *
 */
@SuppressWarnings("unused")
public class ContainerItemDetail {
    @SerializedName("id")
    @Expose
    protected Integer id;
    @SerializedName("cin")
    @Expose
    protected Integer cin;
    @SerializedName("shippedQuantity")
    @Expose
    protected Integer shippedQuantity;
    @SerializedName("receivedQuantity")
    @Expose
    protected Integer receivedQuantity;
    @SerializedName("invoiceNumber")
    @Expose
    protected String invoiceNumber;

    /**
     * Transient, so it never goes into or comes out of JSON. It starts at 0 and is added to
     * receivedQuantity to form the total.
     */
    public transient int scannedQty = 0;

    /**
     * Transient as well and defaults to 0 as an int field; isReadOnly compares it with the
     * ReceivedType identifiers.
     */
    public transient int receivedType;

    public ContainerItemDetail() {

    }

    /**
     * Takes primitives, so this path cannot leave a numeric field null; the values are boxed into
     * the Integer fields.
     */
    public ContainerItemDetail(int id, int cin, int shippedQuantity, int receivedQuantity, String invoiceNumber) {
        this.id = id;
        this.cin = cin;
        this.shippedQuantity = shippedQuantity;
        this.receivedQuantity = receivedQuantity;
        this.invoiceNumber = invoiceNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCin() {
        return cin;
    }

    public void setCin(Integer cin) {
        this.cin = cin;
    }

    public Integer getShippedQuantity() {
        return shippedQuantity;
    }

    public void setShippedQuantity(Integer shippedQuantity) {
        this.shippedQuantity = shippedQuantity;
    }

    public Integer getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(Integer receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Get the total quantity received, including the scanned quantity
     *
     * @return The received quantity plus the scanned quantity
     */
    public int getTotalReceivedQuantity() {
        // Unboxes receivedQuantity, so a null value throws NullPointerException. For example,
        // received 3 and scanned 2 give 5.
        return scannedQty + receivedQuantity;
    }

    /**
     * Get the item status from the total received and the shipped quantity
     *
     * @return The status indicator of the ContainerItemDetail
     */
    public int getItemStatus() {
        // Example: shipped 10, received 4 and scanned 3 give a total of 7, which is above 0 and
        // below 10, so PARTIAL. Scanned 6 gives 10, so RECEIVED. A total of 0 gives NOT_RECEIVED.
        int totalReceivedQty = getTotalReceivedQuantity();
        // This branch is tested first, so with a shipped quantity of 0 any total of 0 or more
        // counts as RECEIVED. shippedQuantity is unboxed here and must not be null.
        if (totalReceivedQty >= shippedQuantity) {
            return ItemStatus.RECEIVED.getStatusIdentifier();
        } else if (totalReceivedQty > 0 && totalReceivedQty < shippedQuantity) {
            return ItemStatus.PARTIAL.getStatusIdentifier();
        } else {
            // Reached when the total is 0 or negative.
            return ItemStatus.NOT_RECEIVED.getStatusIdentifier();
        }
    }

    /**
     * Whether the detail has a received type other than the default
     *
     * @return Whether the detail has a received type other than the default
     */
    public boolean isReadOnly() {
        // receivedType is not serialized, so an instance freshly parsed from JSON compares 0 here
        // unless code has set it.
        return receivedType != ReceivedType.DEFAULT.getTypeIdentifier();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContainerItemDetail)) return false;

        ContainerItemDetail that = (ContainerItemDetail) o;

        // scannedQty and receivedType are left out, so two details that differ only in local scan
        // progress compare equal.
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getCin() != null ? !getCin().equals(that.getCin()) : that.getCin() != null) return false;
        if (getShippedQuantity() != null ? !getShippedQuantity().equals(that.getShippedQuantity()) : that.getShippedQuantity() != null) {
            return false;
        }
        if (getReceivedQuantity() != null ? !getReceivedQuantity().equals(that.getReceivedQuantity()) : that.getReceivedQuantity() != null) {
            return false;
        }
        return getInvoiceNumber() != null ? getInvoiceNumber().equals(that.getInvoiceNumber()) : that.getInvoiceNumber() == null;
    }

    @Override
    public int hashCode() {
        // Folds the five serialized fields that equals uses with multiplier 31, counting null as
        // 0.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getCin() != null ? getCin().hashCode() : 0);
        result = 31 * result + (getShippedQuantity() != null ? getShippedQuantity().hashCode() : 0);
        result = 31 * result + (getReceivedQuantity() != null ? getReceivedQuantity().hashCode() : 0);
        result = 31 * result + (getInvoiceNumber() != null ? getInvoiceNumber().hashCode() : 0);
        return result;
    }
}
