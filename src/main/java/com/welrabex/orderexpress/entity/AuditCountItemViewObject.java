/*
 * Carries one audit count line between JSON, screens and Parcels: ten JSON-mapped fields describe
 * the item and its count, and five transient fields hold local state that Gson skips. The two
 * Parcel methods write and read all fifteen fields in one fixed order, so a new field must go into
 * both at the same position. Equals, hashCode and clear each list every field, so a new field is
 * needed in all three as well.
 */
package com.welrabex.orderexpress.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AuditCountItemViewObject implements Parcelable {

    @SerializedName("ndc")
    @Expose
    private String ndc;
    @SerializedName("cin")
    @Expose
    private String cin;
    @SerializedName("itemCount")
    @Expose
    private String itemCount;
    @SerializedName("countedDate")
    @Expose
    private String countedDate;
    @SerializedName("brandDescription")
    @Expose
    private String brandDescription;
    @SerializedName("genericDescription")
    @Expose
    private String genericDescription;
    /**
     * groupKey is the one JSON-mapped number, while the other nine JSON fields, the count and its
     * date among them, stay Strings.
     */
    @SerializedName("groupKey")
    @Expose
    private int groupKey;
    @SerializedName("vendorName")
    @Expose
    private String vendorName;
    @SerializedName("supplierDescription")
    @Expose
    private String supplierDescription;
    @SerializedName("strength")
    @Expose
    private String strength;

    /**
     * Internal state, excluded from JSON serialization
     */
    private transient boolean hasBeenCounted;
    /**
     * uploadDate stays null until set, and it crosses a Parcel as epoch milliseconds with -1
     * standing for null.
     */
    private transient Date uploadDate;
    private transient long listKey;
    /**
     * _ID and listKey are primitive longs, so an unset value reads as 0, never null.
     */
    private transient long _ID;
    /**
     * No constructor sets incomplete: it starts false and changes only through setIncomplete,
     * clear or the Parcel constructor.
     */
    private transient boolean incomplete;

    /**
     * Leaves every field at its default: null for Strings and uploadDate, 0 for numbers and false
     * for flags.
     */
    public AuditCountItemViewObject() {}

    /**
     * Sets fourteen of the fifteen fields, and incomplete keeps its default of false, so callers
     * that need it true must call setIncomplete afterwards.
     */
    public AuditCountItemViewObject(String ndc, String cin, String itemCount, String countedDate, String brandDescription, String genericDescription,
                                    int groupKey, String vendorName, String supplierDescription, String strength, boolean hasBeenCounted, Date uploadDate,
                                    long listKey, long _ID) {
        this.ndc = ndc;
        this.cin = cin;
        this.itemCount = itemCount;
        this.countedDate = countedDate;
        this.brandDescription = brandDescription;
        this.genericDescription = genericDescription;
        this.groupKey = groupKey;
        this.vendorName = vendorName;
        this.supplierDescription = supplierDescription;
        this.strength = strength;
        this.hasBeenCounted = hasBeenCounted;
        this.uploadDate = uploadDate;
        this.listKey = listKey;
        this._ID = _ID;
    }

    public String getNdc() {
        return ndc;
    }

    public void setNdc(String ndc) {
        this.ndc = ndc;
    }

    public String getCin() {
        return cin;
    }

    public void setCin(String cin) {
        this.cin = cin;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getCountedDate() {
        return countedDate;
    }

    public void setCountedDate(String countedDate) {
        this.countedDate = countedDate;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public String getGenericDescription() {
        return genericDescription;
    }

    public void setGenericDescription(String genericDescription) {
        this.genericDescription = genericDescription;
    }

    public int getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(int groupKey) {
        this.groupKey = groupKey;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getSupplierDescription() {
        return supplierDescription;
    }

    public void setSupplierDescription(String supplierDescription) {
        this.supplierDescription = supplierDescription;
    }

    public boolean isHasBeenCounted() {
        return hasBeenCounted;
    }

    public void setHasBeenCounted(boolean hasBeenCounted) {
        this.hasBeenCounted = hasBeenCounted;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    public long getListKey() {
        return listKey;
    }

    public void setListKey(long listKey) {
        this.listKey = listKey;
    }

    public long get_ID() {
        return _ID;
    }

    public void set_ID(long _ID) {
        this._ID = _ID;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public boolean isIncomplete() {
        return incomplete;
    }

    public void setIncomplete(boolean incomplete) {
        this.incomplete = incomplete;
    }

    /**
     * Compares all fifteen fields. The primitive fields go first as cheap checks, then each object
     * field is checked null-safely so two nulls match. Two objects that differ only in a transient
     * flag such as incomplete are unequal, and the instanceof test lets a subclass instance equal
     * a base one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuditCountItemViewObject)) return false;

        AuditCountItemViewObject that = (AuditCountItemViewObject) o;

        if (getGroupKey() != that.getGroupKey()) return false;
        if (isHasBeenCounted() != that.isHasBeenCounted()) return false;
        if (isIncomplete() != that.isIncomplete()) return false;
        if (getListKey() != that.getListKey()) return false;
        if (get_ID() != that.get_ID()) return false;
        if (getNdc() != null ? !getNdc().equals(that.getNdc()) : that.getNdc() != null) return false;
        if (getCin() != null ? !getCin().equals(that.getCin()) : that.getCin() != null) return false;
        if (getItemCount() != null ? !getItemCount().equals(that.getItemCount()) : that.getItemCount() != null)
            return false;
        if (getCountedDate() != null ? !getCountedDate().equals(that.getCountedDate()) : that.getCountedDate() != null)
            return false;
        if (getBrandDescription() != null ? !getBrandDescription().equals(that.getBrandDescription()) : that.getBrandDescription() != null)
            return false;
        if (getGenericDescription() != null ? !getGenericDescription().equals(that.getGenericDescription()) : that.getGenericDescription() != null)
            return false;
        if (getVendorName() != null ? !getVendorName().equals(that.getVendorName()) : that.getVendorName() != null)
            return false;
        if (getSupplierDescription() != null ? !getSupplierDescription().equals(that.getSupplierDescription()) : that.getSupplierDescription() != null)
            return false;
        if (getStrength() != null ? !getStrength().equals(that.getStrength()) : that.getStrength() != null)
            return false;
        return !(getUploadDate() != null ? !getUploadDate().equals(that.getUploadDate()) : that.getUploadDate() != null);

    }

    /**
     * Resets each field to the value the no-argument constructor leaves, so one instance can be
     * reused. Afterwards it equals a freshly built empty object.
     */
    public void clear() {
        this.ndc = null;
        this.cin = null;
        this.itemCount = null;
        this.countedDate = null;
        this.brandDescription = null;
        this.genericDescription = null;
        this.groupKey = 0;
        this.vendorName = null;
        this.supplierDescription = null;
        this.strength = null;

        this.hasBeenCounted = false;
        this.uploadDate = null;
        this.listKey = 0;
        this._ID = 0;
        this.incomplete = false;
    }

    /**
     * Mixes the same fields that equals compares, so equal objects hash equally. A null adds 0, a
     * flag adds 1 or 0, and each long folds its high half onto its low half: for a listKey of
     * 4294967298 (0x100000002), the high half 1 XOR the value gives 0x100000003, which casts to 3.
     */
    @Override
    public int hashCode() {
        int result = getNdc() != null ? getNdc().hashCode() : 0;
        result = 31 * result + (getCin() != null ? getCin().hashCode() : 0);
        result = 31 * result + (getItemCount() != null ? getItemCount().hashCode() : 0);
        result = 31 * result + (getCountedDate() != null ? getCountedDate().hashCode() : 0);
        result = 31 * result + (getBrandDescription() != null ? getBrandDescription().hashCode() : 0);
        result = 31 * result + (getGenericDescription() != null ? getGenericDescription().hashCode() : 0);
        result = 31 * result + getGroupKey();
        result = 31 * result + (getVendorName() != null ? getVendorName().hashCode() : 0);
        result = 31 * result + (getSupplierDescription() != null ? getSupplierDescription().hashCode() : 0);
        result = 31 * result + (getStrength() != null ? getStrength().hashCode() : 0);
        result = 31 * result + (isHasBeenCounted() ? 1 : 0);
        result = 31 * result + (isIncomplete() ? 1 : 0);
        result = 31 * result + (getUploadDate() != null ? getUploadDate().hashCode() : 0);
        result = 31 * result + (int) (getListKey() ^ (getListKey() >>> 32));
        result = 31 * result + (int) (get_ID() ^ (get_ID() >>> 32));
        return result;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change of order or type in
     * either method shifts every later read. Flags come back from a byte, where any nonzero value
     * means true, and an uploadDate of -1 becomes null.
     */
    protected AuditCountItemViewObject(Parcel in) {
        ndc = in.readString();
        cin = in.readString();
        itemCount = in.readString();
        countedDate = in.readString();
        brandDescription = in.readString();
        genericDescription = in.readString();
        groupKey = in.readInt();
        vendorName = in.readString();
        supplierDescription = in.readString();
        strength = in.readString();
        hasBeenCounted = in.readByte() != 0;
        long tmpUploadDate = in.readLong();
        uploadDate = tmpUploadDate != -1 ? new Date(tmpUploadDate) : null;
        listKey = in.readLong();
        _ID = in.readLong();
        incomplete = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, transient ones included, since transient only keeps them out of Gson.
     * Each boolean goes as one byte and uploadDate as its millisecond time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ndc);
        dest.writeString(cin);
        dest.writeString(itemCount);
        dest.writeString(countedDate);
        dest.writeString(brandDescription);
        dest.writeString(genericDescription);
        dest.writeInt(groupKey);
        dest.writeString(vendorName);
        dest.writeString(supplierDescription);
        dest.writeString(strength);
        dest.writeByte((byte) (hasBeenCounted ? 1 : 0));
        dest.writeLong(uploadDate != null ? uploadDate.getTime() : -1L);
        dest.writeLong(listKey);
        dest.writeLong(_ID);
        dest.writeByte((byte) (incomplete ? 1 : 0));
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild objects from a Parcel and
     * to size arrays of them.
     */
    public static final Parcelable.Creator<AuditCountItemViewObject> CREATOR = new Parcelable.Creator<AuditCountItemViewObject>() {
        @Override
        public AuditCountItemViewObject createFromParcel(Parcel in) {
            return new AuditCountItemViewObject(in);
        }

        @Override
        public AuditCountItemViewObject[] newArray(int size) {
            return new AuditCountItemViewObject[size];
        }
    };

    /**
     * Lists all fifteen fields for logging, with the two flags grouped ahead of uploadDate.
     */
    @Override
    public String toString() {
        return "AuditCountItemViewObject{" +
                "ndc='" + ndc + '\'' +
                ", cin='" + cin + '\'' +
                ", itemCount='" + itemCount + '\'' +
                ", countedDate='" + countedDate + '\'' +
                ", brandDescription='" + brandDescription + '\'' +
                ", genericDescription='" + genericDescription + '\'' +
                ", groupKey=" + groupKey +
                ", vendorName='" + vendorName + '\'' +
                ", supplierDescription='" + supplierDescription + '\'' +
                ", strength='" + strength + '\'' +
                ", hasBeenCounted=" + hasBeenCounted +
                ", incomplete=" + incomplete +
                ", uploadDate=" + uploadDate +
                ", listKey=" + listKey +
                ", _ID=" + _ID +
                '}';
    }
}
