/*
 * Contract for tracking the current item's CIN, ID and multiple, with reset to clear that state.
 */
package com.welrabex.orderexpress.common;

public interface ItemManager {

    public void setCurrentItemCIN(String cin);
    public void setCurrentItemID(long id);
    public void setCurrentItemMultiple(long multiple);
    public String getCurrentItemCIN();
    public long getCurrentItemID();
    public long getCurrentItemMultiple();
    public void reset();
}
