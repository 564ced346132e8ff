/*
 * Defines integer codes for product stock states, -1 for unknown and 1 through 10 for the rest,
 * and an IntDef annotation listing all of them.
 */
package com.welrabex.orderexpress.entity;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StockStatus {
    //product details stock status
    public static final int ProductDetailsStockStatusUnknown = -1;
    public static final int ProductDetailsStockStatusStocked = 1;
    public static final int ProductDetailsStockStatusDCOut = 2;
    public static final int ProductDetailsStockStatusManufacturerDiscontinued = 3;
    public static final int ProductDetailsStockStatusManufacturerOut = 4;
    public static final int ProductDetailsStockStatusDCDiscontinued = 5;
    public static final int ProductDetailsStockStatusNotStocked = 6;
    public static final int ProductDetailsStockStatusProductAllocation = 7;
    public static final int ProductDetailsStockStatusAlternateWarehouse = 8;
    public static final int ProductDetailsStockStatusDropShip = 9;
    public static final int ProductDetailsStockStatusNewItem = 10;


    /**
     * Lint uses this IntDef to flag ints outside the eleven listed constants wherever the
     * annotation is applied; SOURCE retention keeps it out of compiled classes. No constant uses
     * 0, so an int left at its default value is never a listed state.
     */
    @IntDef({ProductDetailsStockStatusUnknown, ProductDetailsStockStatusStocked, ProductDetailsStockStatusDCOut, ProductDetailsStockStatusManufacturerDiscontinued, ProductDetailsStockStatusManufacturerOut, ProductDetailsStockStatusDCDiscontinued, ProductDetailsStockStatusNotStocked, ProductDetailsStockStatusProductAllocation, ProductDetailsStockStatusAlternateWarehouse, ProductDetailsStockStatusDropShip, ProductDetailsStockStatusNewItem})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationMode {
    }
}
