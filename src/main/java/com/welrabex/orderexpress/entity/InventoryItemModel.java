/*
 * Holds one inventory line item on top of the shared fields from AbstractItemModel. It adds a
 * nullable quantity, a size count, a quantity type, cost and price strings, and descriptive text.
 * Equality and hashing combine the superclass's result with quantity, accunetSize and quantityType
 * only, so two items with different costs or names can still be equal. writeToParcel and the
 * Parcel constructor must stay in step field for field, because Android reads values back purely
 * by position.
 */
package com.welrabex.orderexpress.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryItemModel extends AbstractItemModel implements Parcelable {

    /**
     * Boxed so that "no quantity" can be stored as null; the parcel code writes a presence byte
     * ahead of it for that reason.
     */
    public Double quantity;
    public Long accunetSize;
    public String quantityType;
    /**
     * Costs and prices are kept as strings, so this class does no parsing or rounding of them.
     */
    public String netCost,retailPrice;
    public String currentCost,uoiCost,amuCost;

    public void setNetCost(String netCost) {
        this.netCost = netCost;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setCurrentCost(String currentCost) {
        this.currentCost = currentCost;
    }

    public void setUoiCost(String uoiCost) {
        this.uoiCost = uoiCost;
    }

    public void setAmuCost(String amuCost) {
        this.amuCost = amuCost;
    }

    public String getNetCost() {
        return netCost;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getCurrentCost() {
        return currentCost;
    }

    public String getUoiCost() {
        return uoiCost;
    }

    public String getAmuCost() {
        return amuCost;
    }

    /**
     * These descriptive fields take no part in equals, hashCode or the parcel format below.
     */
    public String genericName;
    public String size;
    public String strength;

    public void setGenericName(String genericName){this.genericName = genericName;}
    public String getGenericName(){return genericName;}

    public void setSize(String size){this.size = size;}
    public void setStrength(String strength){this.strength = strength;}

    public String getSize(){return size;}
    public String getStrength(){return strength;}
    
    public String description,form;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getDescription() {
        return description;
    }

    public String getForm() {
        return form;
    }


    public InventoryItemModel() {
        super();
    }

    /**
     * Starts from the superclass hash and folds in the same three fields that equals compares,
     * multiplying by 31 at each step and using 0 for a null, so equal items get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (accunetSize != null ? accunetSize.hashCode() : 0);
        result = 31 * result + (quantityType != null ? quantityType.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            result = super.equals((AbstractItemModel) o);

            InventoryItemModel that = (InventoryItemModel) o;

            // The non-short-circuit & evaluates every comparison even after a mismatch, giving the
            // same result as &&. Double.equals treats NaN as equal to NaN, but 0.0 and -0.0 as
            // different.
            result &= (this.quantity != null ? this.quantity.equals(that.quantity) : that.quantity == null)
                    & (this.accunetSize != null ? this.accunetSize.equals(that.accunetSize) : that.accunetSize == null);
            result &= this.quantityType != null ? this.quantityType.equals(that.quantityType) : that.quantityType == null;
        }

        return result;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getQuantityType() {
        return quantityType;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    public Long getAccunetSize() {
        return accunetSize;
    }

    public void setAccunetSize(Long accunetSize) {
        this.accunetSize = accunetSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable boxed field is written as a flag byte: 0 for null, or 1 followed by the value.
     * For example, a quantity of 2.5 becomes byte 1 then double 2.5, while a null quantity is the
     * single byte 0. Strings go through writeString, which carries null by itself. A field added
     * here must be read back at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this._ID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this._ID);
        }
        if (this.identifier == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.identifier);
        }
        dest.writeString(this.cin);
        dest.writeString(this.ndc);
        dest.writeString(this.upc);
        if (this.multiples == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.multiples);
        }
        dest.writeString(this.timeAdded);
        dest.writeString(this.tradeName);
        if (this.quantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(this.quantity);
        }
        if (this.accunetSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.accunetSize);
        }
        dest.writeString(this.quantityType);
        dest.writeString(this.netCost);
        dest.writeString(this.retailPrice);
        dest.writeString(this.currentCost);
        dest.writeString(this.uoiCost);
        dest.writeString(this.amuCost);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and each flag byte decides
     * whether the next value is read or the field is set to null. Reordering either side shifts
     * every later read.
     */
    protected InventoryItemModel(Parcel in) {
        if (in.readByte() == 0) {
            this._ID = null;
        } else {
            this._ID = in.readLong();
        }
        if (in.readByte() == 0) {
            this.identifier = null;
        } else {
            this.identifier = in.readLong();
        }
        this.cin = in.readString();
        this.ndc = in.readString();
        this.upc = in.readString();
        if (in.readByte() == 0) {
            this.multiples = null;
        } else {
            this.multiples = in.readLong();
        }
        this.timeAdded = in.readString();
        this.tradeName = in.readString();
        if (in.readByte() == 0) {
            this.quantity = null;
        } else {
            this.quantity = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.accunetSize = null;
        } else {
            this.accunetSize = in.readLong();
        }
        this.quantityType = in.readString();
        this.netCost = in.readString();
        this.retailPrice = in.readString();
        this.currentCost = in.readString();
        this.uoiCost = in.readString();
        this.amuCost = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * supplies a typed array of the requested size.
     */
    public static final Creator<InventoryItemModel> CREATOR = new Creator<InventoryItemModel>() {
        @Override
        public InventoryItemModel createFromParcel(Parcel source) {
            return new InventoryItemModel(source);
        }

        @Override
        public InventoryItemModel[] newArray(int size) {
            return new InventoryItemModel[size];
        }
    };
}
