/*
 * Gson fills a not-found string and a detail list for inventory products, read and replaced
 * through plain accessors that keep the caller's references.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;

import java.util.List;

/**
 * Product detail reply for inventory items when some CINs were not found, like ProductResults:
 * {"productsNotFound": "A, B", "productDetailsResponseList": [...]}.
 */
public class InventoryResults {

    /**
     * One comma-separated string, not a list, so "A, B" has to be split by whoever reads it.
     */
    @SerializedName("productsNotFound")
    @Expose
    private String productsNotFound;
    @SerializedName("productDetailsResponseList")
    @Expose
    private List<InventoryProductDetailModel> productDetailsResponseList;

    public String getProductsNotFound() {
        return productsNotFound;
    }

    public void setProductsNotFound(String productsNotFound) {
        this.productsNotFound = productsNotFound;
    }

    /**
     * Returns the list itself, or null when the reply had no such key.
     */
    public List<InventoryProductDetailModel> getProductDetailsResponseList() {
        return productDetailsResponseList;
    }

    public void setProductDetailsResponseList(List<InventoryProductDetailModel> productDetailsResponseList) {
        this.productDetailsResponseList = productDetailsResponseList;
    }
}
