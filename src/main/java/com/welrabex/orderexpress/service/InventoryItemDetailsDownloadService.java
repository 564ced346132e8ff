/*
 * Downloads product detail records for a list of CINs under one account, stores them in Realm and
 * reports the outcome by local broadcast. The static start methods pack the CIN list, the account
 * and optional inventory and location ids into one nested Bundle. The worker thread unpacks it
 * and, when only ids are given, reads the CINs from the content provider. It then calls the
 * product detail endpoint, refreshing the JWT and retrying once if the server answers
 * unauthorized. Finally it replaces every stored InventoryProductDetailModel with the new list and
 * broadcasts ACTION with success and failure CIN lists.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InventoryResults;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.ProductDetailServiceGenerator;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * As an IntentService, intents are handled one at a time on a single worker thread, so two
 * downloads never run their Realm transactions at once.
 */
public class InventoryItemDetailsDownloadService extends IntentService {

    private static final String TAG = "InventoryItemDetailsDow";

    /**
     * Every caller argument travels inside one Bundle stored under this key, not as separate
     * Intent extras.
     */
    public static final String BUNDLE_KEY = "BundleKey";
    public static final String INVENTORY_ID_KEY = "InventoryIdKey";
    public static final String INVENTORY_LOCATION_ID_KEY = "InventoryLocationIdKey";
    public static final String ACCOUNT_KEY = "AccountKey";
    public static final String CIN_LIST_KEY = "CinListKey";
    /**
     * Key of the success list in the ACTION broadcast; only success broadcasts carry it, so its
     * presence separates them from failure broadcasts.
     */
    public static final String SUCCESS_CIN_LIST_KEY = "SuccessCinListKey";
    /**
     * Key of the failure list; a failure broadcast may hold null here when no CINs were known yet
     * (missing bundle, account or login, or empty CIN list).
     */
    public static final String FAILURE_CIN_LIST_KEY = "FailureCinListKey";

    /**
     * Used both as the worker thread name and as the broadcast action that listeners register for.
     */
    public static final String ACTION = "InventoryItemDetailsDownloadService";

    /**
     * Filled in onCreate, which runs before onHandleIntent, so the handler can use it without a
     * null check.
     */
    private LoginManager loginManager;

    /**
     * Start variant with no inventory ids: both ids read back as -1, so the provider lookup is
     * skipped and an empty cinList leads straight to a failure broadcast.
     */
    public static void startInventoryItemDetailDownload(@NonNull Context context, @NonNull final List<String> cinList, @NonNull final String account) {
        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(appContext, InventoryItemDetailsDownloadService.class);
        // The list is copied into an ArrayList because Bundle can only store string lists of that
        // type.
        Bundle bundle = putStringListWithKeyIntoIncludedBundle(new Bundle(), CIN_LIST_KEY, cinList);
        bundle = putStringWithKeyIntoIncludedBundle(bundle, ACCOUNT_KEY, account);
        intent.putExtra(BUNDLE_KEY, bundle);
        appContext.startService(intent);
    }

    /**
     * Start variant with both CINs and ids; the ids matter only when cinList is empty, in which
     * case the CINs are read from the provider instead.
     */
    public static void startInventoryItemDetailDownload(@NonNull Context context, @NonNull final List<String> cinList, final long inventoryLocationId, final long inventoryId, String account) {
        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(appContext, InventoryItemDetailsDownloadService.class);
        Bundle bundle = putStringListWithKeyIntoIncludedBundle(new Bundle(), CIN_LIST_KEY, cinList);
        bundle.putLong(INVENTORY_ID_KEY, inventoryId);
        bundle.putLong(INVENTORY_LOCATION_ID_KEY, inventoryLocationId);
        bundle.putString(ACCOUNT_KEY, account);
        intent.putExtra(BUNDLE_KEY, bundle);
        appContext.startService(intent);
    }

    /**
     * Start variant with no CIN list; the handler fetches the CINs for this inventory and location
     * from the content provider.
     */
    public static void startInventoryItemDetailDownload(@NonNull Context context, final long inventoryLocationId, final long inventoryId, String account) {
        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(appContext, InventoryItemDetailsDownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putLong(INVENTORY_ID_KEY, inventoryId);
        bundle.putLong(INVENTORY_LOCATION_ID_KEY, inventoryLocationId);
        bundle.putString(ACCOUNT_KEY, account);
        intent.putExtra(BUNDLE_KEY, bundle);
        appContext.startService(intent);
    }

    /**
     * IntentService needs the worker thread name passed to its super constructor.
     */
    public InventoryItemDetailsDownloadService() {
        super(ACTION);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service instance can be reused across intents, so the singleton is fetched only
        // once.
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        Log.e(TAG, "started");

        if (intent == null) {
            return;
        }

        // Callers using the static start methods always set this bundle, so a null here means some
        // other code started the service.
        final Bundle bundle = intent.getBundleExtra(BUNDLE_KEY);
        if (bundle == null) {
            Log.e(TAG, "Bundle null");
            notifyFailureDownload(null);
            return;
        }

        // Account may be null; it is checked only after a non-empty CIN list is known.
        final String account = getStringWithKeyFromIncludedBundle(bundle, ACCOUNT_KEY);
        Log.d(TAG, "Account after step1: " + account);
        // The helper returns an empty list rather than null when the key is absent.
        List<String> cinList = getStringListWithKeyFromIncludedBundle(bundle, CIN_LIST_KEY);

        // -1 is the "not given" marker written by the start variant that takes no ids.
        final long inventoryId = bundle.getLong(INVENTORY_ID_KEY, -1);
        final long inventoryLocationId = bundle.getLong(INVENTORY_LOCATION_ID_KEY, -1);

        // The provider lookup runs only when an inventory id was supplied and no CINs were passed;
        // the location id is used as is, even if it is -1.
        if (inventoryId != -1 && (cinList == null || cinList.isEmpty())) {
            cinList = new LinkedList<>();

            // Query only the cin column of items in this inventory and location.
            final Uri inventoryItemByLocationUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, inventoryLocationId);
            final String[] columnName = new String[]{"cin"};
            Cursor cursor = null;

            try {
                cursor = getContentResolver().query(inventoryItemByLocationUri, columnName, null, null, null);
                // moveToFirst is false on an empty cursor, leaving cinList empty so the handler
                // falls through to the "Empty Cin List" failure.
                if (cursor != null && cursor.moveToFirst()) {
                    int indexCIN = cursor.getColumnIndex("cin");
                    do {
                        final String cinId = cursor.getString(indexCIN);
                        Log.d(TAG, "CIN: " + cinId);
                        // Only CINs shorter than nine characters are kept; for example "12345678"
                        // is added and "123456789" is skipped.
                        if (cinId.length() < 9) {
                            cinList.add(cinId);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (cinList != null && !cinList.isEmpty()) {
            Log.d(TAG, "Size of CIN_LIST: " + cinList.size());

            // Both checks run only after the CIN list is known, so these failures send a null
            // failure list.
            if (TextUtils.isEmpty(account)) {
                Log.e(TAG, "No Account");
                notifyFailureDownload(null);
                return;
            }

            if (!loginManager.isLoggedIn()) {
                Log.e(TAG, "Not Logged in");
                notifyFailureDownload(null);
                return;
            }

            // Not final because an unauthorized answer replaces it with a refreshed token before
            // the retry.
            String jwToken = loginManager.getJWToken();
            final String username = loginManager.getUsername();
            final String apiKey = ServiceKeyWrapper.getAPIKey();
            // One request id is shared by the first call, its retry and the second detail call
            // below.
            final String requestId = UUID.randomUUID().toString();
            // For example ["111","222"] becomes "111,222", sent as a single parameter.
            final String commaSeparatedList = android.text.TextUtils.join(",", cinList);
            Log.d(TAG, "commaSeparatedList: " + commaSeparatedList);
            Log.d(TAG, "Account after step3: " + account);

            Response<List<InventoryResults>> response = null;
            Call<List<InventoryResults>> callInventory = ProductDetailServiceGenerator.getInventoryProductDetailsForAccountAndCinAsResults(account, commaSeparatedList, jwToken, username, apiKey, requestId);
            try {
                // Any exception, not only IOException, leaves response null and leads to a failure
                // for the whole list.
                response = callInventory.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response == null) {
                Log.d(TAG, "responseResults is null");
                notifyFailureDownload(cinList);
                return;
            }

            Log.d(TAG, "responseResults is not null");

            // Retrofit gives a null body for unsuccessful responses, which the check below treats
            // like an empty result.
            List<InventoryResults> productResults = response.body();

            // Only an unauthorized response is retried; other failures fall through with empty or
            // null results and end at the "get(0) is null" failure further down.
            if (!response.isSuccessful() || productResults == null || productResults.isEmpty()) {
                Log.d(TAG, "productResults is null");
                // Check if this request failed due to a JWT error.
                if (ErrorUtils.parseIfResponseIsUnauthorized(response)) {
                    // The JWT has expired and we need to refresh it.
                    jwToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);


                    // A refresh that yields no usable token stops the download instead of retrying
                    // with the old token.
                    if (JWTokenRefreshHelper.isEmptyOrUnauthorized(jwToken)) {
                        // The refresh failed, unable to continue.
                        notifyFailureDownload(cinList);
                        return;
                    }

                    // Attempt to refetch the service call.
                    callInventory = ProductDetailServiceGenerator.getInventoryProductDetailsForAccountAndCinAsResults(account, commaSeparatedList, jwToken, username, apiKey, requestId);
                    // The retry runs exactly once; a second unauthorized answer is reported as a
                    // failure, not refreshed again.
                    try {
                        response = callInventory.execute();
                    } catch (IOException e) {
                        response = null;
                    }

                    if (response == null) {
                        notifyFailureDownload(cinList);
                        return;
                    } else {
                        // After a successful retry productResults holds the new body, which the
                        // rest of the method uses.
                        productResults = response.body();
                        if (!response.isSuccessful() || productResults == null || productResults.isEmpty()) {
                            notifyFailureDownload(cinList);
                            return;
                        }
                    }

                }
            }

            Log.d(TAG, "productResults is not null");

            final List<InventoryProductDetailModel> removedItems = new LinkedList<>();
            // Starts as every requested CIN; CINs are removed as matching products come back, so
            // what remains becomes the failure list.
            final Set<String> missingCins = new HashSet<>(cinList);
            // Only the first result element is consulted; its not-found field chooses between the
            // two download paths.
            if (productResults != null && !productResults.isEmpty() && productResults.get(0) != null) {
                Log.d(TAG, "inventoryResults.get(0) is not null");

                // Not-found CINs come back as one string separated by ", ".
                String notFoundProducts = productResults.get(0).getProductsNotFound();

                if (notFoundProducts != null && notFoundProducts.length() > 0) {

                    Log.d(TAG, "notFoundProducts is not null");

                    // For example "111, 222" splits into "111" and "222"; adding them to the set
                    // merges duplicates of requested CINs.
                    String[] strNotFoundProducts = notFoundProducts.split(", ");
                    for (String strNotFoundProduct : strNotFoundProducts) {
                        missingCins.add(strNotFoundProduct);
                    }

                    // On this path the detail models come embedded in the first result, so no
                    // second call is made.
                    final List<InventoryProductDetailModel> inventoryList = productResults.get(0).getProductDetailsResponseList();
                    if (inventoryList != null) {

                        Log.d(TAG, "inventoryList is not null");
                        // Holds returned product numbers, so it can differ from the requested
                        // list.
                        final List<String> successList = new LinkedList<>();
                        // Remove any unknown or empty CIN models.
                        for (Iterator<InventoryProductDetailModel> iterator = inventoryList.iterator(); iterator.hasNext(); ) {
                            InventoryProductDetailModel inventoryModel = iterator.next();
                            Log.d(TAG, "inventoryModel: " + inventoryModel);
                            // A model counts as returned only when it exists and has a non-blank
                            // product number.
                            if (inventoryModel != null && !TextUtils.isEmpty(inventoryModel.getProductNumber())) {
                                Log.d(TAG, "Model values are like: " + inventoryModel.getProductNumber() + " : " + inventoryModel.getStockStatusAbbreviation());
                                // Each returned product number is collected in successList,
                                // which is sent as the success list.
                                successList.add(inventoryModel.getProductNumber());
                                // If we got the item back remove it from the set of missing CINs.
                                missingCins.remove(inventoryModel.getProductNumber());
                            } else {
                                removedItems.add(inventoryModel);
                                // Removing null or blank models from inventoryList keeps them out
                                // of the stamping loop and the Realm copy.
                                iterator.remove();
                            }
                        }
                        // For example, request {111,222,333} with 333 not found and 111,222
                        // returned leaves failureList as [333].
                        final List<String> failureList = new LinkedList<>(missingCins);
                        // One Calendar instance is shared, so every item in this download gets the
                        // same timestamp.
                        final Calendar calendar = Calendar.getInstance();
                        for (InventoryProductDetailModel productDetailModel : inventoryList) {
                            productDetailModel.setAccount(account);
                            productDetailModel.setLastDownloadDate(calendar);
                        }

                        // executeTransaction runs synchronously on this worker thread; deleting
                        // first leaves Realm holding only this download's models.
                        final Realm realm = Realm.getInstance(DefaultRealm.getRealmConfiguration());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.delete(InventoryProductDetailModel.class);

                                realm.copyToRealmOrUpdate(inventoryList);
                            }
                        });

                        // The Realm instance is opened for this download alone and released before
                        // broadcasting.
                        if (!realm.isClosed()) {
                            realm.close();
                        }
                        // Success here reports returned product numbers plus CINs that were
                        // requested or not found but never came back.
                        notifySuccessfulDownload(successList, failureList);
                    } else {
                        Log.d(TAG, "inventoryList is null");
                        // A first result without a details list is treated as a failure for every
                        // requested CIN.
                        notifyFailureDownload(cinList);
                    }

                } else {

                    Log.d(TAG, "notFoundProducts is null or empty");

                    List<InventoryProductDetailModel> inventoryList;
                    // No products were reported missing, so a second call fetches the details
                    // directly as models, using the current, possibly refreshed, token.
                    Call<List<InventoryProductDetailModel>> callInventories = ProductDetailServiceGenerator.getInventoryProductDetailsForAccountAndCinAsProductDetailModels(account, commaSeparatedList, jwToken, username, apiKey, requestId);

                    Response<List<InventoryProductDetailModel>> responses = null;
                    try {
                        responses = callInventories.execute();
                    } catch (IOException e) {

                    }

                    // An IOException from the call leaves responses null and ends in failure.
                    if (responses == null) {

                        Log.d(TAG, "Response is null for known items");

                        notifyFailureDownload(cinList);
                        return;
                    }

                    Log.d(TAG, "Response body is as for known items" + responses.body());

                    // A null or empty body after a non-unauthorized failure is not reported here;
                    // the null check below catches the null case.
                    inventoryList = responses.body();

                    if (!responses.isSuccessful() || inventoryList == null || inventoryList.isEmpty()) {

                        Log.d(TAG, "ProductList is null for known items");

                        // Same single refresh-and-retry pattern as the first call.
                        if (ErrorUtils.parseIfResponseIsUnauthorized(responses)) {
                            // The JWT has expired and we need to refresh it.
                            jwToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);
                            if (JWTokenRefreshHelper.isEmptyOrUnauthorized(jwToken)) {
                                // The refresh failed, unable to continue.
                                notifyFailureDownload(cinList);
                                return;
                            }

                            // Attempt to refetch the service call.
                            callInventories = ProductDetailServiceGenerator.getInventoryProductDetailsForAccountAndCinAsProductDetailModels(account, commaSeparatedList, jwToken, username, apiKey, requestId);
                            try {
                                responses = callInventories.execute();
                            } catch (IOException e) {
                                responses = null;
                            }

                            if (responses == null) {
                                notifyFailureDownload(cinList);
                                return;
                            } else {
                                inventoryList = responses.body();
                                if (!responses.isSuccessful() || inventoryList == null || inventoryList.isEmpty()) {
                                    notifyFailureDownload(cinList);
                                    return;
                                }
                            }

                        }
                    }

                    // Reached only on a successful response, or a failed one that was not
                    // unauthorized; Retrofit's null body then stops here.
                    if (inventoryList == null) {
                        notifyFailureDownload(cinList);
                        return;
                    }

                    // Remove any unknown or empty CIN models.
                    final List<InventoryProductDetailModel> tempItems = new LinkedList<>();
                    // Same rule as above: remaining CINs are those with no matching product number
                    // in the response.
                    final Set<String> tempMissingCins = new HashSet<>(cinList);
                    for (Iterator<InventoryProductDetailModel> iterator = inventoryList.iterator(); iterator.hasNext(); ) {
                        InventoryProductDetailModel inventoryModel = iterator.next();
                        Log.d(TAG, "inventoryModel is as for known items: " + inventoryModel);
                        if (inventoryModel != null && !TextUtils.isEmpty(inventoryModel.getProductNumber())) {
                            // If we got the item back remove it from the set of missing CINs.
                            tempMissingCins.remove(inventoryModel.getProductNumber());
                        } else {
                            tempItems.add(inventoryModel);
                            // Dropped so that null models are neither stamped nor copied into
                            // Realm.
                            iterator.remove();
                        }
                    }

                    // For a successful but empty list, every requested CIN lands here.
                    final List<String> failureList = new LinkedList<>(tempMissingCins);

                    // An empty list skips stamping but still reaches the transaction, which then
                    // clears all stored models and copies nothing.
                    if (!inventoryList.isEmpty()) {
                        final Calendar calendar = Calendar.getInstance();
                        for (InventoryProductDetailModel item : inventoryList) {
                            Log.d(TAG, "Model values of known items are like: " + item.getProductNumber() + " : " + item.getGenericName() + " : " + item.getTradeName() + " : " + item.getRetailPrice());
                            item.setAccount(account);
                            item.setLastDownloadDate(calendar);
                        }
                    }

                    final Realm realm = Realm.getInstance(DefaultRealm.getRealmConfiguration());
                    // inventoryList is reassigned above, so a final copy is needed for the
                    // anonymous Transaction to capture it.
                    final List<InventoryProductDetailModel> inventoryListToPass = inventoryList;

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.delete(InventoryProductDetailModel.class);
                            Log.d(TAG, "Copying items to realm: " + inventoryListToPass.size());
                            realm.copyToRealmOrUpdate(inventoryListToPass);
                        }
                    });

                    if (!realm.isClosed()) {
                        realm.close();
                    }
                    // On this path the success list is the whole requested list, while failureList
                    // separately names the CINs that were not returned.
                    notifySuccessfulDownload(cinList, failureList);
                }

            } else {
                // Reached when the first call failed without being unauthorized, or its first
                // element is null.
                Log.d(TAG, "productResults.get(0) is null");
                notifyFailureDownload(cinList);
                return;
            }

        } else {
            Log.d(TAG, "Empty Cin List");
            notifyFailureDownload(null);
            return;
        }
    }

    /**
     * Lists are copied into ArrayLists so they can be put into the Intent as serializable extras;
     * the broadcast stays within this app's process.
     */
    protected void notifySuccessfulDownload(@NonNull final List<String> successList, final List<String> failureList) {
        Log.e(TAG, "Success");
        Log.d(TAG, "successList size: " + successList.size());

        final Intent successIntent = new Intent(ACTION);
        successIntent.putExtra(SUCCESS_CIN_LIST_KEY, new ArrayList<>(successList));
        successIntent.putExtra(FAILURE_CIN_LIST_KEY, failureList == null ? null : new ArrayList<>(failureList));
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(successIntent);
    }

    /**
     * Carries only the failure key, possibly null, so listeners can tell it from a success
     * broadcast.
     */
    protected void notifyFailureDownload(final List<String> failureList) {
        final Intent errorIntent = new Intent(ACTION);
        errorIntent.putExtra(FAILURE_CIN_LIST_KEY, failureList == null ? null : new ArrayList<>(failureList));
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(errorIntent);
    }

    /**
     * Never returns null; a missing bundle or key yields an empty list.
     */
    protected static List<String> getStringListWithKeyFromIncludedBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return new ArrayList<>();
        }
        ArrayList<String> stringList = bundle.getStringArrayList(key);
        return stringList == null ? new ArrayList<String>() : stringList;
    }

    /**
     * A null list is stored as an empty list, and a non-null one as a copy, so later changes to
     * the caller's list do not reach the bundle.
     */
    protected static Bundle putStringListWithKeyIntoIncludedBundle(Bundle bundle, String key, List<String> stringList) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putStringArrayList(key, stringList == null ? new ArrayList<String>() : new ArrayList<>(stringList));
        return bundle;
    }

    /**
     * Creates a bundle when given null so callers can chain the put helpers.
     */
    protected static Bundle putStringWithKeyIntoIncludedBundle(Bundle bundle, String key, String string) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(key, string);
        return bundle;
    }

    /**
     * Returns null both for a missing bundle and for a missing key.
     */
    protected static String getStringWithKeyFromIncludedBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        String string = bundle.getString(key);
        return string;
    }

}
