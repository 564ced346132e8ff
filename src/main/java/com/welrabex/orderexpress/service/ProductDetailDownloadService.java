/*
 * Downloads product details for a list of product numbers (cins) under one account, stores them in
 * Realm, and reports the outcome through a local broadcast. The static starters pack a cin list,
 * an account, an order id, or a mix of these into a nested bundle. onHandleIntent fills any gaps
 * from the order tables, validates the input, then calls the product detail service with the login
 * token and retries once after a token refresh when the server answers unauthorized. Which of two
 * endpoints supplies the stored models depends on whether the first reply lists products not
 * found. Every outcome ends in notifySuccessfulDownload or notifyFailureDownload, except when an
 * exception escapes into the outer catch.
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
import com.welrabex.orderexpress.network.entity.product.ProductResults;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.ProductDetailServiceGenerator;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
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
 * Intent Service for Product Detail Download
 */

public class ProductDetailDownloadService extends IntentService {
    /**
     * The simple class name is longer than 23 characters and is cut to that length, which keeps
     * the tag within the limit that older Android versions place on log tags.
     */
    private final static String TAG = ProductDetailDownloadService.class.getSimpleName().substring(0, 23);


    //Bundle inclue
    public final static String BUNDLE_KEY = "BundleKey";
    //Bundle keys
    public final static String CIN_LIST_KEY = "CinListKey";
    public final static String ACCOUNT_KEY = "AccountKey";
    /**
     * When present, this id overrides the account with the order's accountId, and supplies the
     * cins when no list is given.
     */
    public final static String ORDER_ID_KEY = "OrderIdKey";
    //Result keys
    public final static String SUCCESS_CIN_LIST_KEY = "SuccessCinListKey";
    /**
     * This key is set on both the success and the failure broadcasts. Only success broadcasts
     * carry SUCCESS_CIN_LIST_KEY, which lets receivers tell the two apart under the shared ACTION.
     */
    public final static String FAILURE_CIN_LIST_KEY = "FailureCinListKey";
    //Result Broadcast Action
    public final static String ACTION = "ProductDetailDownloadServiceAction";

    /**
     * Constructs an instance of {@link ProductDetailDownloadService}
     * and passes in a name for the worker thread
     */
    public ProductDetailDownloadService() {
        super("ProductDetailDownloadService");
    }

    /**
     * Starts a download for explicit cins under a known account. Any exception while building or
     * starting the intent is printed and swallowed, so the caller gets no result broadcast.
     */
    public static void startProductDetailDownload(@NonNull final Context context, @NonNull final List<String> cinList, @NonNull final String accountKey) {
        try {
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent(appContext, ProductDetailDownloadService.class);
            Bundle bundle = new Bundle();
            bundle = putStringListWithKeyIntoIncludedBundle(bundle, CIN_LIST_KEY, cinList);
            bundle = putStringWithKeyIntoIncludedBundle(bundle, ACCOUNT_KEY, accountKey);
            intent.putExtra(BUNDLE_KEY, bundle);
            appContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The account is left out here, so onHandleIntent takes it from the order candidate row.
     */
    public static void startProductDetailDownload(@NonNull final Context context, @NonNull final List<String> cinList, final long orderId) {
        try {
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent(appContext, ProductDetailDownloadService.class);

            Bundle bundle = new Bundle();
            bundle = putStringListWithKeyIntoIncludedBundle(bundle, CIN_LIST_KEY, cinList);
            bundle.putLong(ORDER_ID_KEY, orderId);
            intent.putExtra(BUNDLE_KEY, bundle);
            appContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With neither cins nor account, both are loaded from the order in onHandleIntent.
     */
    public static void startProductDetailDownload(@NonNull final Context context, final long orderId) {
        try {
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent(appContext, ProductDetailDownloadService.class);

            Bundle bundle = new Bundle();
            bundle.putLong(ORDER_ID_KEY, orderId);
            intent.putExtra(BUNDLE_KEY, bundle);
            appContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LoginManager loginManager;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Fetched once per service instance. onHandleIntent relies on it being set for the
            // login check and token calls.
            if (loginManager == null) {
                loginManager = LoginManager.getInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            Bundle bundle = intent.getBundleExtra(BUNDLE_KEY);
            // Each failure raised before the request is made sends a null failure list, because no
            // cins have been resolved yet.
            if (bundle == null) {
                Log.e(TAG, "Bundle null");
                notifyFailureDownload(null);
                return;
            }
            String accountNumber = getStringWithKeyFromIncludedBundle(bundle, ACCOUNT_KEY);
            List<String> cinList = getStringListWithKeyFromIncludedBundle(bundle, CIN_LIST_KEY);

            // The value -1 marks "no order". An order id replaces any account passed in the
            // bundle, provided the candidate row exists.
            long orderId = bundle.getLong(ORDER_ID_KEY, -1L);
            if (orderId != -1) {
                Uri uri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(orderId);
                String[] orderCandidateColumns = {"_id", "accountId"};
                Cursor cursor = getContentResolver().query(uri, orderCandidateColumns, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    accountNumber = cursor.getString(cursor.getColumnIndex("accountId"));
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Cins are read from the order items only when none were passed in. Only cins
                // shorter than 9 characters are kept. For example, "1234567" is kept and
                // "123456789" is skipped.
                if (cinList == null || cinList.isEmpty()) {
                    cinList = new LinkedList<>();
                    uri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
                    String[] orderItemColumns = {"cin"};
                    cursor = getContentResolver().query(uri, orderItemColumns, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int cinColumn = cursor.getColumnIndex("cin");
                        do {
                            String cin = cursor.getString(cinColumn);
                            if (cin.length() < 9) {
                                cinList.add(cin);
                            }
                        } while (cursor.moveToNext());
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            if (cinList == null || cinList.isEmpty()) {
                Log.e(TAG, "Empty Cin List");
                notifyFailureDownload(null);
                return;
            }

            if (TextUtils.isEmpty(accountNumber)) {
                Log.e(TAG, "No Account");
                notifyFailureDownload(null);
                return;
            }

            // The login check runs after the input checks, so input errors are reported even when
            // logged out.
            if (!loginManager.isLoggedIn()) {
                Log.e(TAG, "Not Logged in");
                notifyFailureDownload(null);
                return;
            }

            String JWToken = loginManager.getJWToken();
            String email = loginManager.getUsername();
            String APIKey = ServiceKeyWrapper.getAPIKey();
            // One request id serves both the first call and any retry, so the two share the same
            // id.
            String requestId = UUID.randomUUID().toString();
            // Joins the cins with commas, so ["111","222"] becomes "111,222".
            String stringOfCins = TextUtils.join(",", cinList);

            Call<List<ProductResults>> call = ProductDetailServiceGenerator.getProductDetailsForAccountAndCinAsResults(accountNumber, stringOfCins, JWToken, email, APIKey, requestId);

            Response<List<ProductResults>> productDetailsResponse = null;
            try {
                // Any exception from the call leaves the response null, which then ends in a
                // failure carrying the full cin list.
                productDetailsResponse = call.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (productDetailsResponse == null) {
                notifyFailureDownload(cinList);
                return;
            }

            List<ProductResults> body = productDetailsResponse.body();

            //If Unauthorized -> Refresh JWToken and call
            if (!productDetailsResponse.isSuccessful() || body == null || body.isEmpty()) {
                // Only an unauthorized reply triggers the token refresh and a single retry. Any
                // other failure falls through with its null or empty body to the check at 422,
                // which sends a failure.
                if (ErrorUtils.parseIfResponseIsUnauthorized(productDetailsResponse)) {
                    JWToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);

                    // If the refreshed token is empty or still unauthorized, the retry is skipped
                    // and the whole list is reported as failed.
                    if (JWTokenRefreshHelper.isEmptyOrUnauthorized(JWToken)) {
                        notifyFailureDownload(cinList);
                        return;
                    }


                    call = ProductDetailServiceGenerator.getProductDetailsForAccountAndCinAsResults(accountNumber, stringOfCins, JWToken, email, APIKey, requestId);

                    productDetailsResponse = null;
                    try {
                        productDetailsResponse = call.execute();
                    } catch (IOException e) {
                        //keep Null
                    }

                    if (productDetailsResponse == null) {
                        notifyFailureDownload(cinList);
                        return;
                    }

                    body = productDetailsResponse.body();
                    if (!productDetailsResponse.isSuccessful() || body == null || body.isEmpty()) {
                        notifyFailureDownload(cinList);
                        return;
                    }
                }
            }

            List<ProductDetailModel> corruptedData = new LinkedList<>();
            // The set starts with every requested cin. Each returned product number is removed
            // from it, so what remains becomes the failure list.
            Set<String> requesteCinsSet = new HashSet<>(cinList);

            if (body != null && !body.isEmpty() && body.get(0) != null) {
                // A non-empty productsNotFound on the first element selects this branch. An empty
                // or null value selects the second endpoint in the else branch.
                String cinsNotFound = body.get(0).getProductsNotFound();
                if (cinsNotFound != null && cinsNotFound.length() > 0) {
                    // The list is split on comma-plus-space. These cins are added to the failure
                    // set even if they were not requested. For example, a request for {A,B,C} with
                    // "C, D" not found and only A returned gives success [A] and failure {B,C,D},
                    // in no fixed order.
                    String[] cinsNotFoundArray = cinsNotFound.split(", ");
                    for (String cinNotFound : cinsNotFoundArray) {
                        requesteCinsSet.add(cinNotFound);
                    }

                    final List<ProductDetailModel> productListToPass = body.get(0).getProductDetailsResponseList();

                    if (productListToPass != null) {
                        final List<String> successList = new LinkedList<>();
                        //Clean list & properly remove from set
                        Iterator<ProductDetailModel> iterator = productListToPass.iterator();
                        while (iterator.hasNext()) {
                            ProductDetailModel model = iterator.next();
                            // Entries with a null model or an empty product number are removed
                            // from the list before saving, so every stored model has a product
                            // number.
                            if (model != null && !TextUtils.isEmpty(model.getProductNumber())) {
                                // Each returned product number is collected in successList,
                                // which is sent as the success list.
                                successList.add(model.getProductNumber());
                                requesteCinsSet.remove(model.getProductNumber());
                            } else {
                                corruptedData.add(model);
                                iterator.remove();
                            }
                        }

                        List<String> failureList = new LinkedList<>(requesteCinsSet);

                        // One Calendar instance is shared by all models, so they all carry the
                        // same download time.
                        Calendar lastDownloadDate = Calendar.getInstance();
                        for (ProductDetailModel model : productListToPass) {
                            model.setAccount(accountNumber);
                            model.setLastDownloadDate(lastDownloadDate);
                        }
                        Realm realm = Realm.getInstance(DefaultRealm.getRealmConfiguration());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Every stored ProductDetailModel is deleted first, for all
                                // accounts. After the transaction the table holds only this
                                // download's results.
                                realm.delete(ProductDetailModel.class);
                                realm.copyToRealmOrUpdate(productListToPass);
                            }
                        });

                        if (!realm.isClosed()) {
                            realm.close();
                        }

                        // Only the returned product numbers count as successes here.
                        notifySuccessfulDownload(successList, failureList);
                        return;
                    }
                    // If productListToPass is null, a failure is sent instead.
                    notifyFailureDownload(cinList);
                } else {
                    // The request is resent to the endpoint that returns ProductDetailModel
                    // objects directly, using the same arguments and request id.
                    Call<List<ProductDetailModel>> modelCall = ProductDetailServiceGenerator.getProductDetailsForAccountAndCinAsProductDetailModels(accountNumber, stringOfCins, JWToken, email, APIKey, requestId);
                    Response<List<ProductDetailModel>> modelResponse = null;
                    try {
                        modelResponse = modelCall.execute();
                    } catch (IOException e) {
                        //keep Null
                    }

                    if (modelResponse == null) {
                        notifyFailureDownload(cinList);
                        return;
                    }

                    List<ProductDetailModel> models = modelResponse.body();
                    if (!modelResponse.isSuccessful() || models == null || models.isEmpty()) {
                        // This uses the same single refresh-and-retry rule as the first call. When
                        // the reply is not unauthorized, only a null body fails. A non-null empty
                        // list passes on, clears the stored table, and reports every requested cin
                        // as failed.
                        if (ErrorUtils.parseIfResponseIsUnauthorized(modelResponse)) {
                            JWToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(loginManager);
                            if (JWTokenRefreshHelper.isEmptyOrUnauthorized(JWToken)) {
                                notifyFailureDownload(cinList);
                                return;
                            }

                            modelCall = ProductDetailServiceGenerator.getProductDetailsForAccountAndCinAsProductDetailModels(accountNumber, stringOfCins, JWToken, email, APIKey, requestId);
                            modelResponse = null;
                            try {
                                modelResponse = modelCall.execute();
                            } catch (IOException e) {
                                //keep Null
                            }

                            if (modelResponse == null) {
                                notifyFailureDownload(cinList);
                                return;
                            }

                            models = modelResponse.body();
                            if (!modelResponse.isSuccessful() || models == null || models.isEmpty()) {
                                notifyFailureDownload(cinList);
                                return;
                            }
                        } else if (models == null) {
                            notifyFailureDownload(cinList);
                            return;
                        }
                    }

                    //Clean list
                    Iterator<ProductDetailModel> iterator = models.iterator();
                    while (iterator.hasNext()) {
                        ProductDetailModel model = iterator.next();
                        if (model == null || TextUtils.isEmpty(model.getProductNumber())) {
                            corruptedData.add(model);
                            iterator.remove();
                        } else {
                            // Unlike the first branch, this loop removes product numbers only from
                            // the set and collects no success list.
                            requesteCinsSet.remove(model.getProductNumber());
                        }
                    }

                    final List<ProductDetailModel> productListToPass = models;

                    // Only cins removed by the loop above are missing from the failure list, and
                    // no not-found names are added on this path.
                    List<String> failureList = new LinkedList<>(requesteCinsSet);

                    Calendar lastDownloadDate = Calendar.getInstance();
                    for (ProductDetailModel model : productListToPass) {
                        model.setAccount(accountNumber);
                        model.setLastDownloadDate(lastDownloadDate);
                    }
                    Realm realm = Realm.getInstance(DefaultRealm.getRealmConfiguration());
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // This transaction also clears all stored models before saving, just
                            // as in the first branch.
                            realm.delete(ProductDetailModel.class);
                            realm.copyToRealmOrUpdate(productListToPass);
                        }
                    });

                    if (!realm.isClosed()) {
                        realm.close();
                    }

                    // The whole requested list is sent as the success list. A cin that was not
                    // returned can therefore appear in both the success and the failure lists.
                    notifySuccessfulDownload(cinList, failureList);
                    return;
                }
            } else {
                // This is reached when the body is null, empty, or has a null first element, which
                // includes non-unauthorized error replies.
                notifyFailureDownload(cinList);
            }
        } catch (Exception e) {
            // An exception here is only printed, so no broadcast is sent and a receiver waiting on
            // ACTION hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * The lists are copied into ArrayLists so they travel as Serializable extras. The failure list
     * may be null.
     */
    protected void notifySuccessfulDownload(@NonNull List<String> normalizedCinList, List<String> failureCinList) {
        try {
            Intent successIntent = new Intent(ACTION);
            successIntent.putExtra(SUCCESS_CIN_LIST_KEY, new ArrayList<>(normalizedCinList));
            successIntent.putExtra(FAILURE_CIN_LIST_KEY, failureCinList == null ? null : new ArrayList<>(failureCinList));
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(successIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void notifyFailureDownload(List<String> failureCinList) {
        try {
            Intent failureIntent = new Intent(ACTION);
            // Only the failure key is set. A null list here means the request never got as far as
            // resolving cins.
            failureIntent.putExtra(FAILURE_CIN_LIST_KEY, failureCinList == null ? null : new ArrayList<>(failureCinList));
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(failureIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bundle is replaced by a new one, and a null list is stored as an empty list. The list
     * is copied, so later changes to the caller's list are not carried along.
     */
    protected static Bundle putStringListWithKeyIntoIncludedBundle(Bundle bundle, String key, List<String> listToInclude) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putStringArrayList(key, listToInclude == null ? new ArrayList<String>() : new ArrayList<>(listToInclude));
        return bundle;
    }

    /**
     * This never returns null. A missing bundle or key yields a new empty list, which
     * onHandleIntent treats the same as "no cins given".
     */
    protected static List<String> getStringListWithKeyFromIncludedBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return new ArrayList<>();
        }

        ArrayList<String> list = bundle.getStringArrayList(key);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    protected static Bundle putStringWithKeyIntoIncludedBundle(Bundle bundle, String key, String value) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString(key, value);
        return bundle;
    }

    /**
     * A null bundle or a missing key gives null, and onHandleIntent then fails on
     * TextUtils.isEmpty unless an order supplies the account.
     */
    protected static String getStringWithKeyFromIncludedBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }

        return bundle.getString(key);
    }
}
