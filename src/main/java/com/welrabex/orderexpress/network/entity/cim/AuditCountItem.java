/*
 * Holds one inventory audit count line as Gson fills it from JSON, using the key named in each
 * @SerializedName, and lets Android pass it between components as a Parcelable. The three
 * transient fields carry no @Expose and are transient, so Gson's default handling leaves them out
 * of JSON, yet they still travel in parcels. The parcel constructor and writeToParcel must stay in
 * lockstep, field for field and in the same order. equals and hashCode cover all thirty-four
 * fields, transient ones included. A static factory supplies a comparator that orders items by
 * generic description.
 */
package com.welrabex.orderexpress.network.entity.cim;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Date;

/**
 * Instances are mutable and unvalidated: every setter stores its argument as given, null included,
 * and nothing here keeps related fields consistent with each other.
 */
public class AuditCountItem implements Parcelable {

    @Expose
    @SerializedName("ndc")
    private String ndc;
    @Expose
    @SerializedName("cin")
    private String cin;
    /**
     * Counts and quantities such as this one, onHandQty, shippedQty and countQty are kept as the
     * text received; this class never parses them, so a non-numeric value passes through
     * unchanged.
     */
    @Expose
    @SerializedName("itemCount")
    private String itemCount;
    @Expose
    @SerializedName("countedDate")
    private String countedDate;
    @Expose
    @SerializedName("brandDescription")
    private String brandDescription;
    @Expose
    @SerializedName("genericDescription")
    private String genericDescription;
    @Expose
    @SerializedName("strength")
    private String strength;
    @Expose
    @SerializedName("form")
    private String form;
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("packageQuantity")
    private String packageQuantity;
    /**
     * Primitive fields such as this one, itemType and auditLoadDetailKey keep their default of 0
     * when the JSON omits the key, so a missing value cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("groupKey")
    private int groupKey;
    @Expose
    @SerializedName("vendorName")
    private String vendorName;
    @Expose
    @SerializedName("lastDispensed")
    private String lastDispensed;
    @Expose
    @SerializedName("lastReceived")
    private String lastReceived;
    @Expose
    @SerializedName("stockNumber")
    private String stockNumber;
    @Expose
    @SerializedName("inventoryLocation")
    private String inventoryLocation;
    @Expose
    @SerializedName("onHandQty")
    private String onHandQty;
    @Expose
    @SerializedName("areaName")
    private String areaName;
    @Expose
    @SerializedName("areaId")
    private String areaId;
    @Expose
    @SerializedName("itemType")
    private int itemType;
    @Expose
    @SerializedName("shippedQty")
    private String shippedQty;
    @Expose
    @SerializedName("supplierDescription")
    private String supplierDescription;
    /**
     * Kept alongside currentReplacementCostStr, and expectedInventoryValue alongside its Str twin;
     * nothing in this class derives one form from the other, so each is set and parcelled on its
     * own and the two can disagree.
     */
    @Expose
    @SerializedName("currentReplacementCost")
    private double currentReplacementCost;
    @Expose
    @SerializedName("expectedInventoryValue")
    private double expectedInventoryValue;
    @Expose
    @SerializedName("countQty")
    private String countQty;
    @Expose
    @SerializedName("currentReplacementCostStr")
    private String currentReplacementCostStr;
    @Expose
    @SerializedName("expectedInventoryValueStr")
    private String expectedInventoryValueStr;
    @Expose
    @SerializedName("errorLine")
    private String errorLine;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("auditLoadDetailKey")
    private int auditLoadDetailKey;
    @Expose
    @SerializedName("inAuditFile")
    private boolean inAuditFile;
    /**
     * Transient, so Gson neither reads nor writes it; it still goes through the parcel and takes
     * part in equals and hashCode.
     */
    private transient boolean hasBeenCounted;
    /**
     * Parcelled as epoch milliseconds with -1 standing for null, so a Date at exactly -1 ms would
     * come back as null.
     */
    private transient Date uploadDate;

    /**
     * Because equals compares this field, two items with identical JSON content but different
     * listKey values are not equal.
     */
    private transient long listKey;

    /**
     * Gson can build instances through this constructor, after which any field absent from the
     * JSON stays null, 0 or false.
     */
    public AuditCountItem() {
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPackageQuantity() {
        return packageQuantity;
    }

    public void setPackageQuantity(String packageQuantity) {
        this.packageQuantity = packageQuantity;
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

    public String getLastDispensed() {
        return lastDispensed;
    }

    public void setLastDispensed(String lastDispensed) {
        this.lastDispensed = lastDispensed;
    }

    public String getLastReceived() {
        return lastReceived;
    }

    public void setLastReceived(String lastReceived) {
        this.lastReceived = lastReceived;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getInventoryLocation() {
        return inventoryLocation;
    }

    public void setInventoryLocation(String inventoryLocation) {
        this.inventoryLocation = inventoryLocation;
    }

    public String getOnHandQty() {
        return onHandQty;
    }

    public void setOnHandQty(String onHandQty) {
        this.onHandQty = onHandQty;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getShippedQty() {
        return shippedQty;
    }

    public void setShippedQty(String shippedQty) {
        this.shippedQty = shippedQty;
    }

    public String getSupplierDescription() {
        return supplierDescription;
    }

    public void setSupplierDescription(String supplierDescription) {
        this.supplierDescription = supplierDescription;
    }

    public double getCurrentReplacementCost() {
        return currentReplacementCost;
    }

    public void setCurrentReplacementCost(double currentReplacementCost) {
        this.currentReplacementCost = currentReplacementCost;
    }

    public double getExpectedInventoryValue() {
        return expectedInventoryValue;
    }

    public void setExpectedInventoryValue(double expectedInventoryValue) {
        this.expectedInventoryValue = expectedInventoryValue;
    }

    public String getCountQty() {
        return countQty;
    }

    public void setCountQty(String countQty) {
        this.countQty = countQty;
    }

    public String getCurrentReplacementCostStr() {
        return currentReplacementCostStr;
    }

    public void setCurrentReplacementCostStr(String currentReplacementCostStr) {
        this.currentReplacementCostStr = currentReplacementCostStr;
    }

    public String getExpectedInventoryValueStr() {
        return expectedInventoryValueStr;
    }

    public void setExpectedInventoryValueStr(String expectedInventoryValueStr) {
        this.expectedInventoryValueStr = expectedInventoryValueStr;
    }

    public String getErrorLine() {
        return errorLine;
    }

    public void setErrorLine(String errorLine) {
        this.errorLine = errorLine;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getAuditLoadDetailKey() {
        return auditLoadDetailKey;
    }

    public void setAuditLoadDetailKey(int auditLoadDetailKey) {
        this.auditLoadDetailKey = auditLoadDetailKey;
    }

    public boolean isInAuditFile() {
        return inAuditFile;
    }

    public void setInAuditFile(boolean inAuditFile) {
        this.inAuditFile = inAuditFile;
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

    /**
     * Rebuilds an item by reading values in exactly the order writeToParcel wrote them; a parcel
     * carries no field names, so inserting, removing or reordering a read without the matching
     * write shifts every later value into the wrong field.
     */
    protected AuditCountItem(Parcel in) {
        ndc = in.readString();
        cin = in.readString();
        itemCount = in.readString();
        countedDate = in.readString();
        brandDescription = in.readString();
        genericDescription = in.readString();
        strength = in.readString();
        form = in.readString();
        size = in.readString();
        packageQuantity = in.readString();
        // Int fields must be read with readInt where they were written with writeInt; reading them
        // with another method would misalign every value after them.
        groupKey = in.readInt();
        vendorName = in.readString();
        lastDispensed = in.readString();
        lastReceived = in.readString();
        stockNumber = in.readString();
        inventoryLocation = in.readString();
        onHandQty = in.readString();
        areaName = in.readString();
        areaId = in.readString();
        itemType = in.readInt();
        shippedQty = in.readString();
        supplierDescription = in.readString();
        currentReplacementCost = in.readDouble();
        expectedInventoryValue = in.readDouble();
        countQty = in.readString();
        currentReplacementCostStr = in.readString();
        expectedInventoryValueStr = in.readString();
        errorLine = in.readString();
        errorMessage = in.readString();
        auditLoadDetailKey = in.readInt();
        // Booleans travel as one byte; any non-zero byte reads as true.
        inAuditFile = in.readByte() != 0;
        hasBeenCounted = in.readByte() != 0;
        // -1 is the marker writeToParcel uses for a null uploadDate; any other value, for example
        // 1000, becomes new Date(1000).
        long tmpUploadDate = in.readLong();
        uploadDate = tmpUploadDate != -1 ? new Date(tmpUploadDate) : null;
        // listKey is read last because it is written last.
        listKey = in.readLong();
    }

    /**
     * Writes every field, transient ones included, in the order the Parcel constructor reads them;
     * flags is not consulted. Null strings are allowed because Parcel.writeString records null and
     * readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ndc);
        dest.writeString(cin);
        dest.writeString(itemCount);
        dest.writeString(countedDate);
        dest.writeString(brandDescription);
        dest.writeString(genericDescription);
        dest.writeString(strength);
        dest.writeString(form);
        dest.writeString(size);
        dest.writeString(packageQuantity);
        dest.writeInt(groupKey);
        dest.writeString(vendorName);
        dest.writeString(lastDispensed);
        dest.writeString(lastReceived);
        dest.writeString(stockNumber);
        dest.writeString(inventoryLocation);
        dest.writeString(onHandQty);
        dest.writeString(areaName);
        dest.writeString(areaId);
        dest.writeInt(itemType);
        dest.writeString(shippedQty);
        dest.writeString(supplierDescription);
        dest.writeDouble(currentReplacementCost);
        dest.writeDouble(expectedInventoryValue);
        dest.writeString(countQty);
        dest.writeString(currentReplacementCostStr);
        dest.writeString(expectedInventoryValueStr);
        dest.writeString(errorLine);
        dest.writeString(errorMessage);
        dest.writeInt(auditLoadDetailKey);
        dest.writeByte((byte) (inAuditFile ? 1 : 0));
        dest.writeByte((byte) (hasBeenCounted ? 1 : 0));
        // A null date is written as -1L, a date of 1000 ms as 1000L.
        dest.writeLong(uploadDate != null ? uploadDate.getTime() : -1L);
        dest.writeLong(listKey);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when reading an AuditCountItem from a
     * parcel, including when AuditCountList rebuilds its list with readList.
     */
    public static final Creator<AuditCountItem> CREATOR = new Creator<AuditCountItem>() {
        @Override
        public AuditCountItem createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which callers outside the package and
            // subclasses cannot reach directly.
            return new AuditCountItem(in);
        }

        @Override
        public AuditCountItem[] newArray(int size) {
            // Only allocates the array; every entry is null until filled.
            return new AuditCountItem[size];
        }
    };

    /**
     * Returns true only when all fields match; the primitive comparisons run before the string and
     * date checks, so a mismatch on a key exits early. Using instanceof rather than getClass lets
     * a subclass instance compare equal to a base instance.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(o instanceof AuditCountItem)) return false;

        AuditCountItem item = (AuditCountItem) o;

        if (getGroupKey() != item.getGroupKey()) return false;
        if (getItemType() != item.getItemType()) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the doubleToLongBits hashing in hashCode.
        if (Double.compare(item.getCurrentReplacementCost(), getCurrentReplacementCost()) != 0)
            return false;
        if (Double.compare(item.getExpectedInventoryValue(), getExpectedInventoryValue()) != 0)
            return false;
        if (getAuditLoadDetailKey() != item.getAuditLoadDetailKey()) return false;
        if (isInAuditFile() != item.isInAuditFile()) return false;
        if (isHasBeenCounted() != item.isHasBeenCounted()) return false;
        if (getListKey() != item.getListKey()) return false;
        // Each string check treats two nulls as equal and null against non-null as different.
        if (getNdc() != null ? !getNdc().equals(item.getNdc()) : item.getNdc() != null)
            return false;
        if (getCin() != null ? !getCin().equals(item.getCin()) : item.getCin() != null)
            return false;
        if (getItemCount() != null ? !getItemCount().equals(item.getItemCount()) : item.getItemCount() != null)
            return false;
        if (getCountedDate() != null ? !getCountedDate().equals(item.getCountedDate()) : item.getCountedDate() != null)
            return false;
        if (getBrandDescription() != null ? !getBrandDescription().equals(item.getBrandDescription()) : item.getBrandDescription() != null)
            return false;
        if (getGenericDescription() != null ? !getGenericDescription().equals(item.getGenericDescription()) : item.getGenericDescription() != null)
            return false;
        if (getStrength() != null ? !getStrength().equals(item.getStrength()) : item.getStrength() != null)
            return false;
        if (getForm() != null ? !getForm().equals(item.getForm()) : item.getForm() != null)
            return false;
        if (getSize() != null ? !getSize().equals(item.getSize()) : item.getSize() != null)
            return false;
        if (getPackageQuantity() != null ? !getPackageQuantity().equals(item.getPackageQuantity()) : item.getPackageQuantity() != null)
            return false;
        if (getVendorName() != null ? !getVendorName().equals(item.getVendorName()) : item.getVendorName() != null)
            return false;
        if (getLastDispensed() != null ? !getLastDispensed().equals(item.getLastDispensed()) : item.getLastDispensed() != null)
            return false;
        if (getLastReceived() != null ? !getLastReceived().equals(item.getLastReceived()) : item.getLastReceived() != null)
            return false;
        if (getStockNumber() != null ? !getStockNumber().equals(item.getStockNumber()) : item.getStockNumber() != null)
            return false;
        if (getInventoryLocation() != null ? !getInventoryLocation().equals(item.getInventoryLocation()) : item.getInventoryLocation() != null)
            return false;
        if (getOnHandQty() != null ? !getOnHandQty().equals(item.getOnHandQty()) : item.getOnHandQty() != null)
            return false;
        if (getAreaName() != null ? !getAreaName().equals(item.getAreaName()) : item.getAreaName() != null)
            return false;
        if (getAreaId() != null ? !getAreaId().equals(item.getAreaId()) : item.getAreaId() != null)
            return false;
        if (getShippedQty() != null ? !getShippedQty().equals(item.getShippedQty()) : item.getShippedQty() != null)
            return false;
        if (getSupplierDescription() != null ? !getSupplierDescription().equals(item.getSupplierDescription()) : item.getSupplierDescription() != null)
            return false;
        if (getCountQty() != null ? !getCountQty().equals(item.getCountQty()) : item.getCountQty() != null)
            return false;
        if (getCurrentReplacementCostStr() != null ? !getCurrentReplacementCostStr().equals(item.getCurrentReplacementCostStr()) : item.getCurrentReplacementCostStr() != null)
            return false;
        if (getExpectedInventoryValueStr() != null ? !getExpectedInventoryValueStr().equals(item.getExpectedInventoryValueStr()) : item.getExpectedInventoryValueStr() != null)
            return false;
        if (getErrorLine() != null ? !getErrorLine().equals(item.getErrorLine()) : item.getErrorLine() != null)
            return false;
        if (getErrorMessage() != null ? !getErrorMessage().equals(item.getErrorMessage()) : item.getErrorMessage() != null)
            return false;
        // The last check returns its result directly; Date.equals compares the millisecond values.
        return getUploadDate() != null ? getUploadDate().equals(item.getUploadDate()) : item.getUploadDate() == null;

    }

    /**
     * Folds every field compared in equals into one int by result = 31 * result + fieldHash, with
     * 0 for null; for example, a null ndc gives 0, then a cin of "A" gives 31 * 0 + 65 = 65. Any
     * field added to equals must be added here too, or equal items could hash differently.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = getNdc() != null ? getNdc().hashCode() : 0;
        result = 31 * result + (getCin() != null ? getCin().hashCode() : 0);
        result = 31 * result + (getItemCount() != null ? getItemCount().hashCode() : 0);
        result = 31 * result + (getCountedDate() != null ? getCountedDate().hashCode() : 0);
        result = 31 * result + (getBrandDescription() != null ? getBrandDescription().hashCode() : 0);
        result = 31 * result + (getGenericDescription() != null ? getGenericDescription().hashCode() : 0);
        result = 31 * result + (getStrength() != null ? getStrength().hashCode() : 0);
        result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
        result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
        result = 31 * result + (getPackageQuantity() != null ? getPackageQuantity().hashCode() : 0);
        result = 31 * result + getGroupKey();
        result = 31 * result + (getVendorName() != null ? getVendorName().hashCode() : 0);
        result = 31 * result + (getLastDispensed() != null ? getLastDispensed().hashCode() : 0);
        result = 31 * result + (getLastReceived() != null ? getLastReceived().hashCode() : 0);
        result = 31 * result + (getStockNumber() != null ? getStockNumber().hashCode() : 0);
        result = 31 * result + (getInventoryLocation() != null ? getInventoryLocation().hashCode() : 0);
        result = 31 * result + (getOnHandQty() != null ? getOnHandQty().hashCode() : 0);
        result = 31 * result + (getAreaName() != null ? getAreaName().hashCode() : 0);
        result = 31 * result + (getAreaId() != null ? getAreaId().hashCode() : 0);
        result = 31 * result + getItemType();
        result = 31 * result + (getShippedQty() != null ? getShippedQty().hashCode() : 0);
        result = 31 * result + (getSupplierDescription() != null ? getSupplierDescription().hashCode() : 0);
        // A double is hashed by XOR-ing the high and low halves of its bit pattern; this matches
        // Double.compare, so values that equals treats as equal produce the same hash.
        temp = Double.doubleToLongBits(getCurrentReplacementCost());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getExpectedInventoryValue());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (getCountQty() != null ? getCountQty().hashCode() : 0);
        result = 31 * result + (getCurrentReplacementCostStr() != null ? getCurrentReplacementCostStr().hashCode() : 0);
        result = 31 * result + (getExpectedInventoryValueStr() != null ? getExpectedInventoryValueStr().hashCode() : 0);
        result = 31 * result + (getErrorLine() != null ? getErrorLine().hashCode() : 0);
        result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
        result = 31 * result + getAuditLoadDetailKey();
        result = 31 * result + (isInAuditFile() ? 1 : 0);
        result = 31 * result + (isHasBeenCounted() ? 1 : 0);
        result = 31 * result + (getUploadDate() != null ? getUploadDate().hashCode() : 0);
        // The long listKey is folded the same way, high 32 bits XOR low 32 bits.
        result = 31 * result + (int) (getListKey() ^ (getListKey() >>> 32));
        return result;
    }

    /**
     * Returns a new comparator on each call; it puts null items first, then items whose generic
     * description is null or empty, then the rest ordered by String.compareTo.
     */
    public static Comparator<AuditCountItem> getGenericDescriptionComparator(){
        return new Comparator<AuditCountItem>() {
            @Override
            public int compare(AuditCountItem lhs, AuditCountItem rhs) {
                if(lhs == null){
                    // Two null items compare as equal; a null left item sorts before any non-null
                    // right item.
                    return rhs == null ? 0 : -1;
                }

                // Mirrors the check above, so swapping the arguments flips the sign and the
                // ordering stays symmetric.
                if(rhs == null){
                    return 1;
                }

                String leftVal = lhs.getGenericDescription();
                String rightVal = rhs.getGenericDescription();

                // TextUtils.isEmpty is true for null or "", so a null description and an empty one
                // tie at 0; a whitespace-only description is not empty and goes through compareTo,
                // where " " sorts before "A" since a space is 32 and 'A' is 65.
                if(TextUtils.isEmpty(leftVal)){
                    return TextUtils.isEmpty(rightVal) ? 0 : -1;
                }

                // A non-empty left description against an empty right one returns 1, matching the
                // -1 returned above for the reverse case.
                if(TextUtils.isEmpty(rightVal)){
                    return 1;
                }

                // compareTo compares UTF-16 code units, so the order is case-sensitive: "Zinc"
                // sorts before "aspirin" because 'Z' is 90 and 'a' is 97.
                return leftVal.compareTo(rightVal);
            }
        };
    }

}
