package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the receiving download: {"shipTos": "1234-56789,1234-00042"}.
 */
public class ShipTo {

    @SerializedName("shipTos")
    @Expose
    protected String shipTos;

    /**
     * Used by Gson; shipTos stays null until read.
     */
    public ShipTo() {
    }

    /**
     * @param shipTos ship-to ids joined with commas
     */
    public ShipTo(String shipTos) {
        this.shipTos = shipTos;
    }

    public String getShipTos() {
        return shipTos;
    }

    @Override
    public String toString() {
        // Gives the request body, e.g. {"shipTos":"1234-56789"}; Gson leaves a null shipTos out.
        return new Gson().toJson(this);
    }
}
