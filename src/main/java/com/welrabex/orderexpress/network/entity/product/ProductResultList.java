/*
 * Wraps a list of ProductResults under the product result base type; each entry pairs not-found
 * text with product details.
 */
package com.welrabex.orderexpress.network.entity.product;

import java.util.List;

public class ProductResultList extends IProductResult {


    /**
     * Stays null until set.
     */
    List<ProductResults> listOfProductResult;

    public void setListOfProductResult(List<ProductResults> listOfProductResult) {
        this.listOfProductResult = listOfProductResult;
    }

    public List<ProductResults> getListOfProductResult() {
        return listOfProductResult;
    }
}
