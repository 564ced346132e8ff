/*
 * A single lazily created instance holds the id, CIN and multiple of one order item: each setter
 * overwrites one value, the getters return it unchanged, and reset puts all three back to their
 * starting values.
 */
package com.welrabex.orderexpress.main;

import com.welrabex.orderexpress.common.ItemManager;

/**
 * Remembers the order item whose details screen is being opened. In memory only.
 */
public class OrderingManager implements ItemManager {

    private static OrderingManager instance;

    /**
     * -1 stands for no item chosen, both at creation and after reset.
     */
    private long currentItemID = -1L;
    private String currentItemCIN;
    /**
     * Starts at 0, the same value reset writes.
     */
    private long currentItemMultiple;

    public static synchronized OrderingManager sharedInstance() {
        // Synchronized, so concurrent first calls still share one instance.
        if (instance == null) {
            instance = new OrderingManager();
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
        currentItemID = -1L;
        currentItemCIN = null;
        currentItemMultiple = 0L;
    }
}
