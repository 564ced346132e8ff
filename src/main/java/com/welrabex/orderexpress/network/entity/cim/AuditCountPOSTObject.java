/*
 * One counted item for an audit upload, filled through the setters and written to JSON by Gson.
 */
package com.welrabex.orderexpress.network.entity.cim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One counted item of a CIM audit upload: {"cin": "0426050", "itemCount": "12"}.
 */
public class AuditCountPOSTObject {

    @Expose
    @SerializedName("cin")
    protected String cin;
    /**
     * Text rather than a number, so the count goes out quoted and no numeric check happens here.
     */
    @Expose
    @SerializedName("itemCount")
    protected String itemCount;

    public AuditCountPOSTObject() {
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
}
