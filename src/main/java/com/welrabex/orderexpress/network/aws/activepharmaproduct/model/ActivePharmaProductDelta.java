/*
 * Holds one product record of a catalogue delta page as Gson fills it: each field comes from the
 * JSON key of the same name and stays a String, numeric-looking values included. The class only
 * has getters, so a record is read-only once parsed.
 */
package com.welrabex.orderexpress.network.aws.activepharmaproduct.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of a catalogue delta, keys named like the properties.
 */
public class ActivePharmaProductDelta {

    @Expose
    @SerializedName("cin")
    private String cin;
    @Expose
    @SerializedName("ndc")
    private String ndc;
    @Expose
    @SerializedName("upc")
    private String upc;
    @Expose
    @SerializedName("tradeName")
    private String tradeName;
    @Expose
    @SerializedName("genericName")
    private String genericName;
    @Expose
    @SerializedName("marketDescription")
    private String marketDescription;
    @Expose
    @SerializedName("form")
    private String form;
    @Expose
    @SerializedName("strength")
    private String strength;
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;
    /**
     * Kept as text as received, so a caller needing a number must parse it and handle null or
     * non-numeric values.
     */
    @Expose
    @SerializedName("accunetQuantity")
    private String accunetQuantity;

    /**
     * Each getter returns null when its key was absent from the JSON.
     */
    public String getCin() {
        return cin;
    }

    public String getNdc() {
        return ndc;
    }

    public String getUpc() {
        return upc;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getGenericName() {
        return genericName;
    }

    public String getMarketDescription() {
        return marketDescription;
    }

    public String getForm() {
        return form;
    }

    public String getStrength() {
        return strength;
    }

    public String getSize() {
        return size;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getAccunetQuantity() {
        return accunetQuantity;
    }
}
