package com.welrabex.orderexpress.view;

/**
 * Implemented by the inventory screens whose list adapters report a row swiped fully open for
 * deletion. onlineId is -1 for rows that exist only on the device.
 */
public interface InventoryDeleteListener {
    /**
     * onlineId is -1 for local-only rows, so check it before treating it as an online id.
     */
    void inventoryEntitySwipedForDeletion(long entityId, long onlineId);
}
