/*
 * Collects one receiving service request through setters, goes out as JSON through Gson, and
 * passes between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the fifteen fields in one shared order. Quantity, the only number, is moved by readValue
 * and writeValue so that null survives. getReasonAsHumanReadableString turns the stored reason
 * text back into display text through ReceivingServiceRequestReason.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a receiving service request. accountName is the ship-to id and also the {shipTos}
 * path segment; reason is a ReceivingServiceRequestReason value as text ("0" to "7").
 */
public class ReceivingServiceRequestRequest implements Parcelable {
    @Expose
    @SerializedName("accountName")
    protected String accountName;
    @Expose
    @SerializedName("commentText")
    protected String commentText;
    @Expose
    @SerializedName("containerLineNumber")
    protected String containerLineNumber;
    @Expose
    @SerializedName("containerNumber")
    protected String containerNumber;
    @Expose
    @SerializedName("customerContactEmail")
    protected String customerContactEmail;
    @Expose
    @SerializedName("customerContactExtension")
    protected String customerContactExtension;
    @Expose
    @SerializedName("customerContactName")
    protected String customerContactName;
    @Expose
    @SerializedName("customerContactPhone")
    protected String customerContactPhone;
    @Expose
    @SerializedName("invoiceNumber")
    protected String invoiceNumber;
    @Expose
    @SerializedName("product")
    protected String product;
    @Expose
    @SerializedName("productDescription")
    protected String productDescription;
    /**
     * An Integer, so an unset quantity stays null rather than 0.
     */
    @Expose
    @SerializedName("quantity")
    protected Integer quantity;
    /**
     * Stored as text though it holds a number, so reading it back needs parsing, as
     * getReasonAsHumanReadableString does.
     */
    @Expose
    @SerializedName("reason")
    protected String reason;
    @Expose
    @SerializedName("serviceRequestUserName")
    protected String serviceRequestUserName;
    @Expose
    @SerializedName("userId")
    protected String userId;

    /**
     * The no-arg constructor lets Gson and callers start with every field null.
     */
    public ReceivingServiceRequestRequest() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel; reordering shifts
     * every later value into the wrong field without an error.
     */
    protected ReceivingServiceRequestRequest(Parcel in) {
        accountName = in.readString();
        commentText = in.readString();
        containerLineNumber = in.readString();
        containerNumber = in.readString();
        customerContactEmail = in.readString();
        customerContactExtension = in.readString();
        customerContactName = in.readString();
        customerContactPhone = in.readString();
        invoiceNumber = in.readString();
        product = in.readString();
        productDescription = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        reason = in.readString();
        serviceRequestUserName = in.readString();
        userId = in.readString();
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setContainerLineNumber(String containerLineNumber) {
        this.containerLineNumber = containerLineNumber;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    public String getCustomerContactEmail() {
        return customerContactEmail;
    }

    public void setCustomerContactEmail(String customerContactEmail) {
        this.customerContactEmail = customerContactEmail;
    }

    public void setCustomerContactExtension(String customerContactExtension) {
        this.customerContactExtension = customerContactExtension;
    }

    public String getCustomerContactName() {
        return customerContactName;
    }

    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }

    public String getCustomerContactPhone() {
        return customerContactPhone;
    }

    public void setCustomerContactPhone(String customerContactPhone) {
        this.customerContactPhone = customerContactPhone;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * Accepts null, which leaves the quantity unset in the body.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Expects the reason's number as text, e.g. "3"; no check happens here, so a bad value only
     * shows up later as a null display text.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServiceRequestUserName(String serviceRequestUserName) {
        this.serviceRequestUserName = serviceRequestUserName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return the display text of the reason, or null when the reason is missing or unknown
     */
    public String getReasonAsHumanReadableString() {
        // Null is handled first because Integer.parseInt(null) throws NumberFormatException rather
        // than returning a value.
        if (reason == null) {
            return null;
        }
        try {
            // Example: "3" parses to 3 and is looked up by getReason; "abc" throws and ends in
            // null, and a number that getReason maps to null also gives null.
            ReceivingServiceRequestReason value = ReceivingServiceRequestReason.getReason(Integer.parseInt(reason));
            // getDisplayValue is reached only for a known reason; an unknown one never gets that
            // far.
            return value == null ? null : value.getDisplayValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor: accountName first, userId
        // last.
        dest.writeString(accountName);
        dest.writeString(commentText);
        dest.writeString(containerLineNumber);
        dest.writeString(containerNumber);
        dest.writeString(customerContactEmail);
        dest.writeString(customerContactExtension);
        dest.writeString(customerContactName);
        dest.writeString(customerContactPhone);
        dest.writeString(invoiceNumber);
        dest.writeString(product);
        dest.writeString(productDescription);
        // writeValue, not writeInt, so a null quantity can be written; it pairs with readValue on
        // the other side.
        dest.writeValue(quantity);
        dest.writeString(reason);
        dest.writeString(serviceRequestUserName);
        dest.writeString(userId);
    }

    /**
     * Android finds this field by name to rebuild the request from a parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<ReceivingServiceRequestRequest> CREATOR = new Creator<ReceivingServiceRequestRequest>() {
        @Override
        public ReceivingServiceRequestRequest createFromParcel(Parcel in) {
            return new ReceivingServiceRequestRequest(in);
        }

        @Override
        public ReceivingServiceRequestRequest[] newArray(int size) {
            return new ReceivingServiceRequestRequest[size];
        }
    };
}
