/*
 * Describes one drawer row: either an entry with an icon, a name and a text view id, or a named
 * spacer with a height. The constructor used sets type, and only the fields that constructor fills
 * apply.
 */
package com.welrabex.orderexpress.entity;

public class DrawerItem {
    public int icon;
    public int textViewId;
    public String name;
    public final static int DRAWER_ITEM_TYPE = 0;
    public final static int DRAWER_SPACER_TYPE = 1;
    public int type;

    public int spacerHeight;

    public DrawerItem(int icon, String name, int textViewId){
        this.icon = icon;
        this.name = name;
        this.textViewId = textViewId;
        type = DRAWER_ITEM_TYPE;
    }

    public DrawerItem(String name, int spacerHeight) {
        this.name = name;
        type = DRAWER_SPACER_TYPE;
        this.spacerHeight = spacerHeight;
    }

}
