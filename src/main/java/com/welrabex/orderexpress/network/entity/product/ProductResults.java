/*
 * Gson-mapped product lookup reply holding a productsNotFound string and a list of product detail
 * models. Each field is tied to its JSON key by SerializedName and marked with Expose.
 */
package com.welrabex.orderexpress.network.entity.product;

import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResults {

    /**
     * A single string rather than a list; nothing here splits or parses it.
     */
    @SerializedName("productsNotFound")
    @Expose
    private String productsNotFound;
    @SerializedName("productDetailsResponseList")
    @Expose
    private List<ProductDetailModel> productDetailsResponseList;

    public String getProductsNotFound() {
        return productsNotFound;
    }

    public List<ProductDetailModel> getProductDetailsResponseList() {
        return productDetailsResponseList;
    }

    public void setProductsNotFound(String productsNotFound) {
        this.productsNotFound = productsNotFound;
    }

    public void setProductDetailsResponseList(List<ProductDetailModel> productDetailsResponseList) {

        this.productDetailsResponseList = productDetailsResponseList;
    }
}
