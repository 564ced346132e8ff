package com.welrabex.orderexpress.common;

/**
 * This enum is used for tracking the type of the activity that is the root caller of a
 * series of activities.
 */
public enum OrderExpressActivityType {

    /**
     * Default when no root activity type applies.
     */
    NONE,

    ORDERING,
    RECEIVING,
    INVENTORY,
    INVENTORY_LOCATION,
    INVENTORY_ITEM,
    ORDERS_LIST,
    ORDERING_CAMERA,
    INVENTORY_CAMERA,
    RECEIVING_CAMERA
};
