package com.welrabex.orderexpress.network;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.provider.EncryptedContract.Account;
import com.welrabex.orderexpress.provider.EncryptedContract.OnlineInventory;
import com.welrabex.orderexpress.provider.EncryptedContract.OnlineInventoryLocation;
import com.welrabex.orderexpress.provider.InventoryContract.Inventory;
import com.welrabex.orderexpress.service.InventoryLocationRetrievalService;
import com.welrabex.orderexpress.service.InventoryOnlineDeleteService;
import com.welrabex.orderexpress.service.InventoryRetrievalService;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** The online physical inventory: get and delete, against the backend stand-in. */
public class InventoryServicesTest extends BackendTestSupport {

    /**
     * The session left by login; its user name, JWT and SMSESSION go into each service call.
     */
    private LoginManager session;

    @Before
    public void logInFirst() throws Exception {
        logInCimUser();
        session = LoginManager.getInstance();
    }

    private void retrieveInventories() {
        // The helper only queues the service; handle runs it synchronously, and its status must be
        // success.
        InventoryRetrievalService.retrieveInventoriesForAccount(context, session.getUsername(), session.getJWToken(), SHIP_TO);
        assertEquals(InventoryRetrievalService.INVENTORY_STATUS_SUCCESS, handle(startedService(),
                InventoryRetrievalService.INVENTORY_GET_ACTION).getStringExtra(InventoryRetrievalService.INVENTORY_STATUS));
    }

    /**
     * The local row id of the online inventory with the given server id; get(0) fails the test if
     * there is none.
     */
    private String onlineInventoryRow(String onlineId) {
        return column(OnlineInventory.ONLINE_INVENTORY_URI, "_id", "onlineId = ?", onlineId).get(0);
    }

    @Test
    public void inventoriesAndTheirLocationsAreCopiedFromTheServer() {
        retrieveInventories();
        assertEquals(new HashSet<>(Arrays.asList("Front store", "Year end 2023")),
                new HashSet<>(column(OnlineInventory.ONLINE_INVENTORY_URI, "inventoryName", "accountId = ?", SHIP_TO)));

        // Locations are fetched per inventory. Both server id 12 and the local row id are passed,
        // and the stored locations are found by that local id.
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
    public void inventoriesSentInChunksAreCopiedToo() throws Exception {
        // a server in front of the stand-in that sends its answers chunked, with no content length
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", exchange -> {
            HttpURLConnection forward = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
                    + exchange.getRequestURI()).openConnection();
            exchange.getRequestHeaders().forEach((name, values) -> values.forEach(value -> forward.addRequestProperty(name, value)));
            byte[] body = forward.getInputStream().readAllBytes();
            // A length of 0 makes the JDK server send the body with chunked transfer encoding.
            exchange.sendResponseHeaders(forward.getResponseCode(), 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        chunked.start();
        try {
            selectEnvironment(LOCAL, chunked.getAddress().getPort());
            retrieveInventories();
        } finally {
            // stop(0) shuts down at once, and being in finally, it runs even when retrieval fails.
            chunked.stop(0);
        }
        assertEquals(new HashSet<>(Arrays.asList("Front store", "Year end 2023")),
                new HashSet<>(column(OnlineInventory.ONLINE_INVENTORY_URI, "inventoryName", "accountId = ?", SHIP_TO)));
    }

    @Test
    public void deletingAnOnlineInventoryRemovesItOnBothSides() {
        // Accounts are retrieved first because the local inventory row needs the account table's
        // _id for accountKey.
        retrieveAccounts();
        retrieveInventories();
        ContentValues local = new ContentValues();
        local.put("name", "Front store");
        local.put("online", 1);
        local.put("accountKey", column(Account.ACCOUNT_URI, "_id", "accountNo = ?", SHIP_TO).get(0));
        // onlineKey links the local inventory to the online row with server id 12.
        local.put("onlineKey", onlineInventoryRow("12"));
        long inventoryId = Long.parseLong(context.getContentResolver().insert(Inventory.getInventoryUri(), local).getLastPathSegment());

        InventoryOnlineDeleteService.startOnlineInventoryDelete(context, inventoryId, session.getUsername(),
                session.getJWToken(), session.getSMSession());
        assertEquals(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_SUCCESS, handle(startedService(),
                InventoryOnlineDeleteService.ONLINE_INVENTORY_DELETE_ACTION)
                .getStringExtra(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT));
        // Of the two online inventories, only server id 13 remains locally.
        assertEquals(Collections.singletonList("13"), column(OnlineInventory.ONLINE_INVENTORY_URI, "onlineId", null));

        // the server no longer lists it either
        retrieveInventories();
        assertEquals(Collections.singletonList("13"), column(OnlineInventory.ONLINE_INVENTORY_URI, "onlineId", null));
    }
}
