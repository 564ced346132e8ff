/*
 * Describes a named inventory location linked to an inventory by id. It holds a memo, added and
 * deleted times as strings, cost and count type strings, and an online flag, key and creation
 * date. Every field takes part in equals and hashCode, so two objects match only when all eleven
 * values do. The same eleven fields are written to and read from a Parcel in one fixed order,
 * which is how instances pass between Android components.
 */
package com.welrabex.orderexpress.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryLocationModel implements Parcelable {
    /**
     * A new instance has every long at 0 and every string null until the setters fill it.
     */
    public InventoryLocationModel() {
    }

    /**
     * Protected, so subclasses and classes in this package can reach these fields without the
     * accessors.
     */
    protected long databaseId;
    protected long inventoryId;
    protected String name;
    protected String memo;
    protected String timeDeleted;
    protected String timeAdded;
    protected long onlineFlag;
    protected String costTypeString;
    protected String countTypeString;
    protected long onlineKey;
    protected String onlineCreationDate;

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public long getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(long inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTimeDeleted() {
        return timeDeleted;
    }

    public void setTimeDeleted(String timeDeleted) {
        this.timeDeleted = timeDeleted;
    }

    public String getTimeAdded() {
        return timeAdded;
    }

    public void setTimeAdded(String timeAdded) {
        this.timeAdded = timeAdded;
    }

    public long getOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(long onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public String getCostTypeString() {
        return costTypeString;
    }

    public void setCostTypeString(String costTypeString) {
        this.costTypeString = costTypeString;
    }

    public String getCountTypeString() {
        return countTypeString;
    }

    public void setCountTypeString(String countTypeString) {
        this.countTypeString = countTypeString;
    }

    public long getOnlineKey() {
        return onlineKey;
    }

    public void setOnlineKey(long onlineKey) {
        this.onlineKey = onlineKey;
    }

    public String getOnlineCreationDate() {
        return onlineCreationDate;
    }

    public void setOnlineCreationDate(String onlineCreationDate) {
        this.onlineCreationDate = onlineCreationDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also returns false for null, so no separate null check is needed, and a
        // subclass instance with the same values can compare equal.
        if (!(o instanceof InventoryLocationModel)) return false;

        InventoryLocationModel model = (InventoryLocationModel) o;

        if (getDatabaseId() != model.getDatabaseId()) return false;
        if (getInventoryId() != model.getInventoryId()) return false;
        if (getOnlineFlag() != model.getOnlineFlag()) return false;
        if (getOnlineKey() != model.getOnlineKey()) return false;
        // Each string uses a null-safe check in which two nulls match; the method returns false at
        // the first field that differs.
        if (getName() != null ? !getName().equals(model.getName()) : model.getName() != null) return false;
        if (getMemo() != null ? !getMemo().equals(model.getMemo()) : model.getMemo() != null) return false;
        if (getTimeDeleted() != null ? !getTimeDeleted().equals(model.getTimeDeleted()) : model.getTimeDeleted() != null)
            return false;
        if (getTimeAdded() != null ? !getTimeAdded().equals(model.getTimeAdded()) : model.getTimeAdded() != null)
            return false;
        if (getCostTypeString() != null ? !getCostTypeString().equals(model.getCostTypeString()) : model.getCostTypeString() != null)
            return false;
        if (getCountTypeString() != null ? !getCountTypeString().equals(model.getCountTypeString()) : model.getCountTypeString() != null)
            return false;
        return getOnlineCreationDate() != null ? getOnlineCreationDate().equals(model.getOnlineCreationDate()) : model.getOnlineCreationDate() == null;

    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low halves, the same as
        // Long.hashCode. For example, 4294967296 (1L<<32) XOR 1 gives 0x100000001, and the int
        // cast keeps the low 32 bits, giving 1.
        int result = (int) (getDatabaseId() ^ (getDatabaseId() >>> 32));
        result = 31 * result + (int) (getInventoryId() ^ (getInventoryId() >>> 32));
        // Null strings contribute 0. The 31 multiplier makes the result depend on field order, and
        // this method must cover the same fields as equals.
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getMemo() != null ? getMemo().hashCode() : 0);
        result = 31 * result + (getTimeDeleted() != null ? getTimeDeleted().hashCode() : 0);
        result = 31 * result + (getTimeAdded() != null ? getTimeAdded().hashCode() : 0);
        result = 31 * result + (int) (getOnlineFlag() ^ (getOnlineFlag() >>> 32));
        result = 31 * result + (getCostTypeString() != null ? getCostTypeString().hashCode() : 0);
        result = 31 * result + (getCountTypeString() != null ? getCountTypeString().hashCode() : 0);
        result = 31 * result + (int) (getOnlineKey() ^ (getOnlineKey() >>> 32));
        result = 31 * result + (getOnlineCreationDate() != null ? getOnlineCreationDate().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Longs go out with writeLong and strings with writeString, which also encodes null, so no
     * presence bytes are needed here. The order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.databaseId);
        dest.writeLong(this.inventoryId);
        dest.writeString(this.name);
        dest.writeString(this.memo);
        dest.writeString(this.timeDeleted);
        dest.writeString(this.timeAdded);
        dest.writeLong(this.onlineFlag);
        dest.writeString(this.costTypeString);
        dest.writeString(this.countTypeString);
        dest.writeLong(this.onlineKey);
        dest.writeString(this.onlineCreationDate);
    }

    /**
     * Mirrors writeToParcel read for read; a mismatch in order or type would misalign every later
     * field.
     */
    protected InventoryLocationModel(Parcel in) {
        this.databaseId = in.readLong();
        this.inventoryId = in.readLong();
        this.name = in.readString();
        this.memo = in.readString();
        this.timeDeleted = in.readString();
        this.timeAdded = in.readString();
        this.onlineFlag = in.readLong();
        this.costTypeString = in.readString();
        this.countTypeString = in.readString();
        this.onlineKey = in.readLong();
        this.onlineCreationDate = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling; newArray only allocates an empty
     * typed array.
     */
    public static final Creator<InventoryLocationModel> CREATOR = new Creator<InventoryLocationModel>() {
        @Override
        public InventoryLocationModel createFromParcel(Parcel source) {
            return new InventoryLocationModel(source);
        }

        @Override
        public InventoryLocationModel[] newArray(int size) {
            return new InventoryLocationModel[size];
        }
    };
}
