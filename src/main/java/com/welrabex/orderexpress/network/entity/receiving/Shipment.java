/*
 * A shipment of a receiving ship-to for Gson: an Integer id and a list of containers. Equality and
 * hashing cover both fields, so it nests inside ReceivingShipTo's own equality.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shipment of an online receiving ship-to: {"id": 501, "containers": [...]}.
 */
public class Shipment {

    @SerializedName("id")
    @Expose
    protected Integer id;
    /**
     * Must be mutable: OnlineReceivingFile appends containers to it.
     */
    @SerializedName("containers")
    @Expose
    protected List<Container> containers;

    public Shipment() {
    }

    public Shipment(int id, List<Container> containers) {
        // The int is boxed; only the no-arg constructor, used by Gson, can leave the id null.
        this.id = id;
        this.containers = containers;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Shipment)) return false;
        Shipment that = (Shipment) o;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Compares containers in order, so this rests on Container.equals.
        return containers != null ? containers.equals(that.containers) : that.containers == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        // The hash covers the mutable container list, so appending after hashing changes it.
        result = 31 * result + (containers != null ? containers.hashCode() : 0);
        return result;
    }
}
