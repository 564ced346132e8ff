package com.welrabex.orderexpress.entity;

import java.util.List;

/**
 * This class represents an Account entity
 * 
 */
public class Account {

	/**
	 * The account ID
	 */
	public String accountID;
	/**
	 * The list of shipments assigned to this account
	 */
	public List<Shipment> shipments;

	/**
	 * Creates an account entity item
	 * 
	 * @param accountID
	 *            The unique ID of the account
	 * @param shipments
	 *            The list of shipments assigned to this account
	 */
	public Account(String accountID, List<Shipment> shipments) {
		// Keeps the caller's list reference as given, so later changes to that list show up here.
		this.accountID = accountID;
		this.shipments = shipments;
	}

}
