/*
 * Carries one product's data as seventeen text fields and lets it move between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 * Equality and hashing look only at cin, so in hashed collections a copy rebuilt from a parcel
 * counts as the same product as the model it was written from.
 */
package com.welrabex.orderexpress.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryItemsProductModel implements Parcelable {

    /**
     * Identifier fields; cin alone decides equals and hashCode.
     */
    private String cin;
    private String ndc;
    private String upc;
    private String genericName;
    private String strength;
    private String form;

    /**
     * Costs, prices and flags are held as text exactly as supplied; nothing in this class parses
     * or checks them.
     */
    private String currentCost;
    private String retailPrice;
    private String retailPriceChanged;
    private String contractAlias;
    private String returnable;
    private String uoiCost;

    private String itemDescription;
    /**
     * quantity is text as well, so any arithmetic on it needs a parse by the caller.
     */
    private String quantity;
    private String quantityType;
    private String stockStatusAbbreviation;
    private String stockStatus;

    public String getCin() {
        return cin;
    }

    /**
     * Changing cin changes equals and hashCode, so don't call this while the model is in a HashSet
     * or is a HashMap key, or it can no longer be found there.
     */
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

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getCurrentCost() {
        return currentCost;
    }

    public void setCurrentCost(String currentCost) {
        this.currentCost = currentCost;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getRetailPriceChanged() {
        return retailPriceChanged;
    }

    public void setRetailPriceChanged(String retailPriceChanged) {
        this.retailPriceChanged = retailPriceChanged;
    }

    public String getContractAlias() {
        return contractAlias;
    }

    public void setContractAlias(String contractAlias) {
        this.contractAlias = contractAlias;
    }

    public String getReturnable() {
        return returnable;
    }

    public void setReturnable(String returnable) {
        this.returnable = returnable;
    }

    public String getUoiCost() {
        return uoiCost;
    }

    public void setUoiCost(String uoiCost) {
        this.uoiCost = uoiCost;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantityType() {
        return quantityType;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    public String getStockStatusAbbreviation() {
        return stockStatusAbbreviation;
    }

    public void setStockStatusAbbreviation(String stockStatusAbbreviation) {
        this.stockStatusAbbreviation = stockStatusAbbreviation;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * Stores each argument directly, nulls included; all seventeen parameters are Strings, so
     * swapped arguments still compile, and they must be passed in the declared order.
     */
    public InventoryItemsProductModel(String cin, String ndc, String upc, String genericName, String strength,
                                      String form, String currentCost, String retailPrice, String retailPriceChanged,
                                      String contractAlias, String returnable, String uoiCost, String itemDescription,
                                      String quantity, String quantityType, String stockStatusAbbreviation,
                                      String stockStatus) {
        super();
        this.cin = cin;
        this.ndc = ndc;
        this.upc = upc;
        this.genericName = genericName;
        this.strength = strength;
        this.form = form;
        this.currentCost = currentCost;
        this.retailPrice = retailPrice;
        this.retailPriceChanged = retailPriceChanged;
        this.contractAlias = contractAlias;
        this.returnable = returnable;
        this.uoiCost = uoiCost;
        this.itemDescription = itemDescription;
        this.quantity = quantity;
        this.quantityType = quantityType;
        this.stockStatusAbbreviation = stockStatusAbbreviation;
        this.stockStatus = stockStatus;

    }

    /**
     * Equality is by cin only; a null or non-model argument is not equal, and two null cins are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InventoryItemsProductModel)) return false;
        InventoryItemsProductModel model = (InventoryItemsProductModel) o;
        return getCin() == null ? model.getCin() == null : getCin().equals(model.getCin());
    }

    @Override
    public int hashCode() {
        // A null cin hashes to 0, the same value for every model without a cin.
        return getCin() == null ? 0 : getCin().hashCode();
    }

    /**
     * Returns 0 as the contents bitmask, since no file descriptors are written; hashCode()
     * matches equals by using cin only.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seventeen fields as strings; Parcel.writeString accepts null and readString
     * returns it as null, so unset fields survive the round trip. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cin);
        dest.writeString(ndc);
        dest.writeString(upc);
        dest.writeString(genericName);
        dest.writeString(strength);
        dest.writeString(form);
        dest.writeString(currentCost);
        dest.writeString(retailPrice);
        dest.writeString(retailPriceChanged);
        dest.writeString(contractAlias);
        dest.writeString(returnable);
        dest.writeString(uoiCost);
        dest.writeString(itemDescription);
        dest.writeString(quantity);
        dest.writeString(quantityType);
        dest.writeString(stockStatusAbbreviation);
        dest.writeString(stockStatus);
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding the object from a parcel;
     * createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Creator<InventoryItemsProductModel> CREATOR = new Creator<InventoryItemsProductModel>() {
        @Override
        public InventoryItemsProductModel createFromParcel(Parcel in) {
            return new InventoryItemsProductModel(in);
        }

        // Entries of the new array are null.
        @Override
        public InventoryItemsProductModel[] newArray(int size) {
            // Returns an array of the size asked for.
            return new InventoryItemsProductModel[size];
        }
    };

    /**
     * Reads the fields back in exactly the writeToParcel order; one read out of place shifts every
     * later value into the wrong member, with no error, since all are strings.
     */
    public InventoryItemsProductModel(Parcel parcel) {

        cin = parcel.readString();
        ndc = parcel.readString();
        upc = parcel.readString();
        genericName = parcel.readString();
        strength = parcel.readString();
        form = parcel.readString();
        currentCost = parcel.readString();
        retailPrice = parcel.readString();
        retailPriceChanged = parcel.readString();
        contractAlias = parcel.readString();
        returnable = parcel.readString();
        uoiCost = parcel.readString();
        itemDescription = parcel.readString();
        quantity = parcel.readString();
        quantityType = parcel.readString();
        stockStatusAbbreviation = parcel.readString();
        stockStatus = parcel.readString();

    }
}
