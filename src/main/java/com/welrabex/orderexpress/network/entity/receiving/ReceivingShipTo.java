/*
 * Holds one ship-to of the online receiving data for Gson: an id built from two integers plus its
 * list of shipments. Equality and hashing cover both fields, so two ship-tos match only when their
 * ids and all their shipments match.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A ship-to of the online receiving data: {"id": "1234-56789", "shipments": [...]}.
 */
public class ReceivingShipTo {

    @SerializedName("id")
    @Expose
    protected String id;
    /**
     * Must be mutable: OnlineReceivingFile appends shipments to it.
     */
    @SerializedName("shipments")
    @Expose
    protected List<Shipment> shipments;

    public ReceivingShipTo() {
    }

    /**
     * The id is "markId-shipToId", e.g. 1234 and 56789 give "1234-56789".
     */
    public ReceivingShipTo(int markId, int shipToId, List<Shipment> shipments) {
        // Plain int concatenation adds no zero padding, so markId 1234 and shipToId 42 give
        // "1234-42", not "1234-00042".
        this.id = markId + "-" + shipToId;
        // The list is kept as passed in, so later appends through either reference show up in
        // both.
        this.shipments = shipments;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivingShipTo)) return false;
        ReceivingShipTo that = (ReceivingShipTo) o;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // List.equals compares element by element in order, so this rests on Shipment.equals.
        return shipments != null ? shipments.equals(that.shipments) : that.shipments == null;
    }

    @Override
    public int hashCode() {
        // The hash covers the mutable shipments list, so appending to it after the object is put
        // in a hash set or used as a map key leaves it unfindable there.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (shipments != null ? shipments.hashCode() : 0);
        return result;
    }
}
