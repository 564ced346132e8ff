package com.welrabex.orderexpress.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationDetailClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse;
import com.welrabex.orderexpress.network.service.InventoryService;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.provider.EncryptedContract.Account;
import com.welrabex.orderexpress.provider.EncryptedContract.OnlineInventory;
import com.welrabex.orderexpress.provider.EncryptedContract.OnlineInventoryLocation;
import com.welrabex.orderexpress.provider.InventoryContract.Inventory;
import com.welrabex.orderexpress.service.InventoryLocationRetrievalService;
import com.welrabex.orderexpress.service.InventoryOnlineDeleteService;
import com.welrabex.orderexpress.service.InventoryRetrievalService;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

/** The online physical inventory: get, post and delete, against the backend stand-in. */
public class InventoryServicesTest extends BackendTestSupport {

    private LoginManager session;

    @Before
    public void logInFirst() throws Exception {
        logInCimUser();
        session = LoginManager.getInstance();
    }

    private void retrieveInventories() {
        InventoryRetrievalService.retrieveInventoriesForAccount(context, session.getUsername(), session.getJWToken(), SHIP_TO);
        assertEquals(InventoryRetrievalService.INVENTORY_STATUS_SUCCESS, handle(startedService(),
                InventoryRetrievalService.INVENTORY_GET_ACTION).getStringExtra(InventoryRetrievalService.INVENTORY_STATUS));
    }

    private String onlineInventoryRow(String onlineId) {
        return column(OnlineInventory.ONLINE_INVENTORY_URI, "_id", "onlineId = ?", onlineId).get(0);
    }

    @Test
    public void inventoriesAndTheirLocationsAreCopiedFromTheServer() {
        retrieveInventories();
        assertEquals(new HashSet<>(Arrays.asList("Front store", "Year end 2023")),
                new HashSet<>(column(OnlineInventory.ONLINE_INVENTORY_URI, "inventoryName", "accountId = ?", SHIP_TO)));

        String inventoryRow = onlineInventoryRow("12");
        InventoryLocationRetrievalService.retrieveInventoryLocationsForLocation(context, session.getUsername(),
                session.getJWToken(), SHIP_TO, "12", inventoryRow);
        assertEquals(InventoryLocationRetrievalService.INVENTORY_LOCATION_STATUS_SUCCESS, handle(startedService(),
                InventoryLocationRetrievalService.INVENTORY_LOCATION_GET_ACTION)
                .getStringExtra(InventoryLocationRetrievalService.INVENTORY_LOCATION_STATUS));
        assertEquals(new HashSet<>(Arrays.asList("Shelf A", "Back room")), new HashSet<>(column(
                OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI, "locationName", "inventoryId = ?", inventoryRow)));
        // "Last Cost Paid" from the server is stored as CostType.LAST
        assertEquals(Arrays.asList("2"), column(OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI,
                "costType", "onlineId = ?", "31"));
    }

    @Test
    public void postedItemsComeBackWithServerIdsInRequestOrder() throws Exception {
        // as InventoryItemUploadService adds the new items of location 30
        InvLocationClient location = new InvLocationClient();
        location.setId(30);
        location.setCostType("3");
        InvLocationDetailClientRequest request = new InvLocationDetailClientRequest();
        request.setUserName(session.getUsername());
        request.setDistributionCenter("1234");
        request.setShipToCustomer("56789");
        request.setPhysicalInventoryLocation(location);
        request.setPhysicalInventoryLocationItems(Arrays.asList(item("2210041", 77), item("7734106", 78)));
        request.setFilterBy("ALL");
        String transaction = UUID.randomUUID().toString();
        request.setTransactionId(transaction);

        InventoryItemPostResponse response = InventoryServiceGenerator.createService(InventoryService.class)
                .addInventoryLocationItems(session.getUsername(), session.getJWToken(), ServiceKeyWrapper.getAPIKey(),
                        transaction, request).execute().body();

        // the app's success test: longer than "Success" and starting with it
        assertTrue(response.getStatusMessage().length() > 7 && response.getStatusMessage().startsWith("Success"));
        assertEquals(2, response.getPhysicalInventoryLocationItems().size());
        for (int i = 0; i < 2; i++) {
            InvLocProductClientRequest added = response.getPhysicalInventoryLocationItems().get(i);
            assertEquals(request.getPhysicalInventoryLocationItems().get(i).getProduct(), added.getProduct());
            assertEquals(77 + i, added.getDatabaseId());
            assertTrue(added.getId() > 0);
        }
    }

    private static InvLocProductClientRequest item(String cin, long databaseId) {
        InvLocProductClientRequest item = new InvLocProductClientRequest();
        item.setProduct(cin);
        item.setCountType("0");
        item.setQuantity(4.0);
        item.setDatabaseId(databaseId);
        return item;
    }

    @Test
    public void deletingAnOnlineInventoryRemovesItOnBothSides() {
        retrieveAccounts();
        retrieveInventories();
        ContentValues local = new ContentValues();
        local.put("name", "Front store");
        local.put("online", 1);
        local.put("accountKey", column(Account.ACCOUNT_URI, "_id", "accountNo = ?", SHIP_TO).get(0));
        local.put("onlineKey", onlineInventoryRow("12"));
        long inventoryId = Long.parseLong(context.getContentResolver().insert(Inventory.getInventoryUri(), local).getLastPathSegment());

        InventoryOnlineDeleteService.startOnlineInventoryDelete(context, inventoryId, session.getUsername(),
                session.getJWToken(), session.getSMSession());
        assertEquals(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_SUCCESS, handle(startedService(),
                InventoryOnlineDeleteService.ONLINE_INVENTORY_DELETE_ACTION)
                .getStringExtra(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT));
        assertEquals(Collections.singletonList("13"), column(OnlineInventory.ONLINE_INVENTORY_URI, "onlineId", null));

        // the server no longer lists it either
        retrieveInventories();
        assertEquals(Collections.singletonList("13"), column(OnlineInventory.ONLINE_INVENTORY_URI, "onlineId", null));
    }
}
