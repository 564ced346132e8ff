package com.welrabex.orderexpress.entity;

/**
 * A header of the CIM audit list: the audit items sharing one groupKey, titled with the group's
 * generic description and strength.
 * <p/>
 * CimAuditCountAdapter uses it as a LinkedHashMap key and sets the title again after putting it
 * in the map, so equals and hashCode stay those of Object (identity), never the title.
 */
public class CimAuditGroup {

    /**
     * A fresh group's key must never match a real groupKey from the cursor; the adapter relies on
     * it to open the first header.
     */
    private int groupKey = Integer.MIN_VALUE;
    private String title;

    /**
     * Starts with the sentinel key and a null title.
     */
    public CimAuditGroup() {
    }

    public int getGroupKey() {
        return groupKey;
    }

    /**
     * Any int is accepted, so the sentinel stays unmatched only while no real groupKey equals
     * Integer.MIN_VALUE.
     */
    public void setGroupKey(int groupKey) {
        this.groupKey = groupKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
