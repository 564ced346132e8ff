/*
 * Holds the current inventory item's id, CIN and multiple in one lazily created, process-wide
 * instance, read and written through the ItemManager setters and getters; reset returns every
 * field to its empty value.
 */
package com.welrabex.orderexpress.main;

import com.welrabex.orderexpress.common.ItemManager;

/**
 * Remembers the inventory item whose details screen is being opened. In memory only.
 */
public class InventoryManager implements ItemManager {

    private static InventoryManager instance;

    /**
     * -1 marks no item, both at the start and after reset.
     */
    private long currentItemID = -1L;
    private String currentItemCIN;
    private long currentItemMultiple;

    /**
     * Synchronized so two threads calling it first at the same time still share one instance.
     */
    public static synchronized InventoryManager sharedInstance() {
        if (instance == null) {
            instance = new InventoryManager();
        }
        return instance;
    }

    @Override
    public void setCurrentItemCIN(String cin) {
        currentItemCIN = cin;
    }

    @Override
    public void setCurrentItemID(long id) {
        currentItemID = id;
    }

    @Override
    public void setCurrentItemMultiple(long multiple) {
        currentItemMultiple = multiple;
    }

    @Override
    public String getCurrentItemCIN() {
        return currentItemCIN;
    }

    @Override
    public long getCurrentItemID() {
        return currentItemID;
    }

    @Override
    public long getCurrentItemMultiple() {
        return currentItemMultiple;
    }

    @Override
    public void reset() {
        // The same values as a fresh instance: -1 id, null CIN, 0 multiple.
        currentItemID = -1L;
        currentItemCIN = null;
        currentItemMultiple = 0L;
    }
}
