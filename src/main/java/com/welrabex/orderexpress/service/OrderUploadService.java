/*
 * Uploads one stored order to a remote cart service in the background, then writes the outcome
 * back through the orders content provider and announces it with a local broadcast. The static
 * start methods pack order ids, account ids, a username and a web token into an intent;
 * onHandleIntent reads the order row and its items, rewrites item barcodes to product CINs, builds
 * a CartUploadRequest and sends it synchronously through Retrofit. If the first response carries a
 * message, the token is refreshed once and the cart is sent again. Order status, upload time,
 * remote order ids and per-line failures are then written back. Only the first order id and first
 * account id in the intent are used.
 */
package com.welrabex.orderexpress.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.HashHelper;
import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.entity.Product;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.order.CartLine;
import com.welrabex.orderexpress.network.entity.order.CartLineFailures;
import com.welrabex.orderexpress.network.entity.order.CartUploadRequest;
import com.welrabex.orderexpress.network.entity.order.CartUploadResponse;
import com.welrabex.orderexpress.network.serialization.ArrayAdapterFactory;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.CartUploadService;
import com.welrabex.orderexpress.network.service.CartsShipToServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

public class OrderUploadService extends BaseUploadService {

    /**
     * Broadcast extra holding a one-element list with the first remote order id returned by the
     * server.
     */
    public static final String UPLOAD_IDS_ARRAY_KEY        = "uploadIdsArrayKey";
    /**
     * Action of the local broadcast sent at the end of every onHandleIntent call.
     */
    public static final String UPLOAD_ORDER_ACTION         = "uploadOrderAction";
    /**
     * Broadcast extra holding a one-element list with one of the result values below.
     */
    public static final String UPLOAD_ORDER_RESULT         = "uploadOrderResult";
    /**
     * Result sent instead of the name variant when the server reports CARTS_INVALID_DATA and its
     * error message contains "Memo".
     */
    public static final String UPLOAD_ORDER_MEMO_INVALID   = "uploadOrderMemoInvalid";
    public static final String UPLOAD_ORDER_NAME_INVALID   = "uploadOrderNameInvalid";
    public static final String UPLOAD_ORDER_PARTIAL_SUCCESS= "PARTIAL_SUCCESS";
    public static final String UPLOAD_ORDER_SUCCESS        = "SUCCESS";
    public static final String UPLOAD_ORDER_FAILURE        = "FAILURE";
    /**
     * Result sent when the token refresh answers with the literal string "Unauthorized".
     */
    public static final String UPLOAD_ORDER_SESSION_EXPIRY = "uploadOrderSessionInvalidReloginPlease";
    public static final int MAX_ATTEMPTS_FOR_UPLOAD = 3;
    /**
     * Number of tries handed to the synchronous token refresh before the single retry upload.
     */
    public static final int MAX_ATTEMPTS_FOR_JWTOKEN = 2;

    /**
     * Intent extra keys shared by startOrderUpload and onHandleIntent; both sides must use the
     * same key and extra type.
     */
    public static final String USERNAME = "username";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ORDER_ID_ARRAY = "orderId";
    public static final String JSON_WEB_TOKEN = "jsonWebToken";

    /**
     * Sort clause for the item query, so cart lines are built in the order items were added.
     */
    private static final String ORDER_ITEM_QUERY_SORT_ORDER = "timeAdded ASC ";

    protected static final String[] ORDER_QUERY_COLUMNS = {
            "name",
            "memo",
            "accountId",
    };

    /**
     * Item columns read by retrieveOrderItemModelList, which looks each one up by name, so their
     * order here does not matter.
     */
    protected static final String[] ORDER_ITEM_QUERY_COLUMNS = {
            "cin",
            "quantity",
            "name",
            "_id",
            "multiples",
            "ndc",
            "upc"
    };

    /**
     * Passed to the token refresh helper when the first upload answers with a message.
     */
    LoginManager loginManager = LoginManager.getInstance();

    /**
     * Categories returned by checkNDC from a code's length; the cart-line builder switches on them
     * for items named "Unknown Item".
     */
    public static final int NO_BARCODE = 0;
    public static final int CIN = 1;
    public static final int NDC = 2;
    public static final int UPC = 3;

    /**
     * Wraps the single order id and account id in one-element lists and hands them to the list
     * overload.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public static void startOrderUploadSingle(Context context, @NonNull Long orderId,
                                              @NonNull String username, @NonNull String accountId,
                                              @NonNull String jsonWebToken) {
        if (context != null) {
            startOrderUpload(context, Collections.singletonList(orderId), username, Collections.singletonList(accountId), jsonWebToken);
        }
    }

    /**
     * Converts both lists to arrays for the array overload; a null context does nothing.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public static void startOrderUpload(Context context, @NonNull List<Long> orderIds,
                                        @NonNull String username, @NonNull List<String> accountIds,
                                        @NonNull String jsonWebToken) {
        if (context != null) {
            startOrderUpload(context, orderIds.toArray(new Long[orderIds.size()]), username, accountIds.toArray(new String[orderIds.size()]), jsonWebToken);
        }
    }

    /**
     * Starts the service from the application context; with a null context nothing is started.
     */
    public static void startOrderUpload(Context context, Long[] orderIdList,
                                        String username, String[] accountIdList,
                                        String jsonWebToken) {
        if (context == null) return;

        Context appContext = context.getApplicationContext();
        final Intent uploadOrderIntent = new Intent(appContext, OrderUploadService.class);

        // onHandleIntent reads ids with getLongArrayExtra, so the boxed array is stored as a
        // primitive long array; a null array stays null.
        uploadOrderIntent.putExtra(ORDER_ID_ARRAY, boxedLongToPrimitiveLongArray(orderIdList));
        uploadOrderIntent.putExtra(ACCOUNT_ID, accountIdList);
        uploadOrderIntent.putExtra(USERNAME, username);
        uploadOrderIntent.putExtra(JSON_WEB_TOKEN, jsonWebToken);

        appContext.startService(uploadOrderIntent);
    }

    public OrderUploadService() {
        super("OrderUploadService");
    }

    /**
     * Passes the same fixed worker name as the no-argument constructor.
     */
    public OrderUploadService(String name) {
        super("OrderUploadService");
    }

    /**
     * Processes one upload request and always ends by sending a local broadcast; if the id array
     * is empty or the username is empty, that broadcast carries no result extra.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        List<CartUploadResponse> cartUploadResponses = null;

        Intent resultBroadcastIntent = new Intent(UPLOAD_ORDER_ACTION);
        long[] orderIds = intent.getLongArrayExtra(ORDER_ID_ARRAY);
        String jsonWebToken = intent.getStringExtra(JSON_WEB_TOKEN);
        String username = intent.getStringExtra(USERNAME);
        String userToLog = "";

        // The username is hashed with SHA-256 before it is used for logging or stored on failed
        // lines; if hashing throws, the empty string is kept.
        try {
            userToLog = HashHelper.computeSHA256Hash(username);
        } catch (NoSuchAlgorithmException e) {
            //NO OP
        } catch (UnsupportedEncodingException e) {
            //NO OP
        }

        String[] accountIdList = intent.getStringArrayExtra(ACCOUNT_ID);

        if (orderIds != null && orderIds.length > 0 && !TextUtils.isEmpty(username)) {
            // Without account ids, an array of nulls keeps index 0 valid; retrieveOrderItemList
            // then falls back to the account stored on the order row.
            if(accountIdList==null)
                accountIdList = new String[orderIds.length];
            long orderId = orderIds[0];
            // An id of -1 is treated as no order and answered with FAILURE.
            if (orderId != -1) {
                // Counts the cart lines sent; the count picks the analytics bucket on success.
                int results=0;
                List<CartUploadRequest> cartUploadRequests = new ArrayList<CartUploadRequest>();
                String[] uploadStatus = new String[orderIds.length];
                // Old per-line failures are cleared before the cart is built, because building
                // marks invalid items with INVALID_CIN and clearing afterwards would erase those
                // marks.
                clearCartFailuresForOrderWithOrderId(orderId);

                CartUploadRequest cart = retrieveOrderItemList(orderId, accountIdList[0]);
                // An order without any valid line is marked FAILURE in the provider and in the
                // broadcast.
                if (cart.getCartLines().isEmpty()) {
                    updateOrderCandidateWithStatus(orderId, UPLOAD_ORDER_FAILURE);
                    uploadStatus[0] = UPLOAD_ORDER_FAILURE;
                    resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_FAILURE)));
                } else {
                    results+=cart.getCartLines().size();
                    cartUploadRequests.add(cart);
                }
                // The call object is created even for an empty cart, because it is later passed to
                // the failure logging; it is only executed when the cart is not empty.
                UUID requestIdentifier = UUID.randomUUID();
                CartUploadService cartUploadService = CartsShipToServiceGenerator.createService(CartUploadService.class);
                Call<List<CartUploadResponse>> callUploadCarts = cartUploadService.uploadCart(requestIdentifier.toString(), jsonWebToken, username, cartUploadRequests);
                if (!cartUploadRequests.isEmpty()) {
                    cartUploadResponses = getCartUploadResponse(callUploadCarts);
                } else {
                    updateOrderCandidateWithStatus(orderId, UPLOAD_ORDER_FAILURE);
                    uploadStatus[0] = UPLOAD_ORDER_FAILURE;
                    resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_FAILURE)));
                }
                // A non-empty message on the first response triggers one token refresh. A refresh
                // answer of "Unauthorized" means session expiry; any other non-empty token resends
                // the same cart under a new request id. An empty answer leaves the first responses
                // in place.
                if (cartUploadResponses != null && !cartUploadResponses.isEmpty()) {
                    CartUploadResponse cartUploadResponse = cartUploadResponses.get(0);
                    if (cartUploadResponse != null && !TextUtils.isEmpty(cartUploadResponse.getMessage())) {
                        jsonWebToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager, MAX_ATTEMPTS_FOR_JWTOKEN);
                        if (!TextUtils.isEmpty(jsonWebToken)) {
                            if (jsonWebToken.equals("Unauthorized")) {
                                uploadStatus[0] = UPLOAD_ORDER_SESSION_EXPIRY;
                                resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_SESSION_EXPIRY)));
                            } else {
                                requestIdentifier = UUID.randomUUID();
                                callUploadCarts = cartUploadService.uploadCart(requestIdentifier.toString(), jsonWebToken, username, cartUploadRequests);
                                cartUploadResponses = getCartUploadResponse(callUploadCarts);
                            }
                        }
                    }
                }
                // The success path needs a first response with an empty message; otherwise the
                // branches below choose session expiry or plain failure.
                if (cartUploadResponses != null && !cartUploadResponses.isEmpty() && cartUploadResponses.get(0) != null && TextUtils.isEmpty(cartUploadResponses.get(0).getMessage())) {
                    // Every response updates the same order row, orderIds[0], so with several
                    // responses the last one's values stay in the row.
                    for (CartUploadResponse cartUploadResponse : cartUploadResponses) {
                        String successfulUpload = cartUploadResponse.getCartStatus();
                        String purchaseOrderNumber = cartUploadResponse.getPurchaseOrderNumber();
                        Uri orderUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderIds[0]);
                        ContentValues options = new ContentValues();
                        // Timestamp.toString gives the JDBC form, e.g. 2000-01-31 13:05:09.123,
                        // which is stored as text.
                        Timestamp timeUploaded = new Timestamp(System.currentTimeMillis());
                        options.put("timeUploaded", timeUploaded.toString());

                        // Failed lines are matched to items by CIN, with the hashed username
                        // stored as their message.
                        List<CartLineFailures> cartLineFailures = cartUploadResponse.getCartLineFailures();
                        if (cartLineFailures != null && !cartLineFailures.isEmpty()) {
                            updateCartFailures(cartLineFailures, orderId, userToLog);
                        }

                        // Success and partial success both store the joined remote ids, but only
                        // the first id goes into the broadcast.
                        if (cartUploadResponse.isSuccessful() || cartUploadResponse.isPartiallySuccessful()) {
                            List<String> idList = cartUploadResponse.getIds();
                            if(idList!=null && !idList.isEmpty()) {
                                options = updateOrderIdListFromOEForOrderWithOrderId(options, idList);
                                resultBroadcastIntent.putStringArrayListExtra(UPLOAD_IDS_ARRAY_KEY, new ArrayList<String>(Collections.singletonList(idList.get(0))));
                            }
                            uploadStatus[0] = cartUploadResponse.isSuccessful() ? UPLOAD_ORDER_SUCCESS : UPLOAD_ORDER_PARTIAL_SUCCESS;
                            resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(uploadStatus[0])));
                            // The line count is bucketed for analytics; 12 lines are reported as
                            // "11-30".
                            FlurryWrapper.logEventTwoParameter("OrderDetailsUploadOrder", "Result", "Success",
                                                               "NumberOfItems", OrderUploadService.getFlurryBucketsForOrderUploadQuantity(results));
                        } else {
                            // On failure no upload time is stored for the order.
                            options.remove("timeUploaded");
                            uploadStatus[0] = UPLOAD_ORDER_FAILURE;
                            resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_FAILURE)));
                            String errorMessage = TextUtils.isEmpty(cartUploadResponse.getErrorMessage()) ? "" : cartUploadResponse.getErrorMessage();
                            String errorCode = cartUploadResponse.getErrorCode();
                            // CARTS_INVALID_DATA is reported as an invalid name unless the error
                            // message mentions "Memo", in which case it is reported as an invalid
                            // memo; both replace the plain FAILURE result set just above.
                            if(!TextUtils.isEmpty(errorCode) && errorCode.equals("CARTS_INVALID_DATA")){
                                String response = UPLOAD_ORDER_NAME_INVALID;
                                if(errorMessage.contains("Memo")) response=UPLOAD_ORDER_MEMO_INVALID;
                                uploadStatus[0] = response;
                                resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(response)));

                            }
                            ErrorUtils.flurryLogNetworkFailureEvent("OrderDetailsUploadOrder", errorMessage, callUploadCarts);
                        }
                        // The order's status column receives the server's cart status string as
                        // given, on both success and failure.
                        options.put("status", successfulUpload);
                        int uri = getContentResolver().update(orderUri, options, null, null);
                    }
                } else if (!TextUtils.isEmpty(jsonWebToken) && jsonWebToken.contains("Unauthorized")) {
                    resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_SESSION_EXPIRY)));
                    ErrorUtils.flurryLogNetworkFailureEvent("OrderDetailsUploadOrder", "session expired", callUploadCarts);
                } else {
                    resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_FAILURE)));
                }
            } else {
                resultBroadcastIntent.putStringArrayListExtra(UPLOAD_ORDER_RESULT, new ArrayList<String>(Collections.singletonList(UPLOAD_ORDER_FAILURE)));
            }
        }
        // A later putStringArrayListExtra on the same key replaces the earlier value, so the last
        // result set is the one broadcast.
        LocalBroadcastManager.getInstance(OrderUploadService.this).sendBroadcast(resultBroadcastIntent);
    }

    /**
     * Executes the call synchronously. A non-2xx answer has its error body parsed into the same
     * list type, so server error details reach the caller in the same shape as a success. The
     * result may be null when the body or parse gives null; callers check for that. Any exception
     * leaves the empty list, and a failure is logged only when no response object was obtained.
     */
    List<CartUploadResponse> getCartUploadResponse(Call<List<CartUploadResponse>> call) {
        List<CartUploadResponse> cartUploadResponses = new ArrayList<CartUploadResponse>();
        Response<List<CartUploadResponse>> cartUploadResponse = null;
        String ioException = "";
        try {
            cartUploadResponse = call.execute();
            if (cartUploadResponse != null) {
                if (cartUploadResponse.isSuccessful()) {
                    cartUploadResponses = cartUploadResponse.body();
                } else {
                    String responseError = cartUploadResponse.errorBody().string();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
                    cartUploadResponses = gson.fromJson(responseError, new TypeToken<List<CartUploadResponse>>() {
                    }.getType());
                }
            }
        } catch (Exception ioE) {
            // The exception text is used only for the analytics log below.
            ioException = "ioException " +  ioE.getMessage();
        }
        if (cartUploadResponse == null) {
            ErrorUtils.flurryLogNetworkFailureEvent(
                    "OrderDetailsUploadOrder",
                    TextUtils.isEmpty(ioException) ? "Response null but no ioException?" : ioException, call);
        }
        return cartUploadResponses;
    }

    /**
     * Builds the request from the order row and its items: the order's name becomes the purchase
     * order number and its memo the purchase order memo. A missing row leaves both empty. The
     * account passed in wins unless it is empty. Item barcodes are replaced before cart lines are
     * built, because that replacement changes the models in place and the lines must use the new
     * CIN and multiples.
     */
    protected CartUploadRequest retrieveOrderItemList(long orderId, String userAccountId) {
        CartUploadRequest cartUploadRequest = new CartUploadRequest();
        String purchaseOrderNumber = "";
        String purchaseOrderMemo = "";
        Uri orderUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderId);
        Cursor cursor = getContentResolver().query(orderUri, OrderUploadService.ORDER_QUERY_COLUMNS, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                purchaseOrderNumber = cursor.getString(cursor.getColumnIndex("name"));
                purchaseOrderMemo = cursor.getString(cursor.getColumnIndex("memo"));

                if(TextUtils.isEmpty(userAccountId))
                    userAccountId = cursor.getString(cursor.getColumnIndex("accountId"));
            }
            cursor.close();
        }
        cartUploadRequest.setPurchaseOrderMemo(purchaseOrderMemo);
        cartUploadRequest.setPurchaseOrderNumber(purchaseOrderNumber);
        cartUploadRequest.setAccountId(userAccountId);

        List<OrderItemModel> orderItemList = retrieveOrderItemModelList(getApplicationContext(), orderId);
        updateOrderItemMultiplesWithHighestShipToCin(orderId, orderItemList);
        cartUploadRequest.setCartLines(generateCartLineListFromOrderItemListAndSetFailuresInList(orderId, orderItemList));
        return cartUploadRequest;
    }

    /**
     * Chooses one identifier per item. Items named "Unknown Item" with a numeric CIN are
     * classified by length: "1234567" is sent as a CIN and "12345678901" is sent as an NDC string,
     * keeping any leading zeros. Longer or empty codes are invalid. Other items with a numeric CIN
     * send their NDC when multiples is 1, and their CIN for any other value. Non-numeric CINs are
     * logged and marked invalid.
     */
    protected  List<CartLine> generateCartLineListFromOrderItemListAndSetFailuresInList(long orderId, List<OrderItemModel> orderItemModelList) {
        List<Long> invalidOrderItemIds = new ArrayList<Long>();
        List<CartLine> cartLineList = new ArrayList<CartLine>();
        for (OrderItemModel orderItemModel : orderItemModelList) {
            CartLine cartLine = new CartLine();
            long orderItemId = orderItemModel.getID();
            long multiples = orderItemModel.getMultiples();
            long quantity = orderItemModel.getQuantity();
            String ndc = orderItemModel.getNdc();
            String cin = orderItemModel.getCin();
            ndc = TextUtils.isEmpty(ndc) ? "" : ndc;
            String upc = orderItemModel.getUpc();
            upc = TextUtils.isEmpty(upc) ? "" : upc;
            String oiName = orderItemModel.getTradeName();
            // -1 marks a failed parse; both variables hold the parsed CIN once parsing succeeds.
            Long receivedCin = -1L;
            Long cinInput = -1L;
            try {
                cinInput = receivedCin = Long.parseLong(cin);
            } catch (NumberFormatException e) {
                FlurryWrapper.logEventOneParameter("OrderDetailsUploadOrder",
                                                   "InvalidCin", TextUtils.isEmpty(cin) ? "" : cin);
            }

            if ("Unknown Item".equals(oiName) && receivedCin != -1) {
                switch (checkNDC(cin)) {
                    case NO_BARCODE:
                        invalidOrderItemIds.add(orderItemId);
                        break;
                    case CIN:
                        cartLine.setCin(receivedCin);
                        break;
                    case NDC:
                        cartLine.setNdc(cin);
                        break;
                    case UPC:
                        invalidOrderItemIds.add(orderItemId);
                        break;
                    default:
                        invalidOrderItemIds.add(orderItemId);
                        break;
                }
            } else if (cinInput == -1) {
                invalidOrderItemIds.add(orderItemId);
            } else {
                if (multiples == 1) {
                    cartLine.setNdc(ndc);
                } else if (multiples != 2 && multiples <= 3) {
                    cartLine.setCin(cinInput);
                } else {
                    cartLine.setCin(cinInput);
                }
            }
            // Quantity is set on every line, but only lines with some identifier set are added to
            // the cart.
            cartLine.setQuantity(quantity);
            if (cartLine.getNdc() != null || cartLine.getUpc() != null || cartLine.getCin() != null) {
                cartLineList.add(cartLine);
            }
        }

        // Invalid items are marked only after the loop, each with its own row update.
        for (Long invalidOrderItemId : invalidOrderItemIds) {
            updateOrderItemWithStatus(orderId, invalidOrderItemId, "INVALID_CIN");
        }
        return cartLineList;
    }

    /**
     * Reads all items of the order in add order. A null context, a null cursor or no rows gives an
     * empty list. The stored name fills both trade and generic name.
     */
    protected List<OrderItemModel> retrieveOrderItemModelList(Context context, long orderId) {
        List<OrderItemModel> orderItemModelList = new LinkedList<OrderItemModel>();
        if ((context != null)) {
            Uri orderItemUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
            Cursor cursor = context.getContentResolver().query(orderItemUri,
                                                               ORDER_ITEM_QUERY_COLUMNS,
                                                               null,
                                                               null,
                                                               ORDER_ITEM_QUERY_SORT_ORDER);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Column indexes are resolved once, before the loop; moveToNext starts from
                    // the cursor's position before the first row.
                    int itemId = cursor.getColumnIndex("_id");
                    int cin = cursor.getColumnIndex("cin");
                    int quantity = cursor.getColumnIndex("quantity");
                    int name = cursor.getColumnIndex("name");
                    int multiples = cursor.getColumnIndex("multiples");
                    int ndc = cursor.getColumnIndex("ndc");
                    int upc = cursor.getColumnIndex("upc");

                    while (cursor.moveToNext()) {
                        OrderItemModel orderItemModel = new OrderItemModel();
                        long iId = cursor.getLong(itemId);
                        String cinString = cursor.getString(cin);
                        Long orderItemQuantity = cursor.getLong(quantity);
                        String nameString = cursor.getString(name);
                        long orderListMultiples = cursor.getLong(multiples);
                        String orderListNdc = cursor.getString(ndc);
                        String orderListUpc = cursor.getString(upc);

                        orderItemModel.setID(iId);
                        orderItemModel.setCin(cinString);
                        orderItemModel.setQuantity(orderItemQuantity);
                        orderItemModel.setTradeName(nameString);
                        orderItemModel.setGenericName(nameString);
                        orderItemModel.setCin(cinString);
                        orderItemModel.setNdc(orderListNdc);
                        orderItemModel.setUpc(orderListUpc);
                        orderItemModel.setMultiples(orderListMultiples);
                        orderItemModelList.add(orderItemModel);
                    }
                }
                cursor.close();
            }
        }
        return orderItemModelList;
    }

    /**
     * For each item with non-zero multiples, looks up a product by its NDC (multiples 1) or UPC
     * (other values). When that product's CIN differs from the item's, both the in-memory model
     * and the stored row take the product's values. Returns the number of rows updated; a null
     * list counts as empty.
     */
    protected int updateOrderItemMultiplesWithHighestShipToCin(long orderId, List<OrderItemModel> orderItemList) {
        int rowsUpdated = 0;
        orderItemList = (orderItemList == null) ? new LinkedList<OrderItemModel>() : orderItemList;
        for (OrderItemModel orderItem : orderItemList) {
            if (orderItem.getMultiples() != 0) {
                String barCode = (orderItem.getMultiples() == 1) ? orderItem.getNdc() : orderItem.getUpc();
                Product product = lookupNdcUpcAndGetHighestShipQuantityProduct(barCode);
                if (product != null && !product.cin.equals(orderItem.getCin())) {
                    long orderItemId = orderItem.getID();
                    // The model also takes the product's multiples, which the cart-line builder
                    // later uses to choose NDC or CIN.
                    setProductValuesInOrderItem(orderItem, product);
                    rowsUpdated += updateOrderItemWithNewCin(orderId, orderItemId, product);
                }
            }
        }
        return rowsUpdated;
    }

    protected void setProductValuesInOrderItem(OrderItemModel orderItemModel, Product product) {
        if (orderItemModel != null && product != null) {
            orderItemModel.setCin(product.cin);
            orderItemModel.setNdc(product.ndc);
            orderItemModel.setUpc(product.upc);
            orderItemModel.setDescription(product.marketDescription);
            orderItemModel.setForm(product.form);
            orderItemModel.setGenericName(product.genericName);
            orderItemModel.setManufacturer(product.manufacturer);
            orderItemModel.setTradeName(product.tradeName);
            orderItemModel.setSize(product.size);
            orderItemModel.setStrength(product.strength);
            orderItemModel.setMultiples(product.multiples);
        }
    }

    /**
     * Writes all product fields to one item row and returns the rows updated, or 0 without a
     * product.
     */
    protected int updateOrderItemWithNewCin(long orderId, long orderItemId, Product product) {
        ContentValues updateOrderItems = new ContentValues();
        if (product != null) {
            updateOrderItems.put("cin", product.cin);
            updateOrderItems.put("name", product.tradeName);
            updateOrderItems.put("ndc", product.ndc);
            updateOrderItems.put("upc", product.upc);
            updateOrderItems.put("genericName", product.genericName);
            updateOrderItems.put("description", product.marketDescription);
            updateOrderItems.put("size", product.size);
            updateOrderItems.put("form", product.form);
            updateOrderItems.put("strength", product.strength);
            updateOrderItems.put("manufacturer", product.manufacturer);
            updateOrderItems.put("multiples", Long.valueOf(product.multiples));

            Uri updateOrderItemUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemId);
            return getContentResolver().update(updateOrderItemUri, updateOrderItems, null, null);
        }
        return 0;
    }

    /**
     * Sets the status of one order row, addressed both by its single-row URI and by an _id
     * selection.
     */
    protected int updateOrderCandidateWithStatus(long orderId, String uploadStatus) {
        ContentValues updateOrderCandidate = new ContentValues();
        updateOrderCandidate.put("status", uploadStatus);
        Uri updateOrderCandidateUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderId);
        String whereClause = "_id = ?";
        String[] selectionArg = new String[]{Long.toString(orderId)};
        return getContentResolver().update(updateOrderCandidateUri, updateOrderCandidate, whereClause, selectionArg);
    }

    /**
     * Joins remote ids with "|": ["A","B","C"] gives "A|B|C" and ["A"] gives "A". The list must
     * not be empty, since the last element is read unconditionally; the caller checks this.
     */
    protected ContentValues updateOrderIdListFromOEForOrderWithOrderId(ContentValues options, List<String> listOfOrderIds) {
        if (options == null) {
            options = new ContentValues();
        }
        StringBuffer combinedIds = new StringBuffer();
        for (int i = 0; i < listOfOrderIds.size() - 1; i++) {
            combinedIds.append(listOfOrderIds.get(i));
            combinedIds.append("|");
        }
        combinedIds.append(listOfOrderIds.get(listOfOrderIds.size() - 1));
        options.put("oeOrderIds", combinedIds.toString());
        return options;
    }

    /**
     * Sets the upload status of one item row.
     */
    protected int updateOrderItemWithStatus(long orderId, long orderItemId, String orderItemStatus) {
        ContentValues updateOrderItems = new ContentValues();
        updateOrderItems.put("uploadStatus", orderItemStatus);
        Uri orderItemIdUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemId);
        return getContentResolver().update(orderItemIdUri, updateOrderItems, null, null);
    }

    /**
     * For each failure with a CIN, every item of the order with that CIN gets the error code as
     * its status and the given value as its message. Returns the total rows updated; a null list
     * updates nothing.
     */
    protected int updateCartFailures(List<CartLineFailures> cartLineFailures, long orderId, String customerNumber) {
        int rowsUpdated = 0;
        cartLineFailures = cartLineFailures == null ? new ArrayList<CartLineFailures>() : cartLineFailures;
        for (CartLineFailures failure : cartLineFailures) {
            String cinCode = failure.getCin();
            String message = failure.getErrorCode();

            if (cinCode != null) {
                Uri orderItemUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
                ContentValues options = new ContentValues();
                options.put("uploadStatus", message);
                options.put("uploadMessage", customerNumber);
                String whereClause = "cin = ?";
                rowsUpdated += getContentResolver().update(orderItemUri, options, whereClause, new String[]{cinCode});
            }
        }
        return rowsUpdated;
    }

    /**
     * Empties status and message on all items of the order; -1 is returned for the -1 order id
     * without touching rows.
     */
    protected int clearCartFailuresForOrderWithOrderId(long orderId) {
        int rowsUpdated = -1;
        if (orderId != -1) {
            Uri orderItemUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
            ContentValues options = new ContentValues();
            options.put("uploadStatus", "");
            options.put("uploadMessage", "");
            rowsUpdated = getContentResolver().update(orderItemUri, options, null, null);
        }
        return rowsUpdated;
    }

    /**
     * Classifies a code by length only: empty gives NO_BARCODE, 1 to 7 characters CIN, 8 to 11
     * NDC, 12 or more UPC. For example, a 10-character code gives NDC.
     */
    public int checkNDC(String ndcCode) {

        final int CIN_LENGTH = 7;
        final int NDC_LENGTH = 11;
        int length;

        if (TextUtils.isEmpty(ndcCode)) {
            length = 0;
        } else if (ndcCode.length() <= CIN_LENGTH) {
            length = CIN;
        } else if (ndcCode.length() <= NDC_LENGTH) {
            length = NDC;
        } else {
            length = UPC;
        }
        return length;
    }

    /**
     * Unboxing throws a NullPointerException if any element is null, so every element must be set.
     */
    public static long[] boxedLongToPrimitiveLongArray(Long[] arr) {
        if (arr == null) return null;

        long[] toReturn = new long[arr.length];

        for (int i = 0; i < arr.length; i++) {
            toReturn[i] = arr[i];
        }
        return toReturn;
    }

    /**
     * Buckets a line count for analytics: 45 gives "31-50"; 0 or a negative count gives the empty
     * string.
     */
    public static String getFlurryBucketsForOrderUploadQuantity(int numberOfItems){
        String result = "";
        if(numberOfItems >= 1 && numberOfItems <= 10){
            result = "1-10";
        } else if (numberOfItems >=11 && numberOfItems <=30) {
            result = "11-30";
        } else if (numberOfItems >=31 && numberOfItems <=50) {
            result = "31-50";
        } else if (numberOfItems >=51 && numberOfItems <=100) {
            result = "51-100";
        } else if (numberOfItems > 100){
            result = "100+";
        }
        return result;
    }
}
