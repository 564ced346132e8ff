/*
 * Holds one order's name, memo, status, account id, order number ids, uploader, added, deleted and
 * uploaded times as strings, and a long uploadFailed value. _ID starts at -1, which validID treats
 * as no id assigned, so a newly built order reports invalid until setID is called. equals and
 * hashCode cover all eleven fields including _ID. The Parcelable methods carry the same fields in
 * one fixed order.
 */
package com.welrabex.orderexpress.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderModel implements Parcelable {
    public OrderModel() {

    }

    /**
     * -1 marks an order with no id yet; any other value, including 0, passes validID.
     */
    protected long _ID = -1;
    protected String name;
    protected String memo;
    protected String status;
    protected String accountId;
    protected String orderNumberIds;
    protected String orderUploadedBy;
    protected String timeDeleted;
    protected String timeUploaded;
    protected long uploadFailed;
    protected String timeAdded;

    /**
     * Only the exact value -1 counts as missing; other negative values such as -2 are reported
     * valid.
     */
    public boolean validID() {
        return _ID != -1;
    }

    public long getID() {
        return _ID;
    }

    public void setID(long ID) {
        this._ID = ID;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getOrderNumberIds() {
        return orderNumberIds;
    }

    public void setOrderNumberIds(String orderNumberIds) {
        this.orderNumberIds = orderNumberIds;
    }

    public String getOrderUploadedBy() {
        return orderUploadedBy;
    }

    public void setOrderUploadedBy(String orderUploadedBy) {
        this.orderUploadedBy = orderUploadedBy;
    }

    public String getTimeDeleted() {
        return timeDeleted;
    }

    public void setTimeDeleted(String timeDeleted) {
        this.timeDeleted = timeDeleted;
    }

    public String getTimeUploaded() {
        return timeUploaded;
    }

    public void setTimeUploaded(String timeUploaded) {
        this.timeUploaded = timeUploaded;
    }

    public long getUploadFailed() {
        return uploadFailed;
    }

    public void setUploadFailed(long uploadFailed) {
        this.uploadFailed = uploadFailed;
    }

    public String getTimeAdded() {
        return timeAdded;
    }

    public void setTimeAdded(String timeAdded) {
        this.timeAdded = timeAdded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderModel)) return false;

        OrderModel that = (OrderModel) o;

        if (getID() != that.getID()) return false;
        if (getUploadFailed() != that.getUploadFailed()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getMemo() != null ? !getMemo().equals(that.getMemo()) : that.getMemo() != null) return false;
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) return false;
        if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null)
            return false;
        if (getOrderNumberIds() != null ? !getOrderNumberIds().equals(that.getOrderNumberIds()) : that.getOrderNumberIds() != null)
            return false;
        if (getOrderUploadedBy() != null ? !getOrderUploadedBy().equals(that.getOrderUploadedBy()) : that.getOrderUploadedBy() != null)
            return false;
        if (getTimeDeleted() != null ? !getTimeDeleted().equals(that.getTimeDeleted()) : that.getTimeDeleted() != null)
            return false;
        if (getTimeUploaded() != null ? !getTimeUploaded().equals(that.getTimeUploaded()) : that.getTimeUploaded() != null)
            return false;
        return getTimeAdded() != null ? getTimeAdded().equals(that.getTimeAdded()) : that.getTimeAdded() == null;

    }

    @Override
    public int hashCode() {
        // For an order without an id, -1L >>> 32 is 0xFFFFFFFF, and XOR-ing that with -1 gives
        // 0xFFFFFFFF00000000, whose int cast is 0, so the missing id contributes 0.
        int result = (int) (getID() ^ (getID() >>> 32));
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getMemo() != null ? getMemo().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
        result = 31 * result + (getOrderNumberIds() != null ? getOrderNumberIds().hashCode() : 0);
        result = 31 * result + (getOrderUploadedBy() != null ? getOrderUploadedBy().hashCode() : 0);
        result = 31 * result + (getTimeDeleted() != null ? getTimeDeleted().hashCode() : 0);
        result = 31 * result + (getTimeUploaded() != null ? getTimeUploaded().hashCode() : 0);
        // The hash depends on every mutable field, so changing an order after adding it to a
        // HashSet or using it as a HashMap key leaves it filed under its old hash.
        result = 31 * result + (int) (getUploadFailed() ^ (getUploadFailed() >>> 32));
        result = 31 * result + (getTimeAdded() != null ? getTimeAdded().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // _ID is written as it is, so -1 survives the round trip and validID gives the same answer
        // on the other side. The write order must match the Parcel constructor.
        dest.writeLong(this._ID);
        dest.writeString(this.name);
        dest.writeString(this.memo);
        dest.writeString(this.status);
        dest.writeString(this.accountId);
        dest.writeString(this.orderNumberIds);
        dest.writeString(this.orderUploadedBy);
        dest.writeString(this.timeDeleted);
        dest.writeString(this.timeUploaded);
        dest.writeLong(this.uploadFailed);
        dest.writeString(this.timeAdded);
    }

    /**
     * Reads in writeToParcel's order; there are no presence bytes, and readString restores each
     * null string by itself.
     */
    protected OrderModel(Parcel in) {
        this._ID = in.readLong();
        this.name = in.readString();
        this.memo = in.readString();
        this.status = in.readString();
        this.accountId = in.readString();
        this.orderNumberIds = in.readString();
        this.orderUploadedBy = in.readString();
        this.timeDeleted = in.readString();
        this.timeUploaded = in.readString();
        this.uploadFailed = in.readLong();
        this.timeAdded = in.readString();
    }

    /**
     * Android requires this static CREATOR field for unparceling; newArray only allocates an empty
     * typed array.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel source) {
            return new OrderModel(source);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };
}
