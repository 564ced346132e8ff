/*
 * Holds one flat receiving record: account, shipment, container and line identifiers, item,
 * invoice, quantities kept as strings, and integer codes for received type and item status.
 * ReceivingFile builds these records from its account tree and groups them back into it, parsing
 * the quantity strings as integers there. equals and hashCode cover all twelve fields through the
 * getters, so a subclass overriding a getter, as ReceivingViewDTO does for getItemStatus, changes
 * what is compared and hashed. clear resets every field so the same instance can be reused.
 */
package com.welrabex.orderexpress.entity;

/**
 * Receiving DTO
 */
public class ReceivingDTO {

    /**
     * Top-level grouping key when ReceivingFile nests records by account.
     */
    private String accountID;
    private String shipmentID;
    private String containerID;
    private String containerType;
    private String containerLineID;
    private String item;
    /**
     * Kept as text; ReceivingFile fills it with String.valueOf of an int, so readers must parse
     * it.
     */
    private String receivedQTY;
    private String shippedQTY;
    /**
     * Must hold an integer string when passed through ReceivingFile.fromReceivingDTOs, which
     * parses it with Integer.parseInt; toReceivingDTOs always sets it to "0".
     */
    private String scannedCNT;
    private String invoiceNumber;

    /**
     * Holds a ReceivedType identifier (0 DEFAULT, 1 SHORT, 2 FULL); 0 is also the Java default, so
     * a new record starts as DEFAULT.
     */
    private int receivedType;
    /**
     * Holds an ItemStatus identifier, as chosen by ReceivingFile.getItemStatus during import.
     */
    private int itemStatus;


    // ----- Getters / Setters ----- //

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getShipmentID() {
        return shipmentID;
    }

    public void setShipmentID(String shipmentID) {
        this.shipmentID = shipmentID;
    }

    public String getContainerID() {
        return containerID;
    }

    public void setContainerID(String containerID) {
        this.containerID = containerID;
    }

    public String getContainerLineID() {
        return containerLineID;
    }

    public void setContainerLineID(String containerLineID) {
        this.containerLineID = containerLineID;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getReceivedQTY() {
        return receivedQTY;
    }

    public void setReceivedQTY(String receivedQTY) {
        this.receivedQTY = receivedQTY;
    }

    public String getShippedQTY() {
        return shippedQTY;
    }

    public void setShippedQTY(String shippedQTY) {
        this.shippedQTY = shippedQTY;
    }

    public String getScannedCNT() {
        return scannedCNT;
    }

    public void setScannedCNT(String scannedCNT) {
        this.scannedCNT = scannedCNT;
    }

    public int getReceivedType() {
        return receivedType;
    }

    /**
     * No range check: any int is stored, and ReceivedType.getType returns null for values outside
     * 0 to 2.
     */
    public void setReceivedType(int receivedType) {
        this.receivedType = receivedType;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }


    // ----- Overrides ----- //

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivingDTO)) return false;

        ReceivingDTO that = (ReceivingDTO) o;

        // The primitive fields are checked first as a cheap early exit before the null-safe string
        // comparisons.
        if (getReceivedType() != that.getReceivedType()) return false;
        if (getItemStatus() != that.getItemStatus()) return false;
        if (getAccountID() != null ? !getAccountID().equals(that.getAccountID()) : that.getAccountID() != null)
            return false;
        if (getShipmentID() != null ? !getShipmentID().equals(that.getShipmentID()) : that.getShipmentID() != null)
            return false;
        if (getContainerID() != null ? !getContainerID().equals(that.getContainerID()) : that.getContainerID() != null)
            return false;
        if (getContainerType() != null ? !getContainerType().equals(that.getContainerType()) : that.getContainerType() != null)
            return false;
        if (getContainerLineID() != null ? !getContainerLineID().equals(that.getContainerLineID()) : that.getContainerLineID() != null)
            return false;
        if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) return false;
        if (getReceivedQTY() != null ? !getReceivedQTY().equals(that.getReceivedQTY()) : that.getReceivedQTY() != null)
            return false;
        if (getShippedQTY() != null ? !getShippedQTY().equals(that.getShippedQTY()) : that.getShippedQTY() != null)
            return false;
        if (getScannedCNT() != null ? !getScannedCNT().equals(that.getScannedCNT()) : that.getScannedCNT() != null)
            return false;
        return getInvoiceNumber() != null ? getInvoiceNumber().equals(that.getInvoiceNumber()) : that.getInvoiceNumber() == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same fields that equals compares, so
        // equal records get equal hashes.
        int result = getAccountID() != null ? getAccountID().hashCode() : 0;
        result = 31 * result + (getShipmentID() != null ? getShipmentID().hashCode() : 0);
        result = 31 * result + (getContainerID() != null ? getContainerID().hashCode() : 0);
        result = 31 * result + (getContainerType() != null ? getContainerType().hashCode() : 0);
        result = 31 * result + (getContainerLineID() != null ? getContainerLineID().hashCode() : 0);
        result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
        result = 31 * result + (getReceivedQTY() != null ? getReceivedQTY().hashCode() : 0);
        result = 31 * result + (getShippedQTY() != null ? getShippedQTY().hashCode() : 0);
        result = 31 * result + (getScannedCNT() != null ? getScannedCNT().hashCode() : 0);
        result = 31 * result + (getInvoiceNumber() != null ? getInvoiceNumber().hashCode() : 0);
        result = 31 * result + getReceivedType();
        result = 31 * result + getItemStatus();
        return result;
    }

    // method to clear data contained in this ReceivingDTO
    // (Note _ID & tradeName of ReceivingViewDTO are not included in this)
    public void clear() {
        accountID = null;
        shipmentID = null;
        containerID = null;
        containerType = null;
        containerLineID = null;
        item = null;
        receivedQTY = null;
        shippedQTY = null;
        scannedCNT = null;
        invoiceNumber = null;
        // Zero restores the value a new instance starts with, which for receivedType is DEFAULT's
        // identifier.
        receivedType = 0;
        itemStatus = 0;
    }
}
