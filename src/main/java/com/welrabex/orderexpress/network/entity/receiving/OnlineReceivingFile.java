/*
 * Converts between the nested receiving response (ship-tos, shipments, containers, item details)
 * and a flat list of ReceivingDTO rows. toReceivingDTOs walks the four levels and emits one DTO
 * per item detail, deriving item status and received type from the container status.
 * fromReceivingDTOs goes the other way: it rebuilds a tree in the static exportResponse by passing
 * each DTO through processDTO, processShipment and processContainer. Each of these reuses a
 * ship-to, shipment or container with a matching id, or otherwise creates a new single-branch
 * chain. getExportAccounts returns whatever the latest fromReceivingDTOs call built.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import android.text.TextUtils;

import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.entity.ReceivingDTO;
import com.welrabex.orderexpress.entity.ReceivingImportParseException;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class OnlineReceivingFile {

    /**
     * The tree that toReceivingDTOs reads, starting from its shipTos list.
     */
    private ReceivingOnlineResponse response;

    public OnlineReceivingFile(ReceivingOnlineResponse response) {
        this.response = response;
    }

    /**
     * Emits rows in ship-to, shipment, container, item order, so the output follows the order of
     * the nested lists.
     */
    public List<ReceivingDTO> toReceivingDTOs() throws ReceivingImportParseException {
        List<ReceivingDTO> receivingDTOList = new ArrayList<>();

        // A missing shipTos list yields one otherwise empty DTO with a null account id, not an
        // empty list.
        if(response.shipTos == null) {
            // Nothing is here
            ReceivingDTO receivingDTO = new ReceivingDTO();
            receivingDTO.setAccountID(null);
            receivingDTOList.add(receivingDTO);
        } else {
            // Try to mine the DTOs out of the response object
            try {
                // Any failure during the walk, such as a null shipments, containers or
                // containerItems list, or a null container id, item id or cin being unboxed, is
                // caught below and rethrown.
                for (ReceivingShipTo shipTo : response.shipTos) {
                    for (Shipment shipment : shipTo.shipments) {
                        for (Container container : shipment.containers) {
                            for (ContainerItemDetail itemDetail : container.containerItems) {
                                ReceivingDTO receivingDTO = new ReceivingDTO();
                                receivingDTO.setAccountID(shipTo.id);
                                receivingDTO.setShipmentID(Integer.toString(shipment.id));
                                receivingDTO.setContainerID(Integer.toString(container.id));
                                receivingDTO.setContainerType(container.containerType);
                                receivingDTO.setContainerLineID(Integer.toString(itemDetail.id));
                                receivingDTO.setItem(Integer.toString(itemDetail.cin));
                                // String.valueOf on a null Integer quantity gives the text "null"
                                // instead of throwing.
                                receivingDTO.setReceivedQTY(String.valueOf(itemDetail.receivedQuantity));
                                receivingDTO.setShippedQTY(String.valueOf(itemDetail.shippedQuantity));
                                // scannedQty is transient, so on a freshly parsed response this is
                                // "0" unless it was set in between.
                                receivingDTO.setScannedCNT(String.valueOf(itemDetail.scannedQty));
                                receivingDTO.setItemStatus(getItemStatus(container, itemDetail));
                                receivingDTO.setReceivedType(getReceivedType(container, itemDetail));
                                receivingDTO.setInvoiceNumber(itemDetail.invoiceNumber);
                                receivingDTOList.add(receivingDTO);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Wraps any exception in the checked import exception and keeps it as the cause.
                throw new ReceivingImportParseException("Invalid import structure", e);
            }
        }
        return receivingDTOList;
    }

    //
    // The following static methods are for creating an exportable onlineReceivingResponse object
    // from regular DTOs.
    //

    public static ReceivingOnlineResponse exportResponse;

    public static ReceivingOnlineResponse getExportAccounts() {
        return exportResponse;
    }

    /**
     * Replaces exportResponse with a fresh response holding an empty ship-to list, then merges
     * each DTO in list order; a null list gives an empty tree. The returned file wraps the same
     * object that the static field holds.
     */
    public static OnlineReceivingFile fromReceivingDTOs(List<ReceivingDTO> receivingDTOs) {
        exportResponse = new ReceivingOnlineResponse();
        exportResponse.shipTos = new ArrayList<>();
        if(receivingDTOs != null) {
            for (ReceivingDTO receivingDTO : receivingDTOs) {
                processDTO(receivingDTO);
            }
        }
        return new OnlineReceivingFile(exportResponse);
    }

    /**
     * Descends into the first ship-to whose getId() equals the DTO's account id, or else creates a
     * new ship-to. Null DTOs are skipped.
     */
    protected static void processDTO(ReceivingDTO receivingDTO) {
        if(receivingDTO != null) {
            String thisAccountId = receivingDTO.getAccountID();
            boolean isThisAccountInTheList = false;
            for (ReceivingShipTo receivingShipTo : exportResponse.getShipTos()) {
                if (receivingShipTo.getId().equals(thisAccountId)) {
                    isThisAccountInTheList = true;
                    processShipment(receivingShipTo, receivingDTO);
                    break;
                }
            }

            if (!isThisAccountInTheList) {
                addAccountToAccounts(receivingDTO, thisAccountId);
            }
        }
    }

    /**
     * The account id must be two integers joined by a dash. For example, "12-345" has the dash at
     * index 2, giving markId 12 and shipToId 345. A null, empty or dash-free id returns early, so
     * that DTO is left out of the export. A part that is not numeric, including an empty part
     * before a leading dash, makes parseInt throw NumberFormatException, which is not caught here.
     */
    protected static void addAccountToAccounts(ReceivingDTO receivingDTO, String currentDTOAccountId) {
        // Split the "AccountId" at the dash into its two numeric parts.
        //
        // If there is no dash, bail.
        if(TextUtils.isEmpty(currentDTOAccountId) || !currentDTOAccountId.contains("-")) {
            return;
        }

        int index = currentDTOAccountId.indexOf("-");

        int markId = Integer.parseInt(currentDTOAccountId.substring(0, index));
        int shipToId = Integer.parseInt(currentDTOAccountId.substring(index+1));

        // Builds the chain innermost first: one item, wrapped in one container, wrapped in one
        // shipment, all taken from this DTO.
        ReceivingShipTo receivingShipTo = new ReceivingShipTo(
                markId,
                shipToId,
                getShipmentList(receivingDTO, getContainerList(receivingDTO, getContainerItemList(receivingDTO)))
        );
        exportResponse.shipTos.add(receivingShipTo);
    }

    /**
     * Shipment ids are matched as decimal text. A DTO id such as "007" never equals "7", so it
     * starts a new shipment, parsed as 7.
     */
    protected static void processShipment(ReceivingShipTo receivingShipTo, ReceivingDTO receivingDTO) {

        final String currentShipmentId = receivingDTO.getShipmentID();


        boolean isShipmentInContainer = false;
        for (Shipment shipment : receivingShipTo.shipments) {
            if (Integer.toString(shipment.getId()).equals(currentShipmentId)) {
                isShipmentInContainer = true;
                processContainer(shipment, receivingDTO);
                break;
            }
        }

        // No match was found, so a new shipment is appended holding one container with this DTO's
        // single item.
        if (!isShipmentInContainer) {
            Shipment newShipment = new Shipment(
                    Integer.parseInt(currentShipmentId),
                    getContainerList(receivingDTO, getContainerItemList(receivingDTO))
            );
            receivingShipTo.shipments.add(newShipment);
        }
    }

    /**
     * Adds the item to the container with a matching id, or else appends a new container holding
     * only this item. New containers get an empty status, so containerReceived treats them as not
     * received.
     */
    protected static void processContainer(Shipment shipment, ReceivingDTO receivingDTO) {
        boolean isContainerInContainer = false;
        final String currentContainerId = receivingDTO.getContainerID();

        for (Container container : shipment.containers) {
            if (Integer.toString(container.id).equals(currentContainerId)) {
                isContainerInContainer = true;
                // Every container in the export tree was built with an ArrayList from
                // getContainerItemList, so adding to its list is allowed.
                container.containerItems.add(getCurrentItem(receivingDTO));
                break;
            }
        }

        if (!isContainerInContainer) {
            Container newContainer = new Container(
                    Integer.parseInt(currentContainerId),
                    "",
                    receivingDTO.getContainerType(),
                    getContainerItemList(receivingDTO)
            );
            shipment.containers.add(newContainer);
        }
    }

    /**
     * Returns a new mutable list with one shipment so that processShipment can append to it later.
     */
    protected static List<Shipment> getShipmentList(ReceivingDTO receivingDTO, List<Container> containerList) {
        List<Shipment> shipments = new ArrayList<>();
        Shipment shipment = new Shipment(Integer.parseInt(receivingDTO.getShipmentID()), containerList);
        shipments.add(shipment);
        return shipments;

    }

    /**
     * Returns a new mutable list with one container with an empty status, so that processContainer
     * can append to it later.
     */
    protected static List<Container> getContainerList(ReceivingDTO receivingDTO, List<ContainerItemDetail> containerItemDetailList) {
        List<Container> containerList = new ArrayList<>();
        Container container = new Container(
                Integer.parseInt(receivingDTO.getContainerID()),
                "",
                receivingDTO.getContainerType(),
                containerItemDetailList
        );
        containerList.add(container);
        return containerList;
    }

    /**
     * Returns a new ArrayList holding the single item from this DTO; later items are added to it
     * in processContainer.
     */
    protected static List<ContainerItemDetail> getContainerItemList(ReceivingDTO receivingDTO) {
        List<ContainerItemDetail> containerItemDetailList = new ArrayList<>();
        ContainerItemDetail containerItemDetail = getCurrentItem(receivingDTO);
        containerItemDetailList.add(containerItemDetail);
        return containerItemDetailList;
    }

    /**
     * The DTO's scanned count is placed in the receivedQuantity slot, and its receivedQTY is not
     * read. For example, scannedCNT "4" gives receivedQuantity 4, while scannedQty stays 0. Each
     * numeric text must parse as an int, or NumberFormatException propagates.
     */
    protected static ContainerItemDetail getCurrentItem(ReceivingDTO receivingDTO) {
        ContainerItemDetail containerItemDetail = new ContainerItemDetail(
                Integer.parseInt(receivingDTO.getContainerLineID()),
                Integer.parseInt(receivingDTO.getItem()),
                Integer.parseInt(receivingDTO.getShippedQTY()),
                Integer.parseInt(receivingDTO.getScannedCNT()),
                receivingDTO.getInvoiceNumber()
        );
        return containerItemDetail;
    }

    /**
     * Every item in a container whose status is acknowledged or received is reported as RECEIVED.
     * Otherwise the item's own quantity-based status is used.
     */
    protected int getItemStatus(Container container, ContainerItemDetail itemDetail) {
        if(containerReceived(container)) {
            return ItemStatus.RECEIVED.getStatusIdentifier();
        } else {
            return itemDetail.getItemStatus();
        }
    }

    /**
     * Example: in a received container with shipped 10, received 8 and scanned 0, the item status
     * is PARTIAL, so the result is SHORT. If the item reaches 10 the result is FULL. Containers
     * that are not received always give DEFAULT.
     */
    protected int getReceivedType(Container container, ContainerItemDetail itemDetail) {
        if(containerReceived(container)) {
            if(itemDetail.getItemStatus() == ItemStatus.RECEIVED.getStatusIdentifier()) {
                return ReceivedType.FULL.getTypeIdentifier();
            } else {
                return ReceivedType.SHORT.getTypeIdentifier();
            }
        } else {
            return ReceivedType.DEFAULT.getTypeIdentifier();
        }
    }

    /**
     * Compares the raw status exactly, case included, with the status names of ACKNOWLEDGED and
     * RECEIVED. A null or empty status counts as not received.
     */
    protected boolean containerReceived(Container container) {
        String status = container.status;
        if(TextUtils.isEmpty(status)) return false;
        return ItemStatus.ACKNOWLEDGED.getStatusName().equals(status) || ItemStatus.RECEIVED.getStatusName().equals(status);
    }

}
