/*
 * Gson-mapped container holding an id, status, type and its item details. The receiving conversion
 * both reads it from a response and builds it for export. Equality and hashing cover all four
 * fields null-safely, so two containers whose fields all hold equal values are equal.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This POJO class is for mapping the JSON object representation to/from
 * Containers for Online Receiving
 *
 */
@SuppressWarnings("unused")
public class Container {

    @SerializedName("id")
    @Expose
    protected Integer id;
    @SerializedName("status")
    @Expose
    protected String status;
    @SerializedName("containerType")
    @Expose
    protected String containerType;
    @SerializedName("containerItems")
    @Expose
    protected List<ContainerItemDetail> containerItems = null;

    public Container() {

    }

    /**
     * The int id is autoboxed into the Integer field, and the given list is stored by reference,
     * so later additions to that list show up in this container.
     */
    public Container(int id, String status, String containerType, List<ContainerItemDetail> containerItems) {
        this.id = id;
        this.status = status;
        this.containerType = containerType;
        this.containerItems = containerItems;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public List<ContainerItemDetail> getContainerItems() {
        return containerItems;
    }

    public void setContainerItems(List<ContainerItemDetail> containerItems) {
        this.containerItems = containerItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Container)) return false;

        Container container = (Container) o;

        // Each field is compared null-safely: two nulls match, one null fails, otherwise equals
        // decides. The item lists are compared with List.equals, so item order matters.
        if (getId() != null ? !getId().equals(container.getId()) : container.getId() != null) return false;
        if (getStatus() != null ? !getStatus().equals(container.getStatus()) : container.getStatus() != null)
            return false;
        if (getContainerType() != null ? !getContainerType().equals(container.getContainerType()) : container.getContainerType() != null)
            return false;
        return getContainerItems() != null ? getContainerItems().equals(container.getContainerItems()) : container.getContainerItems() == null;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals uses with multiplier 31, counting null as 0, so
        // equal containers get equal hashes.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getContainerType() != null ? getContainerType().hashCode() : 0);
        result = 31 * result + (getContainerItems() != null ? getContainerItems().hashCode() : 0);
        return result;
    }
}
