package com.welrabex.orderexpress.entity;

/**
 * This class represents a ContainerItem
 * 
 */
public class ContainerItem {

	/**
	 * The container line unique ID
	 */
	public String containerLineID;
	/**
	 * The item name
	 */
	public String item;
	/**
	 * The quantity received for this item
	 */
	public int receivedQty;
	/**
	 * The quantity shipped for this item
	 */
	public int shippedQty;
	/**
	 * The invoice number, if populated
	 */
	public String invoiceNumber;
	/**
	 * The number of items scanned by the user
	 */
	public transient int scannedQty;
	/**
	 * The type that was scanned
	 */
	public transient int receivedType;

	/**
	 * Creates the ContainerItem
	 * 
	 * @param containerLineID
	 *            The container line ID for the item
	 * @param item
	 *            The item of interest
	 * @param receivedQty
	 *            The quantity of items received
	 * @param shippedQty
	 *            The quantity of items in the shipment
	 * @param invoiceNumber
	 *            The invoice number
	 */
	public ContainerItem(String containerLineID, String item, int receivedQty,
			int shippedQty, String invoiceNumber) {
		// Starts with no scanned quantity and the default received type, so the item is not read
		// only.
		this(containerLineID, item, receivedQty, shippedQty, 0,
				ReceivedType.DEFAULT.getTypeIdentifier(), invoiceNumber);
	}

	/**
	 * Creates the ContainerItem
	 * 
	 * @param containerLineID
	 *            The container line ID for the item
	 * @param item
	 *            The item of interest
	 * @param receivedQty
	 *            The quantity of items received
	 * @param shippedQty
	 *            The quantity of items in the shipment
	 * @param scannedQty
	 *            The quantity scanned by the user
	 * @param invoiceNumber
	 *            The invoice number
	 */
	public ContainerItem(String containerLineID, String item, int receivedQty,
			int shippedQty, int scannedQty, String invoiceNumber) {
		this(containerLineID, item, receivedQty, shippedQty, scannedQty,
				ReceivedType.DEFAULT.getTypeIdentifier(), invoiceNumber);
	}

	/**
	 * Creates the ContainerItem
	 * 
	 * @param containerLineID
	 *            The container line ID for the item
	 * @param item
	 *            The item of interest
	 * @param receivedQty
	 *            The quantity of items received
	 * @param shippedQty
	 *            The quantity of items in the shipment
	 * @param scannedQty
	 *            The quantity scanned by the user
	 * @param receivedType
	 *            The receivedType
	 * @param invoiceNumber
	 *            The invoice number
	 */
	public ContainerItem(String containerLineID, String item, int receivedQty,
			int shippedQty, int scannedQty, int receivedType,
			String invoiceNumber) {
		this.containerLineID = containerLineID;
		this.item = item;
		this.receivedQty = receivedQty;
		this.shippedQty = shippedQty;
		this.scannedQty = scannedQty;
		this.receivedType = receivedType;
		this.invoiceNumber = invoiceNumber;
	}

	/**
	 * Determines the current overall received quantity of items
	 * <p/>
	 * The sum of the manual value of received and scanned quantity
	 * 
	 * @return int The total of all received items
	 */
	public int getTotalReceivedQuantity() {
		// Manual and scanned counts are added with no overflow check; both are assumed to be
		// non-negative.
		return receivedQty + scannedQty;
	}

	/**
	 * Determines the overall status of this item
	 * <p/>
	 * Status description can be referenced against
	 * {@link com.welrabex.orderexpress.entity.ItemStatus}
	 * 
	 * @return int The current status of this item
	 */
	public int getItemStatus() {
		int totalReceivedQuantity = getTotalReceivedQuantity();
		// Anything at or above the shipped quantity counts as received, including a shipped
		// quantity of 0 or an over-receipt.
		if (totalReceivedQuantity >= shippedQty) {
			return ItemStatus.RECEIVED.getStatusIdentifier();
		} else if (totalReceivedQuantity > 0
				&& totalReceivedQuantity < shippedQty) {
			// Reached only when some but not all of the shipped quantity has arrived, for example
			// 3 of 10.
			return ItemStatus.PARTIAL.getStatusIdentifier();
		} else {
			return ItemStatus.NOT_RECEIVED.getStatusIdentifier();
		}
	}

	/**
	 * Returns the read only state of this item
	 * 
	 * @return boolean If true, indicates that this ContainerItem is read only.
	 *         If false, indicates it isn't read only.
	 */
	public boolean isReadOnly() {
		// Any received type other than DEFAULT makes the item read only.
		return receivedType != ReceivedType.DEFAULT
				.getTypeIdentifier();
	}

}
