/*
 * Gson target of the product search reply. getItemList returns the parsed items, or null when the
 * reply has no itemList key.
 */
package com.welrabex.orderexpress.network.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import java.util.List;

/**
 * Product search reply: {"itemList": [...]}, items with the ProductSearchModel keys.
 */
public class SearchResponse {
    @Expose
    @SerializedName("itemList")
    protected List<ProductSearchModel> itemList;

    public List<ProductSearchModel> getItemList() {
        return itemList;
    }
}
