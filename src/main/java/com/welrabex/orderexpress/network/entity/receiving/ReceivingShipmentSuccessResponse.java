package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a successful receiving upload. Only its presence matters: the upload counts as done
 * when the body parses to an object.
 */
public class ReceivingShipmentSuccessResponse {

    /**
     * No getter reads these fields; a body that parses at all is what counts.
     */
    @SerializedName("status")
    @Expose
    protected String status;
    @SerializedName("message")
    @Expose
    protected String message;
}
