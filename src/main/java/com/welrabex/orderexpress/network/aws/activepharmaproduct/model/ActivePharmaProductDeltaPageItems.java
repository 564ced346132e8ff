package com.welrabex.orderexpress.network.aws.activepharmaproduct.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a delta group: {"productDeltaResults": [...], "lastKeyEvaluated": 1234}. A null or
 * non-positive lastKeyEvaluated marks the last page.
 */
public class ActivePharmaProductDeltaPageItems {

    @Expose
    @SerializedName("productDeltaResults")
    private List<ActivePharmaProductDelta> productDeltaResults = new ArrayList<>();
    @Expose
    @SerializedName("lastKeyEvaluated")
    private Long lastKeyEvaluated;

    public List<ActivePharmaProductDelta> getProductDeltaResults() {
        return productDeltaResults;
    }

    public Long getLastKeyEvaluated() {
        return lastKeyEvaluated;
    }
}
