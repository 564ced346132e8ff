/*
 * Mutable holder pairing an account with a list of inventory items; the view model's observers
 * update one field at a time and set the same object back into LiveData.
 */
package com.welrabex.orderexpress.realm;

import com.welrabex.orderexpress.entity.InventoryItemModel;

import java.util.List;

/**
 * Wrapper class for an inventory account and its items
 */
public class InventoryOrderAccountItemList {

    String account;
    List<InventoryItemModel> itemList;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<InventoryItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<InventoryItemModel> itemList) {
        this.itemList = itemList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InventoryOrderAccountItemList)) return false;

        InventoryOrderAccountItemList that = (InventoryOrderAccountItemList) o;

        // Two holders are equal when both accounts are null or equal and both lists are null or
        // equal element by element.
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null)
            return false;
        return getItemList() != null ? getItemList().equals(that.getItemList()) : that.getItemList() == null;

    }

    @Override
    public int hashCode() {
        int result = getAccount() != null ? getAccount().hashCode() : 0;
        // Hash is 31 times the account hash plus the list hash, with 0 for a null field; with both
        // fields null the result is 0.
        result = 31 * result + (getItemList() != null ? getItemList().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderAccountItemList{" +
                "account='" + account + '\'' +
                ", itemList=" + itemList +
                '}';
    }

}
