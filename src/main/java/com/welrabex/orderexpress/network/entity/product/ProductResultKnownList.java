/*
 * Holds a list of product detail models under the shared product result base type, written and
 * read through a plain setter and getter.
 */
package com.welrabex.orderexpress.network.entity.product;

import com.welrabex.orderexpress.realm.model.ProductDetailModel;

import java.util.List;

public class ProductResultKnownList extends IProductResult {

    /**
     * Package-private with no initializer, so the getter returns null until the setter has been
     * called.
     */
    List<ProductDetailModel> listOfProductResultKnown;
    //Getters and Setters

    public List<ProductDetailModel> getListOfProductResultKnown() {
        return listOfProductResultKnown;
    }

    public void setListOfProductResultKnown(List<ProductDetailModel> listOfProductResultKnown) {
        this.listOfProductResultKnown = listOfProductResultKnown;
    }
}
