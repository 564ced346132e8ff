/*
 * A single lazily created instance holds one string per drill-down level, and each setter
 * overwrites only its own level, so callers must clear deeper levels when a higher one changes.
 * ReceivingDataManager reads these values to pick the display mode and the query arguments. For
 * example, with shipment id set and container id null, getDisplayModeFromReceivingManager returns
 * 1 + 2 = 3, a shipment's container list.
 */
package com.welrabex.orderexpress.main;

/**
 * Where the user is in the receiving drill-down: account, shipment or invoice, container,
 * container line and item. A null value means that level is not selected. In memory only.
 */
public class ReceivingManager {

    private static ReceivingManager instance;

    /**
     * First selection argument of every container and item query in ReceivingDataManager.
     */
    private String currentAccountID;
    private String currentShipmentID;
    /**
     * Read in place of currentShipmentID when the screens are in invoice mode.
     */
    private String currentItemInvoiceNumber;
    /**
     * Any non-null value sends the display to item level, mode 4 or 5, whatever the shipment or
     * invoice value.
     */
    private String currentContainerID;
    private String currentContainerType;
    private String currentContainerLineID;
    private String currentItemID;

    public static synchronized ReceivingManager sharedInstance() {
        // Synchronized, so concurrent first calls still share one instance.
        if (instance == null) {
            instance = new ReceivingManager();
        }
        return instance;
    }

    public String getCurrentAccountID() {
        return currentAccountID;
    }

    public void setCurrentAccountID(String accountID) {
        currentAccountID = accountID;
    }

    public String getCurrentShipmentID() {
        return currentShipmentID;
    }

    public void setCurrentShipmentID(String shipmentID) {
        currentShipmentID = shipmentID;
    }

    public String getCurrentItemInvoiceNumber() {
        return currentItemInvoiceNumber;
    }

    public void setCurrentItemInvoiceNumber(String invoiceNumber) {
        currentItemInvoiceNumber = invoiceNumber;
    }

    public String getCurrentContainerID() {
        return currentContainerID;
    }

    public void setCurrentContainerID(String containerID) {
        currentContainerID = containerID;
    }

    public String getCurrentContainerType() {
        return currentContainerType;
    }

    public void setCurrentContainerType(String containerType) {
        currentContainerType = containerType;
    }

    public String getCurrentContainerLineID() {
        return currentContainerLineID;
    }

    public void setCurrentContainerLineID(String containerLineID) {
        currentContainerLineID = containerLineID;
    }

    /** The item (CIN) of the current container line. */
    public String getCurrentItemID() {
        return currentItemID;
    }

    public void setCurrentItemID(String itemID) {
        currentItemID = itemID;
    }
}
