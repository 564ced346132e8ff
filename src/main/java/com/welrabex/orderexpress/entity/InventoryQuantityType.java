/*
 * Two quantity kinds, FULL and PARTIAL, with a lookup from a stored ordinal back to the constant.
 */
package com.welrabex.orderexpress.entity;

public enum InventoryQuantityType {
    FULL,PARTIAL;

    /**
     * Returns null for an ordinal with no constant, such as 2 or -1.
     */
    public static InventoryQuantityType getFromOrdinal(int ordinal){

        InventoryQuantityType[] values=values();
        InventoryQuantityType returnItem=null;

        for (InventoryQuantityType value : values){
            if (value.ordinal()==ordinal){
                returnItem=value;
                break;
            }
        }
        return returnItem;
    }
}
