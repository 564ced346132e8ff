/*
 * Holds one shipment's ID and its containers, the middle level of the receiving account tree.
 */
package com.welrabex.orderexpress.entity;

import java.util.List;

public class Shipment {

    public String shipmentID;
    public List<Container> containers;

    public Shipment(String shipmentID, List<Container> containers) {
        super();
        this.shipmentID = shipmentID;
        this.containers = containers;
    }
}
