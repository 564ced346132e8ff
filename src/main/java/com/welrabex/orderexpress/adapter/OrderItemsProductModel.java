/*
 * Holds the identifiers of one ordered product, the keys of its order and order item, and an
 * account, and carries them between Android components as a Parcelable. Equality and hashing
 * depend only on cin, so two models that differ in every other field still match in sets and maps.
 * writeToParcel and the Parcel constructor must keep the same field order so each value comes back
 * into its own field.
 */
package com.welrabex.orderexpress.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemsProductModel implements Parcelable {

    private String cin;
    private String ndc;
    private String upc;
    private long orderIdKey;
    private long orderItemIdKey;
    private String account;

    /**
     * Callable only from this package or subclasses; other code gets instances from a Parcel.
     */
    protected OrderItemsProductModel(String cin, String ndc, String upc, long orderIdKey,
                                  long orderItemIdKey, String account) {
        this.cin = cin;
        this.ndc = ndc;
        this.upc = upc;
        this.orderIdKey = orderIdKey;
        this.orderItemIdKey = orderItemIdKey;
        this.account = account;
    }

    public String getCin() {
        return cin;
    }

    public void setCin(String cin) {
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

    public long getOrderIdKey() {
        return orderIdKey;
    }

    public void setOrderIdKey(long orderIdKey) {
        this.orderIdKey = orderIdKey;
    }

    public long getOrderItemIdKey() {
        return orderItemIdKey;
    }

    public void setOrderItemIdKey(long orderItemIdKey) {
        this.orderItemIdKey = orderItemIdKey;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Two models are equal when their cin values match; a null or non-model argument is not
     * equal, and two null cins are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderItemsProductModel)) return false;
        String myCin = getCin();
        String cin = ((OrderItemsProductModel) o).getCin();

        return myCin == null ? cin == null : myCin.equals(cin);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null cin hashes to 0, otherwise the cin string's hash, so
        // equal models share a hash.
        return getCin() == null ? 0 : getCin().hashCode();
    }

    /*****************************************************************************************
     *                   Parcelable Stuff
     *****************************************************************************************/

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is cin, ndc, upc, the two keys, then account; the Parcel constructor reads
        // in this same order.
        dest.writeString(cin);
        dest.writeString(ndc);
        dest.writeString(upc);
        dest.writeLong(orderIdKey);
        dest.writeLong(orderItemIdKey);
        dest.writeString(account);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild models from a Parcel.
     */
    public static final Parcelable.Creator<OrderItemsProductModel> CREATOR
            = new Parcelable.Creator<OrderItemsProductModel>() {
        @Override
        public OrderItemsProductModel createFromParcel(Parcel parcel) {
            return new OrderItemsProductModel(parcel);
        }

        @Override
        public OrderItemsProductModel[] newArray(int i) {
            // Returns an array of the given size with every slot null.
            return new OrderItemsProductModel[i];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any change to one order
     * without the other puts values into the wrong fields.
     */
    public OrderItemsProductModel(Parcel source) {
        this.cin = source.readString();
        this.ndc = source.readString();
        this.upc = source.readString();
        this.orderIdKey = source.readLong();
        this.orderItemIdKey = source.readLong();
        this.account = source.readString();
    }
}
