package com.welrabex.orderexpress.main;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Order item ids selected in the multi-select mode of the order items list. A set, so that
 * "select all" can add ids that are already selected. In memory only.
 */
public class OrderSelectListManager {

    /**
     * Lazily created, one per process. The selection survives screen changes but not a process
     * restart.
     */
    private static OrderSelectListManager instance;

    /**
     * LinkedHashSet keeps selection order and ignores repeats. Selecting id 7 twice leaves size 1.
     */
    private final Set<Long> itemIds = new LinkedHashSet<>();

    public static synchronized OrderSelectListManager getInstance() {
        if (instance == null) {
            instance = new OrderSelectListManager();
        }
        return instance;
    }

    public void addItemToList(long itemId) {
        itemIds.add(itemId);
    }

    public void removeFromList(long itemId) {
        // Removing an id that isn't selected changes nothing.
        itemIds.remove(itemId);
    }

    public void clearList() {
        itemIds.clear();
    }

    public int size() {
        return itemIds.size();
    }

    public boolean isEmpty() {
        return itemIds.isEmpty();
    }

    /** The selected ids in selection order; an empty array when nothing is selected. */
    public long[] getListAsPrimitiveLongArray() {
        long[] ids = new long[itemIds.size()];
        int i = 0;
        for (Long id : itemIds) {
            // Only primitive longs are ever added, so unboxing never meets null.
            ids[i++] = id;
        }
        return ids;
    }
}
