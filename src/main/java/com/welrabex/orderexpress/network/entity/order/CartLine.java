package com.welrabex.orderexpress.network.entity.order;

/**
 * One line of a cart upload. A line names its product by exactly one of cin, ndc or upc.
 * Serialized by CartLineAdapter, which leaves out empty identifiers.
 */
public class CartLine {
    /**
     * These fields have no Gson annotations; CartLineAdapter alone decides the JSON.
     */
    protected Long cin;
    protected String ndc;
    protected String upc;
    /**
     * Boxed, so it may be null when never set.
     */
    protected Long quantity;

    public CartLine() {
    }

    public Long getCin() {
        return cin;
    }

    public void setCin(Long cin) {
        this.cin = cin;
    }

    public String getNdc() {
        return ndc;
    }

    public void setNdc(String ndc) {
        this.ndc = ndc;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }
}
