package com.welrabex.orderexpress.main;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Inventory item ids selected in the multi-select mode of the inventory items list (a set, so
 * that "select all" can add ids that are already selected), and the copy/move destination.
 */
public class InventorySelectListManager {

    private static InventorySelectListManager instance;

    /**
     * The insertion order is kept and duplicate ids are ignored, so the array below follows the
     * selection order.
     */
    private final Set<Long> itemIds = new LinkedHashSet<>();

    public static synchronized InventorySelectListManager getInstance() {
        if (instance == null) {
            instance = new InventorySelectListManager();
        }
        return instance;
    }

    public void addItemToList(long itemId) {
        itemIds.add(itemId);
    }

    public void removeFromList(long itemId) {
        // Removing an id that is not selected does nothing.
        itemIds.remove(itemId);
    }

    public void clearList() {
        // This clears the selection only. The destination kept in SharedPreferencesManager is left
        // as it is.
        itemIds.clear();
    }

    public int size() {
        return itemIds.size();
    }

    public long[] getListAsPrimitiveLongArray() {
        // The array is a copy. Later changes to the selection do not affect it.
        long[] ids = new long[itemIds.size()];
        int i = 0;
        for (long id : itemIds) {
            ids[i++] = id;
        }
        return ids;
    }

    /**
     * Stored in SharedPreferencesManager, where InventoryItemService reads the copy/move
     * destination.
     */
    public void setDestinationInventoryId(long inventoryId) {
        SharedPreferencesManager.sharedInstance().setDestinationInventoryId(inventoryId);
    }

    public void setDestinationInventoryLocationId(long locationId) {
        SharedPreferencesManager.sharedInstance().setDestinationInventoryLocationId(locationId);
    }
}
