package com.welrabex.orderexpress.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.welrabex.orderexpress.fragment.dialog.DefaultSettingsDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Base class for services that modify items in or between carts and inventories.
 */
public abstract class BaseItemService extends IntentService {

    // Constants
    public static final String ITEMS_CHANGED_TOTAL = "itemsChangedTotal";
    public static final String ITEM_ID_ARRAY = "itemIdArray";
    public static final String ITEM_SERVICE_ACTION_KEY = "itemServiceAction";
    public static final String ITEM_SERVICE_BUNDLE = "itemServiceBundle";
    public static final String SERVICE_TYPE = "serviceType";

    public static final String DESTINATION_INVENTORY_ID = "destinationInventoryId";
    public static final String DESTINATION_ORDER_ID_KEY = "destinationOrderId";
    public static final String SOURCE_LOCATION_ID = "sourceLocationId";
    public static final String SOURCE_INVENTORY_ID = "sourceInventoryId";
    public static final String SOURCE_ORDER_ID_KEY = "sourceOrderId";
    public static final String DESTINATION_LOCATION_ID = "destinationLocationId";

    /**
     * This is the sentinel id for a failed insert URI.
     */
    public static final long URI_ERROR = -1;
    public static final String ACTION_COPY_ITEM = "copyItem";
    public static final String ACTION_MOVE_ITEM = "moveItem";
    public static final String DEFAULT_SETTINGS_FRAGMENT_TAG = "defaultSettingsDialog";

    public BaseItemService() {
        super("BaseItemService");
    }

    /**
     * Creates a new BaseItemService
     *
     * @param name
     */
    public BaseItemService(String name) {
        super(name);
    }

    /**
     * The parameter order here differs from the bundle keys, so the destination location comes
     * before the destination inventory.
     */
    public static Bundle packageInventoryItemBundle(String serviceType, String action, long[] productIds, long sourceInventoryId, long sourceLocationId, long destinationLocationId,
                                                    long destinationInventoryID) {

        Bundle inventoryItemBundle = new Bundle();
        inventoryItemBundle.putString(SERVICE_TYPE, serviceType);
        inventoryItemBundle.putString(ITEM_SERVICE_ACTION_KEY, action);
        inventoryItemBundle.putLongArray(ITEM_ID_ARRAY, productIds);
        inventoryItemBundle.putLong(DESTINATION_INVENTORY_ID, destinationInventoryID);
        inventoryItemBundle.putLong(DESTINATION_LOCATION_ID, destinationLocationId);
        inventoryItemBundle.putLong(SOURCE_INVENTORY_ID, sourceInventoryId);
        inventoryItemBundle.putLong(SOURCE_LOCATION_ID, sourceLocationId);
        return inventoryItemBundle;
    }

    public static Bundle packageOrderItemBundle(String serviceType, String action, long[] productIds, long sourceOrderId, long destinationOrderId) {

        Bundle orderItemBundle = new Bundle();
        orderItemBundle.putString(SERVICE_TYPE, serviceType);
        orderItemBundle.putString(ITEM_SERVICE_ACTION_KEY, action);
        orderItemBundle.putLongArray(ITEM_ID_ARRAY, productIds);
        orderItemBundle.putLong(DESTINATION_ORDER_ID_KEY, destinationOrderId);
        orderItemBundle.putLong(SOURCE_ORDER_ID_KEY, sourceOrderId);

        return orderItemBundle;
    }

    /**
     * Converts an array of {@code long}s to an array of {@link String}s.
     *
     * @param ids the {@code long}s to convert
     * @return the resulting {@link String} array
     */
    protected static String[] longArrayToStringArray(final long[] ids) {
        // ids must not be null.
        String[] stringIds = new String[ids.length];

        for (int idsIndex = 0; idsIndex < ids.length; idsIndex++) {
            stringIds[idsIndex] = String.valueOf(ids[idsIndex]);
        }

        return stringIds;
    }

    /**
     * Helper method used to get a selection by order id, inventory id, product id, etc. It enables
     * the selection of multiple carts of multiple products with multiple carts/inventories.
     *
     * @param whereItem this is the column value to simply  return data for fields, may be inventoryid=? or productid=? ... etc
     * @param numIds    the number of editable items
     * @return the database selection
     */
    protected static String getSelection(String whereItem, int numIds) {
        String selection = "";
        // For example, ("id", 3) gives "id = ? OR id = ? OR id = ? ", and 0 or less gives "".
        while (numIds > 0) {
            selection += whereItem + " = ? ";
            if (numIds > 1) {
                selection += "OR ";
            }
            numIds--;
        }
        return selection;
    }

    /**
     * Convert the item id list to a list of longs sorted in descending order.
     *
     * @return the list of reverse sorted ids
     */
    protected List<Long> convertItemIdListAndReverseSort(final long[] itemIdSet) {
        List<Long> itemIdList = null;
        // A null or empty input gives an empty list, never null.
        if (itemIdSet != null && itemIdSet.length != 0) {
            // the order of ids is not necessarily consistent as they could have come in any order
            // it needs to be sorted
            itemIdList = new LinkedList<>();
            for (long id : itemIdSet)
                itemIdList.add(id);

            // the ids are sorted in descending order so the list can be worked on from the bottom up
            Collections.sort(itemIdList);
            Collections.reverse(itemIdList);
        } else {
            itemIdList = new ArrayList<>(0);
        }
        return itemIdList;
    }

    static boolean checkSettingsTouchedForCopyMoveItems(final Context context, SharedPreferencesManager sharedPreference,
                                               final long[] itemIds, final long sourceInventoryId, final long sourceLocationId,
                                               final long destinationInventoryID, final long destinationLocationId, String action, String serviceType){
        // A null preferences argument falls back to the shared instance.
        if (sharedPreference == null)
            sharedPreference = SharedPreferencesManager.sharedInstance();

        // This returns false whenever the duplicate setting is unset, even when no dialog can be
        // shown because the context is not an Activity.
        if (sharedPreference.getDuplicateItemsSettingNotSet()) {

            if (context instanceof Activity) {
                // the user has not set the Duplicate item setting yet so the default settings fragment is opened
                final DialogFragment defaultSettingsFragment = new DefaultSettingsDialogFragment();

                // The request is placed in the dialog arguments so the action can be carried out
                // after the user picks a setting.
                Bundle itemServiceBundle= BaseItemService.packageInventoryItemBundle(
                        serviceType, action, itemIds, sourceInventoryId,
                        sourceLocationId, destinationLocationId, destinationInventoryID);

                Bundle defaultSettingsArgs = new Bundle();
                defaultSettingsArgs.putBundle(BaseItemService.ITEM_SERVICE_BUNDLE, itemServiceBundle);
                defaultSettingsFragment.setArguments(defaultSettingsArgs);
                // This cast assumes that any Activity passed here is an AppCompatActivity; a plain
                // Activity would throw here.
                final FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                defaultSettingsFragment.show(fm, DEFAULT_SETTINGS_FRAGMENT_TAG);
            }

            return false;
        }

        return true;

    }

    static boolean checkSettingsTouchedForCopyMoveItems(final Context context, SharedPreferencesManager sharedPreference,
                                                        final long[] itemIds, final long sourceOrderId,
                                                        final long destinationOrderId, String action, String serviceType){
        if (sharedPreference == null)
            sharedPreference = SharedPreferencesManager.sharedInstance();


        // This works the same as the inventory overload, but it packs order ids instead of
        // inventory and location ids.
        if (sharedPreference.getDuplicateItemsSettingNotSet()) {

            if (context instanceof Activity) {
                // the user has not set the Duplicate item setting yet so the default settings fragment is opened
                final DialogFragment defaultSettingsFragment = new DefaultSettingsDialogFragment();



                Bundle itemServiceBundle= BaseItemService.packageOrderItemBundle(
                        serviceType, action, itemIds,
                        sourceOrderId, destinationOrderId);

                Bundle defaultSettingsArgs = new Bundle();
                defaultSettingsArgs.putBundle(BaseItemService.ITEM_SERVICE_BUNDLE, itemServiceBundle);
                defaultSettingsFragment.setArguments(defaultSettingsArgs);
                final FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                defaultSettingsFragment.show(fm, DEFAULT_SETTINGS_FRAGMENT_TAG);
            }

            return false;
        }

        return true;

    }

}
