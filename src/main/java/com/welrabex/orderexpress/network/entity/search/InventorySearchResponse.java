package com.welrabex.orderexpress.network.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrabex.orderexpress.realm.model.InventorySearchModel;

import java.util.List;

/**
 * Product search reply read for inventory: {"itemList": [...]}, items with the
 * InventorySearchModel keys.
 */
public class InventorySearchResponse {
    @Expose
    @SerializedName("itemList")
    protected List<InventorySearchModel> itemList;

    /**
     * Null when the reply has no itemList key; an empty array gives an empty list.
     */
    public List<InventorySearchModel> getItemList() {
        return itemList;
    }
}
