/*
 * Holds a request body built around physical inventory locations. It carries transaction, user,
 * distribution center and ship-to customer strings, the parent inventory, and the locations both
 * as full objects and as a separate id list. The twelve fields get their JSON names through
 * @SerializedName. Both lists start as empty ArrayLists, but their setters and the full
 * constructor can replace them with any list, including null. equals and hashCode cover all twelve
 * fields, comparing the lists element by element.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvLocationClientRequest {
    @Expose
    @SerializedName("costType")
    protected String costType;
    @Expose
    @SerializedName("countType")
    protected String countType;
    @Expose
    @SerializedName("distributionCenter")
    protected String distributionCenter;
    @Expose
    @SerializedName("locName")
    protected String locName;
    @Expose
    @SerializedName("locationComments")
    protected String locationComments;
    /**
     * This is a boxed Boolean, so it stays null until setMobileRequest runs; neither constructor
     * sets it. equals treats null as different from false.
     */
    @Expose
    @SerializedName("mobileRequest")
    protected Boolean mobileRequest;
    @Expose
    @SerializedName("physicalInventory")
    protected InvInventoryClient physicalInventory;
    /**
     * Stored apart from physicalInventoryLocations. Nothing in this class keeps the two lists in
     * step.
     */
    @Expose
    @SerializedName("physicalInventoryLocationIds")
    protected List<Integer> physicalInventoryLocationIds;
    @Expose
    @SerializedName("physicalInventoryLocations")
    protected List<InvLocationClient> physicalInventoryLocations;
    @Expose
    @SerializedName("shipToCustomer")
    protected String shipToCustomer;
    @Expose
    @SerializedName("transactionId")
    protected String transactionId;
    @Expose
    @SerializedName("userId")
    protected String userId;

    /**
     * Starts both lists empty so callers can add to them without a null check. Every other field
     * stays null.
     */
    public InvLocationClientRequest() {
        physicalInventoryLocationIds = new ArrayList<>();
        physicalInventoryLocations = new ArrayList<>();
    }

    /**
     * Runs the no-argument constructor first, then stores the caller's location list itself rather
     * than a copy. Later changes to that list show up in this request, and a null argument leaves
     * the field null. costType, countType, locName, locationComments, mobileRequest and the id
     * list keep their defaults.
     */
    public InvLocationClientRequest(String transactionId, String userId, String distributionCenter, String shipToCustomer, List<InvLocationClient> physicalInventoryLocations, InvInventoryClient physicalInventory) {
        this();
        setTransactionId(transactionId);
        setUserId(userId);
        setDistributionCenter(distributionCenter);
        setShipToCustomer(shipToCustomer);
        setPhysicalInventoryLocations(physicalInventoryLocations);
        setPhysicalInventory(physicalInventory);
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public String getDistributionCenter() {
        return distributionCenter;
    }

    public void setDistributionCenter(String distributionCenter) {
        this.distributionCenter = distributionCenter;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getLocationComments() {
        return locationComments;
    }

    public void setLocationComments(String locationComments) {
        this.locationComments = locationComments;
    }

    public Boolean getMobileRequest() {
        return mobileRequest;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        this.mobileRequest = mobileRequest;
    }

    public InvInventoryClient getPhysicalInventory() {
        return physicalInventory;
    }

    public void setPhysicalInventory(InvInventoryClient physicalInventory) {
        this.physicalInventory = physicalInventory;
    }

    /**
     * Returns the live list, so adding to it changes this request directly.
     */
    public List<Integer> getPhysicalInventoryLocationIds() {
        return physicalInventoryLocationIds;
    }

    public void setPhysicalInventoryLocationIds(List<Integer> physicalInventoryLocationIds) {
        this.physicalInventoryLocationIds = physicalInventoryLocationIds;
    }

    /**
     * Also returns the live list. Changes made through it count toward equals and hashCode.
     */
    public List<InvLocationClient> getPhysicalInventoryLocations() {
        return physicalInventoryLocations;
    }

    public void setPhysicalInventoryLocations(List<InvLocationClient> physicalInventoryLocations) {
        this.physicalInventoryLocations = physicalInventoryLocations;
    }

    public String getShipToCustomer() {
        return shipToCustomer;
    }

    public void setShipToCustomer(String shipToCustomer) {
        this.shipToCustomer = shipToCustomer;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Compares every field null-safely. The lists use List.equals, which needs the same elements
     * in the same order. Each location element is compared by InvLocationClient.equals, which
     * includes databaseId.
     */
    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvLocationClientRequest)) return false;

        InvLocationClientRequest that = (InvLocationClientRequest) o;

        if (getCostType() != null ? !getCostType().equals(that.getCostType()) : that.getCostType() != null)
            return false;
        if (getCountType() != null ? !getCountType().equals(that.getCountType()) : that.getCountType() != null)
            return false;
        if (getDistributionCenter() != null ? !getDistributionCenter().equals(that.getDistributionCenter()) : that.getDistributionCenter() != null)
            return false;
        if (getLocName() != null ? !getLocName().equals(that.getLocName()) : that.getLocName() != null)
            return false;
        if (getLocationComments() != null ? !getLocationComments().equals(that.getLocationComments()) : that.getLocationComments() != null)
            return false;
        if (getMobileRequest() != null ? !getMobileRequest().equals(that.getMobileRequest()) : that.getMobileRequest() != null)
            return false;
        if (getPhysicalInventory() != null ? !getPhysicalInventory().equals(that.getPhysicalInventory()) : that.getPhysicalInventory() != null)
            return false;
        if (getPhysicalInventoryLocationIds() != null ? !getPhysicalInventoryLocationIds().equals(that.getPhysicalInventoryLocationIds()) : that.getPhysicalInventoryLocationIds() != null)
            return false;
        if (getPhysicalInventoryLocations() != null ? !getPhysicalInventoryLocations().equals(that.getPhysicalInventoryLocations()) : that.getPhysicalInventoryLocations() != null)
            return false;
        if (getShipToCustomer() != null ? !getShipToCustomer().equals(that.getShipToCustomer()) : that.getShipToCustomer() != null)
            return false;
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null)
            return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null)
            return false;

        return true;
    }

    /**
     * Built from the same twelve fields as equals, so the hash changes if a list changes while the
     * request sits in a hash-based collection. For example, a request from the no-argument
     * constructor has only the two empty lists contributing, each with hash 1: 1, then 31 + 1 =
     * 32, then three more multiplications by 31 give 953312.
     */
    @Override
    public int hashCode() {
        int result = (getCostType() != null ? getCostType().hashCode() : 0);
        result = 31 * result + (getCountType() != null ? getCountType().hashCode() : 0);
        result = 31 * result + (getDistributionCenter() != null ? getDistributionCenter().hashCode() : 0);
        result = 31 * result + (getLocName() != null ? getLocName().hashCode() : 0);
        result = 31 * result + (getLocationComments() != null ? getLocationComments().hashCode() : 0);
        result = 31 * result + (getMobileRequest() != null ? getMobileRequest().hashCode() : 0);
        result = 31 * result + (getPhysicalInventory() != null ? getPhysicalInventory().hashCode() : 0);
        result = 31 * result + (getPhysicalInventoryLocationIds() != null ? getPhysicalInventoryLocationIds().hashCode() : 0);
        result = 31 * result + (getPhysicalInventoryLocations() != null ? getPhysicalInventoryLocations().hashCode() : 0);
        result = 31 * result + (getShipToCustomer() != null ? getShipToCustomer().hashCode() : 0);
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        return result;
    }
}
