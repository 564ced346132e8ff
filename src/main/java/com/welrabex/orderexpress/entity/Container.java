package com.welrabex.orderexpress.entity;

import java.util.List;

/**
 * This class represents a container item
 * 
 */
public class Container {

	/**
	 * The container type of this Container
	 */
	public String containerType;
	/**
	 * The unique ID for this container
	 */
	public String containerID;
	/**
	 * The status of this container
	 */
	public String status;
	/**
	 * The list of details for items within this container
	 */
	public List<ContainerItem> containerItemDetails;

	/**
	 * Creates a Container to contain ContainerItem items
	 * 
	 * @param containerID
	 *            The unique ID of the container
	 * @param status
	 *            The current status of the container
	 * @param containerItemDetails
	 *            The List of ContainerItem that represents the items within the
	 *            container
	 */
	public Container(String containerID, String status,
			List<ContainerItem> containerItemDetails) {
		// containerType is not set here and stays null; use the four-argument constructor when the
		// type is known.
		this.containerID = containerID;
		this.status = status;
		// Stores the caller's list itself, so changes made through either reference are visible to
		// both.
		this.containerItemDetails = containerItemDetails;
	}

	/**
	 * Creates a Container to contain ContainerItem items, populating the
	 * container type
	 * 
	 * @param containerID
	 *            The unique ID of the container
	 * @param status
	 *            The current status of the container
	 * @param containerType
	 *            The container type for this container
	 * @param containerItemDetails
	 *            The List of ContainerItem that represents the items within the
	 *            container
	 */
	public Container(String containerID, String status, String containerType,
			List<ContainerItem> containerItemDetails) {
		this.containerID = containerID;
		this.status = status;
		this.containerType = containerType;
		// Same as the other constructor, but also records the container type.
		this.containerItemDetails = containerItemDetails;
	}

}
