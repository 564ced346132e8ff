/*
 * Gson-mapped root of the receiving tree, holding a list of ship-tos; OnlineReceivingFile reads it
 * when flattening rows and fills it when exporting.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This POJO class is for mapping the JSON object representation to/from
 * the (valid) response data structure for Online Receiving
 *
 */
@SuppressWarnings("unused")
public class ReceivingOnlineResponse {
    @SerializedName("shipTos")
    @Expose
    protected List<ReceivingShipTo> shipTos;

    public ReceivingOnlineResponse() {

    }

    public ReceivingOnlineResponse(List<ReceivingShipTo> shipTos) {
        this.shipTos = shipTos;
    }

    public List<ReceivingShipTo> getShipTos() {
        return shipTos;
    }

    public void setShipTos(List<ReceivingShipTo> shipTos) {
        this.shipTos = shipTos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivingOnlineResponse)) return false;

        ReceivingOnlineResponse that = (ReceivingOnlineResponse) o;

        // Equality depends only on the ship-to list, with null matching null; hashCode below uses
        // the same field, so the two stay consistent.
        return shipTos != null ? shipTos.equals(that.shipTos) : that.shipTos == null;
    }

    @Override
    public int hashCode() {
        return shipTos != null ? shipTos.hashCode() : 0;
    }
}
