/*
 * Stand-in for the app's backend servers, which can't be had here: the API gateways (users and
 * ship-tos, carts, CIM audits, physical inventory, JWT, product details, receiving, service
 * requests, product search), the SiteMinder login form, the AWS API-Gateway catalogue-delta feed
 * and the product image hosts, served by one small HTTP server for runs and tests on this machine.
 * State is kept in memory, seeded from backend-data.json beside this class. Routes match the end
 * of the path, so any base path in front (e.g. "/oe_prod/") is accepted.
 */
package com.welrabex.orderexpress.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    private static final String DATA_FILE = "backend-data.json";
    private static final String DATA_PATH = "stubs/com/welrabex/orderexpress/backend/" + DATA_FILE;
    private static final String JSON = "application/json; charset=UTF-8";
    /** Read by every error parser of the app: gateway "message" and inventory "errorCode"/"errorMessage". */
    private static final String UNAUTHORIZED =
            "{\"message\":\"Unauthorized\",\"errorCode\":\"Unauthorized\",\"errorMessage\":\"Unauthorized\"}";
    private static final String LOGIN_PAGE = "<html><head><title>Order Express login</title></head><body>"
            + "<p>The user name or password is not valid.</p><form method=\"post\" action=\"OEDMZLogin.fcc\">"
            + "<input name=\"USER\"><input name=\"PASSWORD\" type=\"password\"><input type=\"submit\"></form></body></html>";
    /** Server values of the app's CostType (index = code) and CountType display values (index = code). */
    private static final List<String> COST_TYPES = Arrays.asList("", "Original Price", "Last Cost Paid", "Current Cost");
    private static final List<String> COUNT_TYPES = Arrays.asList("Full", "Partial", "Mixed");
    private static final List<String> INTERNAL_KEYS = Arrays.asList("modified", "images", "orderError");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data;
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>(); // SMSESSION -> user name
    private final Map<String, String> tokens = new HashMap<>();   // JWT -> user name
    private final SecureRandom random = new SecureRandom();
    private final byte[] tokenKey = new byte[32];
    /**
     * One counter feeds order ids, service-request ids, JWT jti claims and inventory, location and
     * item ids, so no two of them repeat within a run; each start begins again at 1000 from the
     * seed data, and every change lives only in memory.
     */
    private int nextId = 1000;
    private boolean verbose;

    private BackendServer(int port) throws IOException {
        data = load();
        JsonArray columns = data.getAsJsonArray("productColumns");
        for (JsonElement row : data.getAsJsonArray("products")) {
            JsonObject p = new JsonObject();
            for (int i = 0; i < row.getAsJsonArray().size(); i++) {
                JsonElement value = row.getAsJsonArray().get(i);
                if (i < columns.size()) {
                    p.add(columns.get(i).getAsString(), value);
                } else {
                    value.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                }
            }
            products.add(p);
        }
        // A fresh random signing key on each start; tokens are accepted only by lookup in the
        // tokens map, so the signature is never checked and a token stays good for as long as the
        // process runs.
        random.nextBytes(tokenKey);

        String api = ".*/pd/ecom/v1/";
        String account = ".*/distributionCenter/([^/]+)/customerNumber/([^/]+)";
        route("POST", ".*/forms/.+\\.fcc", false, this::login);
        route("GET", ".*/api/v1/token-generator/application/mobile/generate", false, this::token);
        route("GET", api + "users/([^/]+)", true, this::user);
        route("POST", api + "carts", true, r -> {
            JsonArray result = new JsonArray();
            r.json().getAsJsonArray().forEach(c -> result.add(cart(c.getAsJsonObject())));
            return ok(result);
        });
        route("POST", api + "carts/object", true, r -> ok(cart(r.obj())));
        route("GET", ".*/api/v1/audits/dc/([^/]+)/account/([^/]+)", true, this::cimAudits);
        route("POST", ".*/api/v1/audits/dc/([^/]+)/account/([^/]+)", true, r -> {
            record("cimCounts", r.path(1) + "-" + r.path(2), r.json());
            return ok(obj("message", "Success: " + r.json().getAsJsonArray().size() + " count(s) received"));
        });
        route("GET", account + "/v1/physicalInventories", true, r -> ok(copies(array(data.getAsJsonObject("inventories"), r.path(1) + "-" + r.path(2)), "locations")));
        route("POST", api + "physicalInventories", true, this::createInventory);
        route("PUT", api + "physicalInventories/([^/]+)", true, r -> update(inventoryLists(), r, "invName", "inventoryComments", "inventory"));
        route("DELETE", api + "physicalInventories/([^/]+)", true, r -> delete(inventoryLists(), r.path(1), "inventory"));
        route("GET", account + "/physicalInventories/([^/]+)/v1/physicalInventoryLocations", true, this::locations);
        route("POST", api + "physicalInventoryLocations", true, this::createLocation);
        route("PUT", api + "physicalInventoryLocations/([^/]+)", true, r -> update(locationLists(), r, "locName", "locationComments", "location"));
        route("DELETE", api + "physicalInventoryLocations/([^/]+)", true, r -> delete(locationLists(), r.path(1), "location"));
        route("GET", account + "/physicalInventoryLocations/([^/]+)/v1/physicalInventoryLocationItems", true, r -> {
            JsonObject location = find(locationLists(), r.path(3));
            return location == null ? error(404, "Invalid", "No location " + r.path(3)) : ok(array(location, "items"));
        });
        route("POST", api + "physicalInventoryLocationItems", true, r -> saveItems(r, str(r.obj().getAsJsonObject("physicalInventoryLocation"), "id")));
        route("PUT", api + "physicalInventoryLocationItems/([^/]+)", true, r -> saveItems(r, r.path(1)));
        route("DELETE", api + "physicalInventoryLocationItems/([^/]+)", true, this::deleteItems);
        route("GET", ".*/pd/ecom/shiptos/([^/]+)/v1/cardinalproducts/([^/]+)", true, this::productDetails);
        route("GET", ".*/pd/ecom/shiptos/([^/]+)/v1/shipments", true, r -> receiving(r.path(1), r.query("numberOfDays")));
        route("POST", api + "receiving", true, r -> receiving(first(r.obj(), "shipTos", "shipTo"), r.query("numberOfDays")));
        route("PUT", api + "shipments", true, this::receivingUpload);
        route("POST", ".*/pd/ecom/shiptos/([^/]+)/v1/servicerequests", true, r -> {
            record("serviceRequests", r.path(1), r.json());
            return ok(obj("serviceRequestId", "SR" + nextId++));
        });
        route("POST", ".*/pd/ecom/shiptos/([^/]+)/v1/productsearch", true, this::search);
        route("GET", ".*/v1/pharmaproductdeltatime/([^/]+)", false, this::deltaTimes);
        route("GET", ".*/v1/pharmaproductdelta/([^/]+)", false, this::deltaPage);
        route("GET", ".*/PHImages/products/large/P([^_/]+)_(\\d+)_DETL\\.jpg", false, this::image);

        // Bound to the loopback address only, so only this machine can reach it; a backlog of 0
        // leaves the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
    }

    /** Starts a server on the given port of the loopback address (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        backend.verbose = true;
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/");
    }

    // ---- sign-in, tokens, user -----------------------------------------------------------

    /** SiteMinder form: good credentials get a 302 to the target with an SMSESSION cookie, others the login page again (200, no cookie). */
    private Reply login(Req r) {
        Map<String, String> form = params(r.body);
        JsonObject user = userNamed(form.get("USER"));
        if (user == null || !str(user, "password").equals(form.get("PASSWORD"))) {
            return new Reply(200, "text/html; charset=UTF-8", LOGIN_PAGE.getBytes(UTF_8), null);
        }
        byte[] session = new byte[24];
        random.nextBytes(session);
        String cookie = Base64.getUrlEncoder().withoutPadding().encodeToString(session);
        sessions.put(cookie, str(user, "username"));
        // The SMSESSION value is 24 random bytes, URL-safe Base64 without padding, kept in
        // sessions until the process ends; nothing in this server removes it.
        return new Reply(302, null, new byte[0], Map.of("Location", form.getOrDefault("target", "/"), "Set-Cookie", "SMSESSION=" + cookie + "; Path=/"));
    }

    /** A new HS256 JWT for the user of a live session; every call issues a fresh one. */
    private Reply token(Req r) throws Exception {
        // The session is read from an "sm-session" header, not from the cookie, and the user query
        // must name the same user ignoring case, else the reply is 401.
        String user = sessions.get(String.valueOf(r.header("sm-session")));
        if (user == null || !user.equalsIgnoreCase(r.query("user"))) {
            return new Reply(401, UNAUTHORIZED);
        }
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String claims = obj("sub", user, "iat", System.currentTimeMillis() / 1000, "jti", nextId++).toString();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "." + b64.encodeToString(claims.getBytes(UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
        String jwt = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(UTF_8)));
        tokens.put(jwt, user);
        return ok(obj("accessToken", jwt));
    }

    private Reply user(Req r) {
        JsonObject user = userNamed(r.path(1));
        if (user == null) {
            return error(404, "NotFound", "No user " + r.path(1));
        }
        JsonArray shipTos = new JsonArray();
        for (JsonElement e : array(user, "shipTos")) {
            String[] id = str(e.getAsJsonObject(), "id").split("-", 2);
            JsonObject shipTo = e.getAsJsonObject().deepCopy();
            shipTo.addProperty("distributionCenter", id[0]);
            shipTo.addProperty("customerNumber", id[1]);
            shipTos.add(shipTo);
        }
        return ok(obj("id", str(user, "username"), "firstName", user.get("firstName"), "lastName", user.get("lastName"),
                "shipTos", shipTos, "userSettings", obj("memberGroups", user.get("memberGroups"))));
    }

    // ---- catalogue: search, details, carts, delta feed, images ---------------------------

    /** Digits match CIN, NDC or UPC; other text the trade or generic name. Pages count from 1. */
    private Reply search(Req r) {
        JsonObject request = r.obj();
        String term = String.valueOf(str(request, "searchTerm")).trim().toLowerCase();
        boolean digits = term.matches("[\\d-]+");
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt() : 25;
        int page = Math.max(1, request.has("pageNumber") ? request.get("pageNumber").getAsInt() : 1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products) {
            String text = digits ? str(p, "cin") + " " + str(p, "ndc") + " " + str(p, "upc") : (str(p, "tradeName") + " " + str(p, "genericName")).toLowerCase();
            if (!term.isEmpty() && text.contains(digits ? term.replace("-", "") : term)) {
                hits.add(p);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            items.add(productJson(hits.get(i), "cin"));
        }
        return ok(obj("itemList", items, "totalCount", hits.size()));
    }

    /** All CINs known: a plain array of products; some unknown: one ProductResults-shaped object in an array. */
    private Reply productDetails(Req r) {
        JsonArray found = new JsonArray();
        List<String> missing = new ArrayList<>();
        for (String cin : r.path(2).split(",")) {
            JsonObject p = product(cin.trim());
            if (p == null) {
                missing.add(cin.trim());
            } else {
                found.add(productJson(p, "productNumber"));
            }
        }
        if (missing.isEmpty()) {
            return ok(found);
        }
        JsonArray result = new JsonArray();
        result.add(obj("productsNotFound", String.join(", ", missing), "productDetailsResponseList", found));
        return ok(result);
    }

    /** Checks each line against the catalogue: unknown or flagged with an orderError, it is reported as failed. No "message" key. */
    private JsonObject cart(JsonObject cart) {
        String po = str(cart, "purchaseOrderNumber");
        String memo = str(cart, "purchaseOrderMemo");
        String invalid = po == null || po.trim().isEmpty() || po.length() > 20 ? "Invalid Purchase Order Number"
                : memo != null && memo.length() > 40 ? "Invalid Purchase Order Memo" : null;
        if (invalid != null) {
            return obj("purchaseOrderNumber", po, "cartStatus", "FAILURE", "errorCode", "CARTS_INVALID_DATA", "errorMessage", invalid);
        }
        JsonArray failures = new JsonArray();
        int accepted = 0;
        for (JsonElement e : array(cart, "cartLines")) {
            JsonObject line = e.getAsJsonObject();
            String key = line.has("cin") ? "cin" : line.has("ndc") ? "ndc" : "upc";
            JsonObject p = key.equals("cin") ? product(str(line, "cin")) : productWith(key, str(line, key));
            String code = p == null ? "INVALID_CIN" : str(p, "orderError");
            if (code == null) {
                accepted++;
                continue;
            }
            JsonObject failure = line.deepCopy();
            failure.remove("quantity");
            failure.addProperty("cin", p != null ? str(p, "cin") : str(line, "cin"));
            failure.addProperty("errorCode", code);
            failure.addProperty("errorMessage", p == null ? "Product not found" : "Product can't be ordered: " + code);
            failures.add(failure);
        }
        JsonArray ids = new JsonArray();
        if (accepted > 0) {
            ids.add(String.valueOf(nextId++));
            record("orders", str(cart, "accountId"), cart);
        }
        return obj("purchaseOrderNumber", po, "cartStatus", accepted == 0 ? "FAILURE" : failures.size() == 0 ? "SUCCESS" : "PARTIAL_SUCCESS",
                "ids", ids, "cartLineFailures", failures);
    }

    /** Delta groups (one per modification time) newer than the timestamp (only "GT" is used, so the comparison query is ignored), oldest first. */
    private Reply deltaTimes(Req r) {
        long since = Long.parseLong(r.path(1));
        TreeMap<Long, Integer> groups = new TreeMap<>();
        for (JsonObject p : products) {
            if (p.get("modified").getAsLong() > since) {
                groups.merge(p.get("modified").getAsLong(), 1, Integer::sum);
            }
        }
        JsonArray result = new JsonArray();
        groups.forEach((time, count) -> result.add(obj("deltaTime", String.valueOf(time), "itemCount", String.valueOf(count))));
        return ok(result);
    }

    /** One page of a group: lastKey = items already sent ("0" first), lastKeyEvaluated = the next lastKey, absent on the last page. */
    private Reply deltaPage(Req r) {
        long group = Long.parseLong(r.path(1));
        int from = Integer.parseInt(r.query("lastKey") != null ? r.query("lastKey") : "0");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : products) {
            if (p.get("modified").getAsLong() == group) {
                items.add(p);
            }
        }
        int to = Math.min(items.size(), from + data.get("deltaPageSize").getAsInt());
        JsonArray page = new JsonArray();
        for (JsonObject p : items.subList(Math.min(from, to), to)) {
            // accunetQuantity is always "1", and marketDescription is trade name, strength and
            // form joined by spaces.
            JsonObject item = obj("marketDescription", str(p, "tradeName") + " " + str(p, "strength") + " " + str(p, "form"), "accunetQuantity", "1");
            for (String key : new String[] {"cin", "ndc", "upc", "tradeName", "genericName", "form", "strength", "size", "manufacturer"}) {
                item.add(key, p.get(key));
            }
            page.add(item);
        }
        return ok(obj("productDeltaResults", page, "lastKeyEvaluated", to < items.size() ? to : null));
    }

    /** Image i of a product exists while i < its "images" count: a small JPEG with Content-Length; else 404. */
    private Reply image(Req r) throws IOException {
        JsonObject p = product(r.path(1));
        int index = Integer.parseInt(r.path(2));
        if (p == null || index >= (p.has("images") ? p.get("images").getAsInt() : 0)) {
            return new Reply(404, null, new byte[0], null);
        }
        // Every image is a 64x64 square of one colour taken from the hash of the CIN followed by
        // the index, so the same product and index always give the same colour; it shows no
        // product.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color((str(p, "cin") + index).hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        return new Reply(200, "image/jpeg", bytes.toByteArray(), null);
    }

    // ---- receiving and CIM audits --------------------------------------------------------

    /** The shipments of the asked ship-tos (comma-separated), those shipped within numberOfDays if given. */
    private Reply receiving(String shipToIds, String numberOfDays) {
        int days = numberOfDays == null ? Integer.MAX_VALUE : Integer.parseInt(numberOfDays);
        JsonArray shipTos = new JsonArray();
        for (String id : shipToIds.split(",")) {
            JsonArray shipments = new JsonArray();
            for (JsonElement e : array(data.getAsJsonObject("shipments"), id.trim())) {
                if (e.getAsJsonObject().get("daysAgo").getAsInt() <= days) {
                    shipments.add(copies(e, "daysAgo").get(0));
                }
            }
            shipTos.add(obj("id", id.trim(), "shipments", shipments));
        }
        return ok(obj("shipTos", shipTos));
    }

    /** Adds the uploaded (newly scanned) quantities; a container whose items are all received becomes "Received". */
    private Reply receivingUpload(Req r) {
        int updated = 0;
        for (JsonElement st : array(r.obj(), "shipTos")) {
            JsonArray known = array(data.getAsJsonObject("shipments"), str(st.getAsJsonObject(), "id"));
            for (JsonElement sh : array(st.getAsJsonObject(), "shipments")) {
                JsonObject shipment = byId(known, str(sh.getAsJsonObject(), "id"));
                for (JsonElement c : array(sh.getAsJsonObject(), "containers")) {
                    JsonObject container = byId(array(shipment, "containers"), str(c.getAsJsonObject(), "id"));
                    boolean complete = container != null;
                    for (JsonElement i : array(c.getAsJsonObject(), "containerItems")) {
                        JsonObject item = byId(array(container, "containerItems"), str(i.getAsJsonObject(), "id"));
                        String received = str(i.getAsJsonObject(), "receivedQuantity");
                        if (item != null && received != null) {
                            item.addProperty("receivedQuantity", item.get("receivedQuantity").getAsInt() + Integer.parseInt(received));
                            updated++;
                        }
                    }
                    for (JsonElement item : array(container, "containerItems")) {
                        complete &= item.getAsJsonObject().get("receivedQuantity").getAsInt() >= item.getAsJsonObject().get("shippedQuantity").getAsInt();
                    }
                    if (complete) {
                        container.addProperty("status", "Received");
                    }
                }
            }
        }
        return ok(obj("status", "SUCCESS", "updatedItems", updated));
    }

    /** The account's audit list (empty when it has none), items completed from the catalogue. */
    private Reply cimAudits(Req r) {
        JsonObject audit = data.getAsJsonObject("cimAudits").getAsJsonObject(r.path(1) + "-" + r.path(2));
        String[][] keys = {{"ndc", "ndc"}, {"brandDescription", "tradeName"}, {"genericDescription", "genericName"}, {"strength", "strength"},
                {"form", "form"}, {"size", "size"}, {"vendorName", "manufacturer"}, {"currentReplacementCost", "netPrice"}};
        JsonArray list = new JsonArray();
        for (JsonElement e : array(audit, "items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject p = product(str(item, "cin"));
            for (String[] key : keys) {
                item.add(key[0], p == null ? null : p.get(key[1]));
            }
            item.addProperty("auditLoadDetailKey", list.size() + 1);
            item.addProperty("inAuditFile", true);
            list.add(item);
        }
        return ok(obj("auditCountList", list, "showShippedQtyFlag", audit != null && audit.get("showShippedQtyFlag").getAsBoolean(),
                "displayItemOnHandFlag", audit != null && audit.get("displayItemOnHandFlag").getAsBoolean()));
    }

    // ---- physical inventories, locations and items ---------------------------------------

    private Reply createInventory(Req r) {
        JsonObject request = r.obj();
        String account = str(request, "distributionCenter") + "-" + str(request, "shipToCustomer");
        String name = first(request, "invName", "inventoryName", "name");
        JsonObject all = data.getAsJsonObject("inventories");
        if (!all.has(account)) {
            all.add(account, new JsonArray());
        }
        if (name == null || name.trim().isEmpty()) {
            return error(400, "Invalid", "An inventory name is required");
        }
        if (named(all.getAsJsonArray(account), name)) {
            return error(400, "Duplicate", "An inventory with this name already exists");
        }
        JsonObject inventory = obj("id", nextId++, "name", name, "status", "Open", "locations", new JsonArray());
        describe(inventory, request, "inventoryComments");
        all.getAsJsonArray(account).add(inventory);
        return ok(status("Success: inventory created", "physicalInventoryId", inventory.get("id")));
    }

    private Reply locations(Req r) {
        JsonObject inventory = find(inventoryLists(), r.path(3));
        if (inventory == null) {
            return error(404, "Invalid", "No inventory " + r.path(3));
        }
        JsonArray result = copies(array(inventory, "locations"), "items");
        for (JsonElement e : result) {
            JsonObject location = e.getAsJsonObject();
            location.add("inventoryID", inventory.get("id"));
            location.add("costTypeKey", obj("code", COST_TYPES.indexOf(str(location, "costType"))));
            location.add("countTypeKey", obj("code", COUNT_TYPES.indexOf(str(location, "countType"))));
            location.addProperty("statusMsg", "");
        }
        return ok(result);
    }

    /** One location per request, named by locName (or the first of physicalInventoryLocations). */
    private Reply createLocation(Req r) {
        JsonObject request = r.obj();
        JsonObject inventory = find(inventoryLists(), str(request.getAsJsonObject("physicalInventory"), "id"));
        JsonArray given = array(request, "physicalInventoryLocations");
        String name = request.has("locName") ? str(request, "locName") : given.size() > 0 ? str(given.get(0).getAsJsonObject(), "name") : null;
        if (inventory == null || name == null || name.trim().isEmpty()) {
            return error(400, "Invalid", "An inventory and a location name are required");
        }
        if ("Closed".equalsIgnoreCase(str(inventory, "status"))) {
            return error(400, "Closed", "The inventory is closed");
        }
        if (named(array(inventory, "locations"), name)) {
            return error(400, "Duplicate", "A location with this name already exists");
        }
        JsonObject location = obj("id", nextId++, "name", name, "status", "Open", "items", new JsonArray());
        describe(location, request, "locationComments");
        inventory.getAsJsonArray("locations").add(location);
        return ok(status("Success: location created", "physicalInventoryLocationId", location.get("id")));
    }

    private Reply update(List<JsonArray> lists, Req r, String nameKey, String commentsKey, String what) {
        JsonObject target = find(lists, r.path(1));
        if (target == null) {
            return error(404, "Invalid", "No " + what + " " + r.path(1));
        }
        if (first(r.obj(), nameKey, "name") != null) {
            target.addProperty("name", first(r.obj(), nameKey, "name"));
        }
        describe(target, r.obj(), commentsKey);
        return ok(status("Success: " + what + " updated"));
    }

    /** Adds items without a known id and updates the others; the reply lists them in request order with databaseId echoed. */
    private Reply saveItems(Req r, String locationId) {
        JsonObject location = find(locationLists(), locationId);
        if (location == null) {
            return error(404, "Invalid", "No location " + locationId);
        }
        JsonArray stored = location.getAsJsonArray("items");
        JsonArray result = new JsonArray();
        for (JsonElement e : array(r.obj(), "physicalInventoryLocationItems")) {
            JsonObject given = e.getAsJsonObject();
            JsonObject item = byId(stored, str(given, "id"));
            if (item == null) {
                // A new item gets the fixed productType "Rx", a creation time in the server's
                // local zone, and sequence = stored count plus one, e.g. the third item added to
                // an empty location gets 3.
                item = obj("id", nextId++, "sequence", stored.size() + 1, "productType", "Rx",
                        "createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                stored.add(item);
            }
            for (String key : new String[] {"product", "countType", "quantity"}) {
                if (given.has(key)) {
                    item.add(key, given.get(key));
                }
            }
            JsonObject reply = item.deepCopy();
            reply.add("databaseId", given.get("databaseId"));
            result.add(reply);
        }
        return ok(status("Success: " + result.size() + " item(s) saved", "physicalInventoryLocationItems", result));
    }

    private Reply deleteItems(Req r) {
        JsonObject location = find(locationLists(), r.path(1));
        if (location == null) {
            return error(404, "Invalid", "No location " + r.path(1));
        }
        JsonArray deleted = new JsonArray();
        for (JsonElement e : array(r.obj(), "physicalInventoryLocationItems")) {
            JsonObject item = byId(location.getAsJsonArray("items"), str(e.getAsJsonObject(), "id"));
            if (item != null) {
                location.getAsJsonArray("items").remove(item);
                deleted.add(item);
            }
        }
        return ok(status("Success: " + deleted.size() + " item(s) deleted", "physicalInventoryLocationItems", deleted));
    }

    /** Deletes the comma-separated ids; all must exist. */
    private Reply delete(List<JsonArray> lists, String ids, String what) {
        for (String id : ids.split(",")) {
            if (find(lists, id.trim()) == null) {
                return error(404, "Invalid", "No " + what + " " + id.trim());
            }
        }
        for (String id : ids.split(",")) {
            lists.forEach(list -> list.remove(byId(list, id.trim())));
        }
        return ok(status("Success: " + what + " deleted"));
    }

    /** Copies comments, cost type and count type from a request, numeric codes turned into the server values. */
    private static void describe(JsonObject target, JsonObject request, String commentsKey) {
        String comments = first(request, commentsKey, "comments");
        String cost = str(request, "costType");
        String count = str(request, "countType");
        if (comments != null) {
            target.addProperty("comments", comments);
        }
        if (cost != null) {
            target.addProperty("costType", cost.matches("[1-3]") ? COST_TYPES.get(Integer.parseInt(cost)) : cost);
        }
        if (count != null) {
            target.addProperty("countType", count.matches("[0-2]") ? COUNT_TYPES.get(Integer.parseInt(count)) : count);
        }
    }

    private List<JsonArray> inventoryLists() {
        List<JsonArray> lists = new ArrayList<>();
        data.getAsJsonObject("inventories").entrySet().forEach(e -> lists.add(e.getValue().getAsJsonArray()));
        return lists;
    }

    private List<JsonArray> locationLists() {
        List<JsonArray> lists = new ArrayList<>();
        inventoryLists().forEach(inventories -> inventories.forEach(e -> lists.add(array(e.getAsJsonObject(), "locations"))));
        return lists;
    }

    // ---- helpers -------------------------------------------------------------------------

    private JsonObject userNamed(String name) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "username").equalsIgnoreCase(String.valueOf(name))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Finds a product by CIN compared as a number (cart lines and receiving items drop leading zeros). */
    private JsonObject product(String cin) {
        for (JsonObject p : products) {
            // CINs are compared as numbers, so "0012345" finds a product stored as "12345"; a
            // stored cin that is not numeric makes parseLong throw, which dispatch turns into a
            // 400.
            if (cin != null && cin.matches("\\d{1,18}") && Long.parseLong(str(p, "cin")) == Long.parseLong(cin)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject productWith(String key, String value) {
        for (JsonObject p : products) {
            if (str(p, key).equals(value)) {
                return p;
            }
        }
        return null;
    }

    /** The product's columns (stockStatus a code: 1 in stock, 2-10 not), its NDC as 5-4-2 and its image count. */
    private static JsonObject productJson(JsonObject p, String cinKey) {
        JsonObject result = obj("displayNDC", str(p, "ndc").replaceFirst("^(\\d{5})(\\d{4})(\\d{2})$", "$1-$2-$3"),
                "numberOfImages", p.has("images") ? p.get("images").getAsString() : "0");
        p.entrySet().forEach(e -> {
            if (!INTERNAL_KEYS.contains(e.getKey())) {
                result.add(e.getKey().equals("cin") ? cinKey : e.getKey(), e.getValue());
            }
        });
        return result;
    }

    /** Keeps an uploaded order, CIM count list or service request in the state (and prints it when run from main). */
    private void record(String kind, String account, JsonElement what) {
        if (!data.has(kind)) {
            data.add(kind, new JsonArray());
        }
        data.getAsJsonArray(kind).add(obj("account", account, "data", what));
        if (verbose) {
            System.out.println("  recorded " + kind + " for " + account + ": " + what);
        }
    }

    /** A JSON object from key, value pairs (values: strings, numbers, booleans, JSON elements or null). */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    private static JsonObject status(String message, Object... more) {
        JsonObject o = obj(more);
        o.addProperty("statusCode", "200");
        o.addProperty("statusMessage", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            if (str(o, key) != null) {
                return str(o, key);
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Copies of the objects (one object or an array of them) without the given key. */
    private static JsonArray copies(JsonElement objects, String key) {
        JsonArray result = new JsonArray();
        for (JsonElement e : objects.isJsonArray() ? objects.getAsJsonArray() : List.of(objects)) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.remove(key);
            result.add(copy);
        }
        return result;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonArray> lists, String id) {
        for (JsonArray list : lists) {
            if (byId(list, id) != null) {
                return byId(list, id);
            }
        }
        return null;
    }

    private static boolean named(JsonArray list, String name) {
        for (JsonElement e : list) {
            if (name.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "name"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return result;
    }

    private static JsonObject load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(DATA_FILE);
        try (Reader reader = new InputStreamReader(in != null ? in : new FileInputStream(DATA_PATH), UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP plumbing -------------------------------------------------------------------

    private void route(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, GSON.toJson(body));
    }

    private static Reply error(int code, String errorCode, String message) {
        return new Reply(code, GSON.toJson(obj("message", message, "errorCode", errorCode, "errorMessage", message)));
    }

    /** Finds the route, checks the token where needed; every reply carries a Content-Length (never chunked or gzipped). */
    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply = error(404, "NotFound", "No such endpoint");
        try {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(exchange.getRequestURI().getPath());
                if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    Req req = new Req(exchange, m, new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                    // The whole Authorization header must equal a token issued by token(), so a
                    // value with a "Bearer " prefix is refused; the lookup runs on every matched
                    // route but only matters where auth is set.
                    boolean authorized = tokens.containsKey(String.valueOf(req.header("Authorization")));
                    reply = route.auth && !authorized ? new Reply(401, UNAUTHORIZED) : route.handler.handle(req);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception from reading the body or from a handler, e.g. a body that is not JSON
            // or a missing key, ends as a 400 whose message carries the exception text.
            reply = error(400, "Invalid", "Bad request: " + e);
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.code);
        }
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        if (reply.headers != null) {
            reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        }
        // HttpServer takes -1 as no response body, which is how the empty 302 and the 404 image
        // reply are sent; every other body goes out with its exact length.
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private interface Handler {
        Reply handle(Req request) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    private record Req(HttpExchange exchange, Matcher matcher, String body) {
        String path(int group) {
            return matcher.group(group);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return params(exchange.getRequestURI().getRawQuery()).get(name);
        }

        JsonElement json() {
            return JsonParser.parseString(body);
        }

        JsonObject obj() {
            return json().getAsJsonObject();
        }
    }

    private record Reply(int code, String type, byte[] body, Map<String, String> headers) {
        Reply(int code, String json) {
            this(code, JSON, json.getBytes(UTF_8), null);
        }
    }
}
