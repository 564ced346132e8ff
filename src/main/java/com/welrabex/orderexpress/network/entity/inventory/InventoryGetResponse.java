/*
 * Gson fills the five server fields of one physical inventory, while databaseId, which Gson skips,
 * ties it to a local row. The object crosses Android components as a Parcelable carrying all six
 * fields. Because equals and hashCode count databaseId too, the same server inventory with and
 * without a local row compares unequal.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One physical inventory of the inventory list reply:
 * {"id": 12, "name": "Main store", "status": "Open", "costType": "Current Cost", "countType": "Full"}.
 */
public class InventoryGetResponse implements Parcelable {
    /**
     * A primitive int, so a reply without id leaves 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    protected int id;
    /**
     * Either key fills the field, so replies using name or inventoryName both parse; the same
     * holds for status below.
     */
    @Expose
    @SerializedName(value = "name", alternate = {"inventoryName"})
    protected String inventoryName;
    @Expose
    @SerializedName(value = "status", alternate = {"inventoryStatus"})
    protected String inventoryStatus;
    @Expose
    @SerializedName("costType")
    protected String costType;
    @Expose
    @SerializedName("countType")
    protected String countType;

    /**
     * Local row id; never sent or read by Gson, so a parsed inventory keeps -1.
     */
    protected transient long databaseId = -1;

    /**
     * Gson uses this no-arg constructor, which runs the -1 initializer of databaseId; without one,
     * Gson could allocate the object without running initializers and leave 0.
     */
    public InventoryGetResponse() {
    }

    /**
     * Reads the six fields in the order writeToParcel writes them, databaseId last; both sides
     * have to change together.
     */
    protected InventoryGetResponse(Parcel in) {
        id = in.readInt();
        inventoryName = in.readString();
        inventoryStatus = in.readString();
        costType = in.readString();
        countType = in.readString();
        databaseId = in.readLong();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public String getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InventoryGetResponse)) return false;
        InventoryGetResponse that = (InventoryGetResponse) o;
        // databaseId takes part, so a parsed object holding -1 and the same inventory after
        // setDatabaseId(5) are not equal.
        return id == that.id && databaseId == that.databaseId
                && (inventoryName != null ? inventoryName.equals(that.inventoryName) : that.inventoryName == null)
                && (inventoryStatus != null ? inventoryStatus.equals(that.inventoryStatus) : that.inventoryStatus == null)
                && (costType != null ? costType.equals(that.costType) : that.costType == null)
                && (countType != null ? countType.equals(that.countType) : that.countType == null);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (inventoryName != null ? inventoryName.hashCode() : 0);
        result = 31 * result + (inventoryStatus != null ? inventoryStatus.hashCode() : 0);
        result = 31 * result + (costType != null ? costType.hashCode() : 0);
        result = 31 * result + (countType != null ? countType.hashCode() : 0);
        // Folds databaseId as the XOR of its high and low halves, like Long.hashCode; for -1 that
        // term is 0.
        result = 31 * result + (int) (databaseId ^ (databaseId >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inventoryName);
        dest.writeString(inventoryStatus);
        dest.writeString(costType);
        dest.writeString(countType);
        dest.writeLong(databaseId);
    }

    /**
     * Android looks this field up by name to rebuild objects from a parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<InventoryGetResponse> CREATOR = new Creator<InventoryGetResponse>() {
        @Override
        public InventoryGetResponse createFromParcel(Parcel in) {
            return new InventoryGetResponse(in);
        }

        @Override
        public InventoryGetResponse[] newArray(int size) {
            return new InventoryGetResponse[size];
        }
    };
}
