/*
 * Holds one inventory location in two forms: as JSON, through the ten fields mapped by
 * @SerializedName, and as an Android Parcel. databaseId is transient, so Gson leaves it out of the
 * JSON, but it is still written to and read from the Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, with a one-byte presence flag before each
 * nullable Integer. The factory methods build a placeholder "Create New" entry, and isNewLocation
 * recognises it by the -1 values in id and databaseId.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class InvLocationClient implements Parcelable {
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("costType")
    private String costType;
    @Expose
    @SerializedName("costTypeKey")
    private KeyValueClient costTypeKey;
    @Expose
    @SerializedName("countType")
    private String countType;
    @Expose
    @SerializedName("countTypeKey")
    private KeyValueClient countTypeKey;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("inventoryID")
    private Integer inventoryID;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("statusMsg")
    private String statusMsg;

    /**
     * A local identifier held apart from the server id. Being transient keeps it out of Gson
     * output, including toString. It starts at -1, the value isNewLocation tests for.
     */
    private transient long databaseId = -1;

    public InvLocationClient() {
    }

    /**
     * Rebuilds an instance from a Parcel. Each read must match the type and position of the
     * matching write in writeToParcel; one read out of place shifts every later field onto the
     * wrong bytes.
     */
    protected InvLocationClient(Parcel in) {
        comments = in.readString();
        costType = in.readString();
        costTypeKey = (KeyValueClient) in.readValue(KeyValueClient.class.getClassLoader());
        countType = in.readString();
        countTypeKey = (KeyValueClient) in.readValue(KeyValueClient.class.getClassLoader());
        // A zero flag byte means the Integer was null and no int follows. Any other byte means the
        // next int is the value.
        id = in.readByte() == 0x00 ? null : in.readInt();
        inventoryID = in.readByte() == 0x00 ? null : in.readInt();
        name = in.readString();
        status = in.readString();
        statusMsg = in.readString();
        // databaseId travels in the Parcel even though Gson skips it, so it survives being passed
        // between Android components.
        databaseId = in.readLong();
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public KeyValueClient getCostTypeKey() {
        return costTypeKey;
    }

    public void setCostTypeKey(KeyValueClient costTypeKey) {
        this.costTypeKey = costTypeKey;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public KeyValueClient getCountTypeKey() {
        return countTypeKey;
    }

    public void setCountTypeKey(KeyValueClient countTypeKey) {
        this.countTypeKey = countTypeKey;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInventoryID() {
        return inventoryID;
    }

    public void setInventoryID(Integer inventoryID) {
        this.inventoryID = inventoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Returns the Gson JSON of this object, re-indented by four spaces through JSONObject. If that
     * JSON cannot be parsed, the empty string is returned. databaseId never appears because it is
     * transient.
     */
    @Override
    public String toString() {
        String result = "";
        try {
            JSONObject obj = new JSONObject(new Gson().toJson(this));
            result = obj.toString(4);
        } catch (JSONException e) {
        }

        return result != null ? result : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comments);
        dest.writeString(costType);
        // writeValue puts a type marker ahead of the value, and readValue in the constructor uses
        // that marker with the given class loader to rebuild the object. A null key is written as
        // a null marker and read back as null.
        dest.writeValue(costTypeKey);
        dest.writeString(countType);
        dest.writeValue(countTypeKey);
        // writeInt cannot take null, so each nullable Integer is written as a flag byte: 0 alone
        // for null, or 1 followed by the int.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (inventoryID == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(inventoryID);
        }
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(statusMsg);
        // Written last, so the constructor must also read it last.
        dest.writeLong(databaseId);
    }

    /**
     * Android uses this to unparcel instances. Single objects are built through the Parcel
     * constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<InvLocationClient> CREATOR = new Creator<InvLocationClient>() {
        @Override
        public InvLocationClient createFromParcel(Parcel in) {
            return new InvLocationClient(in);
        }

        @Override
        public InvLocationClient[] newArray(int size) {
            return new InvLocationClient[size];
        }
    };

    /**
     * Builds the placeholder "Create New" entry for a given inventory. id and databaseId are both
     * -1, so isNewLocation returns true, and comments is empty rather than null. The long argument
     * is narrowed by an int cast, so values above Integer.MAX_VALUE wrap: for example, 4294967297
     * becomes 1.
     */
    public static InvLocationClient createNewInventoryLocation(long inventoryId) {
        InvLocationClient result = new InvLocationClient();
        result.setId(-1);
        result.setDatabaseId(-1);
        result.setName("Create New");
        result.setInventoryID((int)inventoryId);
        result.setComments("");
        return result;
    }

    /**
     * Builds the same placeholder as the long overload, taking the inventory id as an int with no
     * narrowing.
     */
    public static InvLocationClient createNewInventoryLocation(int inventoryId) {
        InvLocationClient result = new InvLocationClient();
        result.setId(-1);
        result.setDatabaseId(-1);
        result.setName("Create New");
        result.setInventoryID(inventoryId);
        result.setComments("");
        return result;
    }

    /**
     * True only when both id and databaseId are -1, as the factory methods set them. getId() is
     * unboxed for the comparison, so a null id throws NullPointerException.
     */
    public boolean isNewLocation() {
        return (getId() == -1) && (getDatabaseId() == -1);
    }

    /**
     * Compares databaseId first, then every other field null-safely. Two objects with the same
     * server data but different databaseId values are therefore unequal. The key fields rely on
     * KeyValueClient's own equals.
     */
    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvLocationClient)) return false;

        InvLocationClient that = (InvLocationClient) o;

        if (getDatabaseId() != that.getDatabaseId()) return false;
        if (getComments() != null ? !getComments().equals(that.getComments()) : that.getComments() != null)
            return false;
        if (getCostType() != null ? !getCostType().equals(that.getCostType()) : that.getCostType() != null)
            return false;
        if (getCostTypeKey() != null ? !getCostTypeKey().equals(that.getCostTypeKey()) : that.getCostTypeKey() != null)
            return false;
        if (getCountType() != null ? !getCountType().equals(that.getCountType()) : that.getCountType() != null)
            return false;
        if (getCountTypeKey() != null ? !getCountTypeKey().equals(that.getCountTypeKey()) : that.getCountTypeKey() != null)
            return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getInventoryID() != null ? !getInventoryID().equals(that.getInventoryID()) : that.getInventoryID() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null)
            return false;
        if (getStatusMsg() != null ? !getStatusMsg().equals(that.getStatusMsg()) : that.getStatusMsg() != null)
            return false;

        return true;
    }

    /**
     * Combines the same eleven fields as equals with the usual 31 multiplier, so equal objects
     * give equal hashes.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public int hashCode() {
        int result = (getComments() != null ? getComments().hashCode() : 0);
        result = 31 * result + (getCostType() != null ? getCostType().hashCode() : 0);
        result = 31 * result + (getCostTypeKey() != null ? getCostTypeKey().hashCode() : 0);
        result = 31 * result + (getCountType() != null ? getCountType().hashCode() : 0);
        result = 31 * result + (getCountTypeKey() != null ? getCountTypeKey().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getInventoryID() != null ? getInventoryID().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getStatusMsg() != null ? getStatusMsg().hashCode() : 0);
        // Folds the long into an int by XOR-ing its high and low halves. For example, databaseId
        // -1 has all 64 bits set, so -1 ^ (-1 >>> 32) gives 0xFFFFFFFF00000000, whose int cast is
        // 0.
        result = 31 * result + (int) (getDatabaseId() ^ (getDatabaseId() >>> 32));
        return result;
    }
}
