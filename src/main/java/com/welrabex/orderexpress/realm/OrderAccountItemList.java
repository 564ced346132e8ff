/*
 * Plain mutable holder pairing an account string with its order items, with value-based equality
 * and hashing.
 */
package com.welrabex.orderexpress.realm;

import com.welrabex.orderexpress.entity.OrderItemModel;

import java.util.List;

public class OrderAccountItemList {
    String account;
    List<OrderItemModel> itemList;

    public OrderAccountItemList() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<OrderItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemModel> itemList) {
        this.itemList = itemList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderAccountItemList)) return false;

        OrderAccountItemList that = (OrderAccountItemList) o;

        // Accounts are compared null-safely: two null accounts count as equal, while null and
        // non-null do not.
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null)
            return false;
        // Item lists compare by List.equals, so the same items in the same order are needed.
        return getItemList() != null ? getItemList().equals(that.getItemList()) : that.getItemList() == null;

    }

    @Override
    public int hashCode() {
        // The hash combines both fields as 31 * accountHash + listHash, with null fields counting
        // as 0, which keeps it consistent with equals; both fields null gives 0.
        int result = getAccount() != null ? getAccount().hashCode() : 0;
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
