/*
 * Integer tokens that mark which content provider query a returning result belongs to. The class
 * holds constants only and cannot be instantiated.
 */
package com.welrabex.orderexpress.common;

/**
 * Defines a set of query tokens to be used as references
 * to indicate which Content Provider query is returning
 */
public final class QueryToken {
	
	/**
	 * Private, so the class serves only as a holder for these static constants.
	 */
	private QueryToken() {
		// Private constructor to prevent instantiation
	}
	
	public static final int CONTAINER = 1;
	public static final int ITEM = 2;
	public static final int PRODUCT = 3;
	public static final int COUNT = 4;
	public static final int ORDER = 5;
	public static final int ORDER_ITEM = 6;
	public static final int INVENTORY = 7;
	public static final int INVENTORY_LOCATION = 8;
	public static final int INVENTORY_ITEM = 9;
	public static final int INVENTORY_ITEM_COUNT = 10;
	public static final int PRODUCT_MULTIPLE = 11;
	public static final int NOTIFICATIONS = 12;
    public static final int ENCRYPTED = 13;
	public static final int ACCOUNTS = 14;
    public static final int USER = 15;
    public static final int USER_ACCOUNT_RELATION = 16;
    /**
     * The numbers skip 17, 18 and 23. A new token should take a value not already listed, so that
     * two queries never share one token.
     */
    public static final int ONLINE_INVENTORY = 19;
    public static final int ONLINE_INVENTORY_LOCATION = 20;
    public static final int ONLINE_INVENTORY_ITEM = 21;
	public static final int INVOICE_CONTAINER = 22;
    public static final int AUDIT_LIST = 24;
    public static final int AUDIT_ITEM = 25;
    public static final int AUDIT_ITEM_GROUPS = 26;
    public static final int AUDIT_GROUP = 27;

}
