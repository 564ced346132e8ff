/*
 * Holds one delta group's timestamp and item count as strings from the JSON and orders groups
 * oldest first.
 */
package com.welrabex.orderexpress.network.aws.activepharmaproduct.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product catalogue delta group: {"deltaTime": "1700000000000", "itemCount": "42"}, deltaTime
 * in epoch milliseconds. Sorts by ascending deltaTime.
 */
public class ActivePharmaProductDeltaTime implements Comparable<ActivePharmaProductDeltaTime> {

    @Expose
    @SerializedName("deltaTime")
    private String deltaTime;
    @Expose
    @SerializedName("itemCount")
    private String itemCount;

    public String getDeltaTime() {
        return deltaTime;
    }

    public String getItemCount() {
        return itemCount;
    }

    @Override
    public int compareTo(ActivePharmaProductDeltaTime other) {
        // Compares numerically, so "900" sorts before "1000" unlike a string comparison; a null or
        // non-numeric deltaTime throws NumberFormatException.
        return Long.compare(Long.parseLong(deltaTime), Long.parseLong(other.deltaTime));
    }
}
