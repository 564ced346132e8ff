/*
 * Empty base class with only a no-argument constructor; the product result list holders in this
 * package extend it.
 */
package com.welrabex.orderexpress.network.entity.product;

public class IProductResult {


    public IProductResult() {
    }


}
