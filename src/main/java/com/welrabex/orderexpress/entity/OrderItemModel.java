/*
 * Plain data holder for an order item's quantity and descriptive text. It extends
 * AbstractItemModel, and its fields are public as well as reachable through getters and setters.
 */
package com.welrabex.orderexpress.entity;

/**
 * An item of an order. A fresh model has a null quantity, which callers read as "not in the
 * order yet".
 */
public class OrderItemModel extends AbstractItemModel {

    /**
     * Boxed so that it can stay null. setQuantity takes a primitive, so the setter can never put
     * the value back to null; only a direct write to the field can.
     */
    public Long quantity;
    public String description;
    public String form;
    public String genericName;
    public String manufacturer;
    public String size;
    public String strength;

    public OrderItemModel() {
        super();
    }

    /**
     * This may return null, and unboxing it straight into a long would throw a
     * NullPointerException.
     */
    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }
}
