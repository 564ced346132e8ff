/*
 * Represents a product as public code and description strings plus ship and customer counts, with
 * a bit set holding one flag for NDC and one for UPC. compareTo orders products by ship quantity,
 * then by distinct customer count, both descending. The parcel constructor and writeToParcel move
 * the same fourteen fields in the same order so instances can be passed between Android
 * components. toJsonString renders the instance fields through Gson.
 */
package com.welrabex.orderexpress.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

public class Product implements Parcelable, Comparable<Product> {

    public String cin;
    public String tradeName;
    public String ndc;
    public String upc;
    public String genericName;
    public String marketDescription;
    public String size;
    public String form;
    public String strength;
    public String manufacturer;
    public int accunetSize;
    public long distinctCustomerCount;
    public long shipQuantity;
    /**
     * Bit set combining MULTIPLES_NDC and MULTIPLES_UPC; it starts at 0 with no flag set and is
     * changed through the setters below or by direct assignment.
     */
    public long multiples = NOT_MULTIPLE;

    public final static long NOT_MULTIPLE = 0;
    public final static long MULTIPLES_NDC = 1;
    /**
     * Each flag uses its own bit (1 and 2), so both can be set at once, giving 3.
     */
    public final static long MULTIPLES_UPC = 1 << 1;

    public Product() {

    }

    /**
     * A negative result sorts this product earlier, so one shipping 50 precedes one shipping 20;
     * on equal ship quantity the customer count decides the same way. Only these two counts are
     * compared, so products with different codes but equal counts compare as 0.
     */
    @Override
    public int compareTo(@NonNull Product o) {
        // main sort, highest ship quantity first
        if (this.shipQuantity > o.shipQuantity) {
            return -1;
        } else if (o.shipQuantity > this.shipQuantity) {
            return 1;
        }

        // secondary sort index

        if (this.distinctCustomerCount > o.distinctCustomerCount) {
            return -1;
        } else if (o.distinctCustomerCount > this.distinctCustomerCount) {
            return 1;
        }
        return 0;
    }

    /**
     * OR sets the NDC bit and AND with its complement clears it, leaving the UPC bit untouched:
     * from 0, setting NDC gives 1, then setMultipleUPC(true) gives 3, then setMultipleNDC(false)
     * gives 2.
     */
    public void setMultipleNDC(boolean flag) {
        if (flag) {
            multiples |= MULTIPLES_NDC;
        } else {
            multiples &= ~MULTIPLES_NDC;
        }
    }

    public void setMultipleUPC(boolean flag) {
        if (flag) {
            multiples |= MULTIPLES_UPC;
        } else {
            multiples &= ~MULTIPLES_UPC;
        }
    }

    /**
     * True only when every bit of flagToFind is present in flags, e.g. hasFlag(3, 2) is true but
     * hasFlag(2, 3) is false; a flagToFind of 0 always yields true.
     */
    public static boolean hasFlag(long flags, long flagToFind)
    {
        return (flags & flagToFind) == flagToFind;
    }

    public boolean isMultipleNDC() {
        return hasFlag(multiples, MULTIPLES_NDC);
    }

    public boolean isMultipleUPC() {
        return hasFlag(multiples, MULTIPLES_UPC);
    }

    /**
     * Uses the one given code for cin, ndc and upc alike; all other strings stay null and the
     * counts stay 0.
     */
    public Product(String upc) {
        cin = upc;
        ndc = upc;
        this.upc = upc;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either sequence
     * without the other shifts every later value.
     */
    protected Product(Parcel in) {
        cin = in.readString();
        tradeName = in.readString();
        ndc = in.readString();
        upc = in.readString();
        genericName = in.readString();
        marketDescription = in.readString();
        size = in.readString();
        form = in.readString();
        strength = in.readString();
        manufacturer = in.readString();
        accunetSize = in.readInt();
        distinctCustomerCount = in.readLong();
        shipQuantity = in.readLong();
        multiples = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cin);
        dest.writeString(tradeName);
        dest.writeString(ndc);
        dest.writeString(upc);
        dest.writeString(genericName);
        dest.writeString(marketDescription);
        dest.writeString(size);
        dest.writeString(form);
        dest.writeString(strength);
        dest.writeString(manufacturer);
        dest.writeInt(accunetSize);
        dest.writeLong(distinctCustomerCount);
        dest.writeLong(shipQuantity);
        dest.writeLong(multiples);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a parcel; it delegates to the
     * protected parcel constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Compares every instance field, with a null string equal only to null, matching the fields
     * hashed in hashCode so equal products hash alike.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof Product)) return false;

        Product product = (Product) o;

        if (accunetSize != product.accunetSize) return false;
        if (distinctCustomerCount != product.distinctCustomerCount) return false;
        if (shipQuantity != product.shipQuantity) return false;
        if (multiples != product.multiples) return false;
        if (cin != null ? !cin.equals(product.cin) : product.cin != null) return false;
        if (tradeName != null ? !tradeName.equals(product.tradeName) : product.tradeName != null)
            return false;
        if (ndc != null ? !ndc.equals(product.ndc) : product.ndc != null) return false;
        if (upc != null ? !upc.equals(product.upc) : product.upc != null) return false;
        if (genericName != null ? !genericName.equals(product.genericName) : product.genericName != null)
            return false;
        if (marketDescription != null ? !marketDescription.equals(product.marketDescription) : product.marketDescription != null)
            return false;
        if (size != null ? !size.equals(product.size) : product.size != null) return false;
        if (form != null ? !form.equals(product.form) : product.form != null) return false;
        if (strength != null ? !strength.equals(product.strength) : product.strength != null)
            return false;
        return manufacturer != null ? manufacturer.equals(product.manufacturer) : product.manufacturer == null;

    }

    @Override
    public int hashCode() {
        int result = cin != null ? cin.hashCode() : 0;
        result = 31 * result + (tradeName != null ? tradeName.hashCode() : 0);
        result = 31 * result + (ndc != null ? ndc.hashCode() : 0);
        result = 31 * result + (upc != null ? upc.hashCode() : 0);
        result = 31 * result + (genericName != null ? genericName.hashCode() : 0);
        result = 31 * result + (marketDescription != null ? marketDescription.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (form != null ? form.hashCode() : 0);
        result = 31 * result + (strength != null ? strength.hashCode() : 0);
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        result = 31 * result + accunetSize;
        // Long fields are folded to an int by XORing their upper and lower 32 bits.
        result = 31 * result + (int) (distinctCustomerCount ^ (distinctCustomerCount >>> 32));
        result = 31 * result + (int) (shipQuantity ^ (shipQuantity >>> 32));
        result = 31 * result + (int) (multiples ^ (multiples >>> 32));

        return result;
    }

    /**
     * A new Gson instance serializes the instance fields; static members such as the flag
     * constants and CREATOR are skipped by Gson's default rules.
     */
    public String toJsonString() {
        Gson gson = new Gson();

        return gson.toJson(this, Product.class);
    }
}
