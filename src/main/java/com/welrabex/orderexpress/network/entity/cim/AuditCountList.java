/*
 * Wraps the list of audit count items from one JSON response together with two display flags, and
 * parcels them for passing between Android components. The list is written after a presence byte,
 * so a null list and an empty list stay distinct across a parcel round trip.
 */
package com.welrabex.orderexpress.network.entity.cim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AuditCountList implements Parcelable {

    /**
     * Stays null when the JSON lacks the key, and the parcel code keeps that null rather than
     * turning it into an empty list.
     */
    @Expose
    @SerializedName("auditCountList")
    private List<AuditCountItem> auditCountList = null;
    @Expose
    @SerializedName("showShippedQtyFlag")
    private boolean showShippedQtyFlag;
    @Expose
    @SerializedName("displayItemOnHandFlag")
    private boolean displayItemOnHandFlag;

    public AuditCountList() {
    }

    public List<AuditCountItem> getAuditCountList() {
        return auditCountList;
    }

    public void setAuditCountList(List<AuditCountItem> auditCountList) {
        this.auditCountList = auditCountList;
    }

    public boolean isShowShippedQtyFlag() {
        return showShippedQtyFlag;
    }

    public void setShowShippedQtyFlag(boolean showShippedQtyFlag) {
        this.showShippedQtyFlag = showShippedQtyFlag;
    }

    public boolean isDisplayItemOnHandFlag() {
        return displayItemOnHandFlag;
    }

    public void setDisplayItemOnHandFlag(boolean displayItemOnHandFlag) {
        this.displayItemOnHandFlag = displayItemOnHandFlag;
    }

    /**
     * Reads the presence byte: 0x01 means a list follows and is rebuilt with readList, using
     * AuditCountItem's class loader so its CREATOR can be found; any other value leaves the list
     * null. The two flags are read after the list, in the order they were written.
     */
    protected AuditCountList(Parcel in) {
        if (in.readByte() == 0x01) {
            auditCountList = new ArrayList<AuditCountItem>();
            in.readList(auditCountList, AuditCountItem.class.getClassLoader());
        } else {
            auditCountList = null;
        }
        showShippedQtyFlag = in.readByte() != 0;
        displayItemOnHandFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (auditCountList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element as a Parcelable value, which readList restores through
            // AuditCountItem.CREATOR.
            dest.writeList(auditCountList);
        }
        dest.writeByte((byte) (showShippedQtyFlag ? 1 : 0));
        dest.writeByte((byte) (displayItemOnHandFlag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuditCountList> CREATOR = new Creator<AuditCountList>() {
        @Override
        public AuditCountList createFromParcel(Parcel in) {
            return new AuditCountList(in);
        }

        @Override
        public AuditCountList[] newArray(int size) {
            return new AuditCountList[size];
        }
    };

    /**
     * List equality is delegated to List.equals, which depends on element order and compares items
     * with AuditCountItem.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuditCountList)) return false;

        AuditCountList that = (AuditCountList) o;

        if (isShowShippedQtyFlag() != that.isShowShippedQtyFlag()) return false;
        if (isDisplayItemOnHandFlag() != that.isDisplayItemOnHandFlag()) return false;
        return getAuditCountList() != null ? getAuditCountList().equals(that.getAuditCountList()) : that.getAuditCountList() == null;

    }

    /**
     * Hashes the same three values equals compares, list first, with 0 for a null list.
     */
    @Override
    public int hashCode() {
        int result = getAuditCountList() != null ? getAuditCountList().hashCode() : 0;
        result = 31 * result + (isShowShippedQtyFlag() ? 1 : 0);
        result = 31 * result + (isDisplayItemOnHandFlag() ? 1 : 0);
        return result;
    }
}
