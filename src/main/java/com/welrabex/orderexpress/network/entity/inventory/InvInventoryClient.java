/*
 * Wraps a physical inventory id for request bodies, with equality and hashing based on that id
 * alone.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reference to a physical inventory inside a request body: {"id": 12}.
 */
public class InvInventoryClient {

    @Expose
    @SerializedName("id")
    protected Integer id;

    public InvInventoryClient() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvInventoryClient)) return false;
        InvInventoryClient that = (InvInventoryClient) o;
        // Two null ids count as equal, and hashCode returns 0 for null, so equal objects always
        // hash alike; equals is used rather than ==, so ids such as 1000 match by value.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
