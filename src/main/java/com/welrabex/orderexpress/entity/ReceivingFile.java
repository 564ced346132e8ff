/*
 * Converts between a flat list of ReceivingDTO records and a nested account, shipment, container
 * and item tree used for import and export. fromReceivingDTOs resets the static exportAccounts
 * list, then processDTO walks each record down the tree. At each level it reuses an account,
 * shipment or container with a matching ID, and otherwise creates the missing branch holding a
 * single item. toReceivingDTOs flattens the tree back into one record per item, deriving item
 * status and received type from the container's status. Because exportAccounts is static,
 * overlapping calls to fromReceivingDTOs would share one list.
 */
package com.welrabex.orderexpress.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple POJO holding the account structure of receiving data
 * ReceivingFile is used to import/export data
 *
 */
public class ReceivingFile {

    public ReceivingFile(List<Account> accounts){
        this.accounts = accounts;
    }

    public List<Account> accounts;

    // used only in method to convert from DTO to ReceivingFile
    // list of accounts to temporarily hold export structure
    private static List<Account> exportAccounts;

    /**
     * A null list yields a ReceivingFile with an empty account list. For example, records A1/S1/C1
     * then A1/S1/C2 give one account and one shipment with two containers of one item each.
     */
    public static ReceivingFile fromReceivingDTOs(List<ReceivingDTO> rdString) {
        exportAccounts = new ArrayList<>();
        if (rdString != null)
            for (ReceivingDTO dto : rdString) {
                processDTO(dto);
            }

        // exportAccounts object becomes source of truth for the final ReceivingFile object
        return new ReceivingFile(exportAccounts);
    }

    /**
     * A null account tree yields a single record with every field empty; any exception while
     * walking the tree, such as a null nested list, is rethrown as ReceivingImportParseException.
     */
    public List<ReceivingDTO> toReceivingDTOs() throws ReceivingImportParseException{
        List<ReceivingDTO> receivingDTOS = new ArrayList<>();

        // no accounts: return a single ReceivingDTO without account ID
        if (accounts == null){
           ReceivingDTO dto = new ReceivingDTO();
           dto.setAccountID(null);
           receivingDTOS.add(dto);
        } else {
            try {
                // recreate ReceivingDTOs from "POJO" object structure
                for (Account a : accounts) {
                    for (Shipment s : a.shipments) {
                        for (Container c : s.containers) {
                            for (ContainerItem ci : c.containerItemDetails) {
                                ReceivingDTO dto = new ReceivingDTO();
                                dto.setAccountID(a.accountID);
                                dto.setShipmentID(s.shipmentID);
                                dto.setContainerID(c.containerID);
                                dto.setContainerLineID(ci.containerLineID);
                                dto.setItem(ci.item);
                                dto.setReceivedQTY(String.valueOf(ci.receivedQty));
                                dto.setShippedQTY(String.valueOf(ci.shippedQty));
                                // The scan count restarts at zero, and the imported count is
                                // carried in receivedQTY instead.
                                dto.setScannedCNT("0");
                                dto.setItemStatus(getItemStatus(c, ci));
                                dto.setReceivedType(getReceivedType(c, ci));

                                receivingDTOS.add(dto);
                            }
                        }
                    }
                }
            } catch (Exception e){
                throw new ReceivingImportParseException("Invalid import structure", e);
            }
        }
        return receivingDTOS;
    }

    /**
     * A received container forces RECEIVED for every item in it; otherwise the item's stored
     * status is kept.
     */
    protected int getItemStatus(Container container, ContainerItem containerItem) {
        if (containerReceived(container)) {
            return ItemStatus.RECEIVED.getStatusIdentifier();
        }
        return containerItem.getItemStatus();
    }

    /**
     * In a received container, an item already RECEIVED is FULL and any other status is SHORT;
     * items in other containers get DEFAULT.
     */
    protected int getReceivedType(Container container, ContainerItem containerItem) {
        if (containerReceived(container)) {
            return containerItem.getItemStatus() == ItemStatus.RECEIVED.getStatusIdentifier() ? ReceivedType.FULL.getTypeIdentifier() : ReceivedType.SHORT.getTypeIdentifier();
        } else {
            return ReceivedType.DEFAULT.getTypeIdentifier();
        }
    }

    // simple method to return true if container status is Received or Acknowledged
    protected boolean containerReceived(Container container) {
        // A null container status throws NullPointerException here, which toReceivingDTOs wraps.
        return container.status.equals(ItemStatus.ACKNOWLEDGED.getStatusName())
                || container.status.equals(ItemStatus.RECEIVED.getStatusName());
    }

    //methods used to recreate format/structure from the accounts/shipments/containers/items structure
    protected static void processDTO(ReceivingDTO rd) {
        String accountID = rd.getAccountID();

        for (Account a : exportAccounts) {
            // Matches the stored ID with equals and stops at the first match, so each account ID
            // appears once in the result.
            if (a.accountID.equals(accountID)) {
                processShipment(a, rd);
                return;
            }
        }
        addAccountToAccounts(rd, accountID);
    }

    protected static void addAccountToAccounts(ReceivingDTO rd, String accountID) {
        // Builds the new account's whole branch from this one record: one shipment, holding one
        // container, holding one item.
        exportAccounts.add(new Account(accountID, getShipmentList(rd, getContainerList(rd, getContainerItemList(rd)))));
    }

    protected static void processShipment(Account a, ReceivingDTO rd) {
        String shipmentID = rd.getShipmentID();

        for (Shipment s : a.shipments) {
            if (s.shipmentID.equals(shipmentID)) {
                processContainer(s, rd);
                return;
            }
        }
        a.shipments.add(new Shipment(shipmentID, getContainerList(rd, getContainerItemList(rd))));
    }

    protected static void processContainer(Shipment s, ReceivingDTO rd) {
        String containerID = rd.getContainerID();

        for (Container c : s.containers) {
            if (c.containerID.equals(containerID)) {
                // For an existing container only the item is appended, so the container fields of
                // later records are not consulted.
                c.containerItemDetails.add(getCurrentItem(rd));
                return;
            }
        }
        // New containers get an empty status, so containerReceived is false for them after a round
        // trip.
        s.containers.add(new Container(containerID, "", getContainerItemList(rd)));
    }

    protected static List<Shipment> getShipmentList(ReceivingDTO rd, List<Container> containers) {
        List<Shipment> shipmentList = new ArrayList<>();
        Shipment s = new Shipment(rd.getShipmentID(), containers);
        shipmentList.add(s);
        return shipmentList;
    }

    protected static List<Container> getContainerList(ReceivingDTO rd, List<ContainerItem> containerItems) {
        List<Container> containers = new ArrayList<>();
        Container c = new Container(rd.getContainerID(), "", containerItems);
        containers.add(c);
        return containers;
    }

    protected static List<ContainerItem> getContainerItemList(ReceivingDTO rd) {
        List<ContainerItem> containerItems = new ArrayList<>();
        containerItems.add(getCurrentItem(rd));
        return containerItems;
    }

    protected static ContainerItem getCurrentItem(ReceivingDTO rd) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric scannedCNT or
        // shippedQTY, and fromReceivingDTOs does not catch it.
        return new ContainerItem(rd.getContainerLineID(), rd.getItem(), Integer.parseInt(rd.getScannedCNT()), Integer.parseInt(rd.getShippedQTY()), rd.getInvoiceNumber());
    }


}
