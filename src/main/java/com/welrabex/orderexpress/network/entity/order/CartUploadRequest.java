/*
 * One cart for the cart upload: the caller sets the account and purchase order fields and adds
 * lines, and Gson writes the whole object to JSON.
 */
package com.welrabex.orderexpress.network.entity.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One cart of a cart upload:
 * {"accountId", "purchaseOrderNumber", "purchaseOrderMemo", "cartLines": [...]}.
 */
public class CartUploadRequest {
    @Expose
    @SerializedName("accountId")
    protected String accountId;
    @Expose
    @SerializedName("purchaseOrderNumber")
    protected String purchaseOrderNumber;
    @Expose
    @SerializedName("purchaseOrderMemo")
    protected String purchaseOrderMemo;
    /**
     * Starts as an empty list, so lines can be added through getCartLines on a fresh object;
     * setCartLines replaces it with the caller's list, which may be null.
     */
    @Expose
    @SerializedName("cartLines")
    protected List<CartLine> cartLines = new ArrayList<>();

    public CartUploadRequest() {
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public void setPurchaseOrderMemo(String purchaseOrderMemo) {
        this.purchaseOrderMemo = purchaseOrderMemo;
    }

    /**
     * Returns the live list, so lines added through it go into the upload.
     */
    public List<CartLine> getCartLines() {
        return cartLines;
    }

    public void setCartLines(List<CartLine> cartLines) {
        this.cartLines = cartLines;
    }
}
