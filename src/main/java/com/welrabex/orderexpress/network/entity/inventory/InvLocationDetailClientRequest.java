/*
 * Holds a request body for one inventory location's detail. It carries the location, a list of
 * item requests, filter and sort strings, and transaction, user, distribution center and ship-to
 * customer values, with nine fields mapped through @SerializedName. cloneUsingGson copies the
 * object by round-tripping it through JSON. toString returns that same compact JSON. equals and
 * hashCode cover all nine fields.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvLocationDetailClientRequest {
    @Expose
    @SerializedName("distributionCenter")
    protected String distributionCenter;
    @Expose
    @SerializedName("filterBy")
    protected String filterBy;
    @Expose
    @SerializedName("mobileRequest")
    protected Boolean mobileRequest;
    @Expose
    @SerializedName("physicalInventoryLocation")
    protected InvLocationClient physicalInventoryLocation;
    @Expose
    @SerializedName("physicalInventoryLocationItems")
    protected List<InvLocProductClientRequest> physicalInventoryLocationItems;
    @Expose
    @SerializedName("shipToCustomer")
    protected String shipToCustomer;
    @Expose
    @SerializedName("sortOrder")
    protected String sortOrder;
    @Expose
    @SerializedName("transactionId")
    protected String transactionId;
    @Expose
    @SerializedName("userName")
    protected String userName;

    /**
     * Starts the item list empty so it is not null before a setter runs. Every other field stays
     * null.
     */
    public InvLocationDetailClientRequest() {
        physicalInventoryLocationItems = new ArrayList<>();
    }

    /**
     * Runs the no-argument constructor, then stores the caller's item list itself rather than a
     * copy, so a null argument leaves it null. sortOrder and mobileRequest stay null.
     */
    public InvLocationDetailClientRequest(String transactionId, String userName, String distributionCenter, String shipToCustomer, InvLocationClient physicalInventoryLocation, List<InvLocProductClientRequest> physicalInventoryLocationItems, String filterBy) {
        this();
        setTransactionId(transactionId);
        setUserName(userName);
        setDistributionCenter(distributionCenter);
        setShipToCustomer(shipToCustomer);
        setPhysicalInventoryLocation(physicalInventoryLocation);
        setPhysicalInventoryLocationItems(physicalInventoryLocationItems);
        setFilterBy(filterBy);
    }

    /**
     * Makes a deep copy by writing this object to JSON with a default Gson and reading it back, so
     * the copy shares no nested objects or lists with the original. Whatever Gson leaves out of
     * the JSON is lost. For example, the transient databaseId of physicalInventoryLocation comes
     * back as -1 through InvLocationClient's field initialiser. If the original held any other
     * value, the copy is not equal to it.
     */
    public InvLocationDetailClientRequest cloneUsingGson() {
        Gson gson = new Gson();
        InvLocationDetailClientRequest result = gson.fromJson(gson.toJson(this), InvLocationDetailClientRequest.class);
        return result;
    }

    public String getDistributionCenter() {
        return distributionCenter;
    }

    public void setDistributionCenter(String distributionCenter) {
        this.distributionCenter = distributionCenter;
    }

    public String getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(String filterBy) {
        this.filterBy = filterBy;
    }

    public Boolean getMobileRequest() {
        return mobileRequest;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        this.mobileRequest = mobileRequest;
    }

    public InvLocationClient getPhysicalInventoryLocation() {
        return physicalInventoryLocation;
    }

    public void setPhysicalInventoryLocation(InvLocationClient physicalInventoryLocation) {
        this.physicalInventoryLocation = physicalInventoryLocation;
    }

    public List<InvLocProductClientRequest> getPhysicalInventoryLocationItems() {
        return physicalInventoryLocationItems;
    }

    public void setPhysicalInventoryLocationItems(List<InvLocProductClientRequest> physicalInventoryLocationItems) {
        this.physicalInventoryLocationItems = physicalInventoryLocationItems;
    }

    public String getShipToCustomer() {
        return shipToCustomer;
    }

    public void setShipToCustomer(String shipToCustomer) {
        this.shipToCustomer = shipToCustomer;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns compact single-line JSON, unlike the indented form InvLocationClient.toString gives.
     * The nested location is written without its transient databaseId.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Compares all nine fields null-safely. The nested location is compared by
     * InvLocationClient.equals, which includes databaseId. The item list must match element by
     * element, in order.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvLocationDetailClientRequest)) return false;

        InvLocationDetailClientRequest that = (InvLocationDetailClientRequest) o;

        if (getDistributionCenter() != null ? !getDistributionCenter().equals(that.getDistributionCenter()) : that.getDistributionCenter() != null)
            return false;
        if (getFilterBy() != null ? !getFilterBy().equals(that.getFilterBy()) : that.getFilterBy() != null)
            return false;
        if (getMobileRequest() != null ? !getMobileRequest().equals(that.getMobileRequest()) : that.getMobileRequest() != null)
            return false;
        if (getPhysicalInventoryLocation() != null ? !getPhysicalInventoryLocation().equals(that.getPhysicalInventoryLocation()) : that.getPhysicalInventoryLocation() != null)
            return false;
        if (getPhysicalInventoryLocationItems() != null ? !getPhysicalInventoryLocationItems().equals(that.getPhysicalInventoryLocationItems()) : that.getPhysicalInventoryLocationItems() != null)
            return false;
        if (getShipToCustomer() != null ? !getShipToCustomer().equals(that.getShipToCustomer()) : that.getShipToCustomer() != null)
            return false;
        if (getSortOrder() != null ? !getSortOrder().equals(that.getSortOrder()) : that.getSortOrder() != null)
            return false;
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null)
            return false;
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null)
            return false;

        return true;
    }

    /**
     * Combines the same nine fields as equals with the 31 multiplier, so equal requests hash
     * alike. A change to the item list after insertion into a hash-based collection changes the
     * hash.
     */
    @Override
    public int hashCode() {
        int result = (getDistributionCenter() != null ? getDistributionCenter().hashCode() : 0);
        result = 31 * result + (getFilterBy() != null ? getFilterBy().hashCode() : 0);
        result = 31 * result + (getMobileRequest() != null ? getMobileRequest().hashCode() : 0);
        result = 31 * result + (getPhysicalInventoryLocation() != null ? getPhysicalInventoryLocation().hashCode() : 0);
        result = 31 * result + (getPhysicalInventoryLocationItems() != null ? getPhysicalInventoryLocationItems().hashCode() : 0);
        result = 31 * result + (getShipToCustomer() != null ? getShipToCustomer().hashCode() : 0);
        result = 31 * result + (getSortOrder() != null ? getSortOrder().hashCode() : 0);
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
        return result;
    }
}
