/*
 * Runs paged product searches for the chosen account through a Retrofit call, stores successful
 * results in the product search Realm through the DAO, and exposes the Realm-backed list as
 * LiveData. setSearchQuery leads to searchProducts, which cancels any call in flight, records the
 * term and paging, and enqueues a SearchCallback. On the first attempt, an unauthorized reply
 * starts a token refresh, and its TokenCallback repeats the search once with no further refresh.
 * Other outcomes report success or failure to the OrderDetailActivity given to
 * notifySearchResults. Most methods catch and print exceptions instead of passing them on.
 */
package com.welrabex.orderexpress.realm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.search.SearchResponse;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.SearchService;
import com.welrabex.orderexpress.network.service.SearchServiceGenerator;
import com.welrabex.orderexpress.realm.model.ProductSearchDao;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model for searching products to add as order items. It calls the search service, refreshing the token when needed, and stores the results in realm.
 */


public class SearchProductsOrderItemViewModel extends ViewModel {
    private long orderId;
    private LiveData<List<ProductSearchModel>> mProductSearchResult;
    private ProductSearchDao productSearchDAO;
    /**
     * currentSearchTerm, pageSize and pageNum hold the latest request. The token retry reads them,
     * so a retry repeats the newest search.
     */
    private String currentSearchTerm;
    private int pageSize;
    private int pageNum;
    private boolean clearPreviousResult;
    private TokenCallback tokenCallback;
    private SearchService searchService;
    /**
     * Holds the newest call so that it can be cancelled when another search starts or when the
     * view model is cleared.
     */
    private Call<SearchResponse> searchCall;
    /**
     * notifySuccess and notifyError call this activity, so it has to be set through
     * notifySearchResults before a response arrives. Otherwise the call fails and the exception is
     * only printed.
     */
    private OrderDetailActivity mOrderDetailactivity;

    public void notifySearchResults(OrderDetailActivity orderDetailactivity) {
        mOrderDetailactivity = orderDetailactivity;
    }

    private String account;


    /**
     * Creates an instance of the SearchProductsOrderItemViewModel for the given order id
     */
    public SearchProductsOrderItemViewModel(long orderId) {
        try {
            this.clearPreviousResult = false;
            this.orderId = orderId;
            productSearchDAO = new ProductSearchDao();
            // init needs the DAO created first. If initRealm or the lookup throws, the exception
            // is printed and mProductSearchResult stays null.
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initializes the realm and the live data of search results
     */
    private void init() {
        try {
            productSearchDAO.initRealm();
            mProductSearchResult = productSearchDAO.findProductSearchResultsList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the live data of searched product data
     */
    public LiveData<List<ProductSearchModel>> getProductSearchResult() {
        return mProductSearchResult;
    }

    public void setSearchQuery(String currentSearchTerm, int pageSize, int pageNum, boolean clearPreviousResult) {
        try {
            // The flag is stored before the search runs, because searchProducts reads the field to
            // decide whether to clear stored results.
            this.clearPreviousResult = clearPreviousResult;
            searchProducts(currentSearchTerm, pageSize, pageNum);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setAccount(String accountType) {
        Log.e("viewmodel", "account " + accountType);
        this.account = accountType;
    }

    /**
     * Clears the search results of all data
     */
    public void clearSearchData() {
        try {
            // Returns without clearing once the DAO reports its Realm shut down or null, as it
            // does after onCleared.
            if (productSearchDAO.isShutDownOrNull()) {
                return;
            }

            productSearchDAO.clearAllSearchResults();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clearSearchDataWithQuery(String query) {
        try {
            if (productSearchDAO.isShutDownOrNull()) {
                return;
            }

            productSearchDAO.clearProductSearchModelsWithQueryAsync(query);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void getNewJsonWebToken(Call<SearchResponse> oldSearchCall, String query) {
        try {
            // Get a new token
            LoginManager loginManager = LoginManager.getInstance();
            // A refresh starts only when a LoginManager exists and is logged in. Otherwise neither
            // notifySuccess nor notifyError runs for this search.
            if (loginManager != null && loginManager.isLoggedIn()) {
                tokenCallback = new TokenCallback(oldSearchCall, query);
                JWTokenRefreshHelper.refreshJWTokenAsync(loginManager, tokenCallback);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls the service method and saves the search with the current search term and the results in the viewmodel
     */
    private void searchProducts(String currentSearchTerm, int pageSize, int pageNum) {
        try {
            // Retrofit reports a cancelled call through onFailure, so the replaced search's
            // callback still sends notifyError with its own query.
            if (searchCall != null && !searchCall.isCanceled()) {
                searchCall.cancel();
            }
            this.currentSearchTerm = currentSearchTerm;
            this.pageSize = pageSize;
            this.pageNum = pageNum;

            // true lets this first attempt fetch a new token if the server replies unauthorized.
            SearchCallback searchCallback = new SearchCallback(currentSearchTerm, pageSize, pageNum, true);
            searchCall = SearchServiceGenerator.createCallAndStuff(account, currentSearchTerm, pageSize, pageNum, LoginManager.getInstance());
            searchCall.enqueue(searchCallback);
            Log.e("search", "enqueued");
            // && binds tighter than ||. The term field was just set to currentSearchTerm, so the
            // comparison gives 0 here and clearPreviousResult alone decides whether
            // clearSearchData runs.
            if (this.currentSearchTerm != null && this.currentSearchTerm.compareTo(currentSearchTerm) != 0 || clearPreviousResult) {
                clearSearchData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        try {
            // The Realm is shut down first. Callbacks that arrive later check isShutDownOrNull and
            // return before writing.
            productSearchDAO.shutDownRealm();
            if (searchCall != null) {
                if (!searchCall.isCanceled()) {
                    searchCall.cancel();
                }
                searchCall = null;
            }
            super.onCleared();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void notifySuccess(Call<SearchResponse> oldSearchCall, String query) {
        try {
            mOrderDetailactivity.onSuccess(query);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void notifyError(Call<SearchResponse> oldSearchCall, String query) {
        try {
            mOrderDetailactivity.onFailure(query);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private class SearchCallback implements Callback<SearchResponse> {
        String query;
        int pageSize;
        int pageNum;
        boolean retrieveTokenIfNeeded;

        public SearchCallback(String query,
                              int pageSize,
                              int pageNum,
                              boolean retrieveTokenIfNeeded) {
            this.query = query;
            this.pageSize = pageSize;
            this.pageNum = pageNum;
            this.retrieveTokenIfNeeded = retrieveTokenIfNeeded;
        }

        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            try {
                if (response.isSuccessful()) {

                    // When the stored term is empty or differs from this callback's query, all
                    // stored results are cleared before writing. For example, a stored term of
                    // "asp" and a query of "as" clears the results.
                    if (TextUtils.isEmpty(SearchProductsOrderItemViewModel.this.currentSearchTerm) || !SearchProductsOrderItemViewModel.this.currentSearchTerm.equals(query)) {
                        if (productSearchDAO.isShutDownOrNull()) {
                            return;
                        }
                        productSearchDAO.clearAllSearchResults();
                    }

                    SearchResponse result = response.body();
                    if (result != null) {
                        List<ProductSearchModel> searchedItems = result.getItemList();
                        if (productSearchDAO.isShutDownOrNull()) {
                            return;
                        }
                        
                        // Items are stored and success is reported only for a non-null, non-empty
                        // list. A null body, a null list or an empty page each leads to
                        // notifyError.
                        if (searchedItems != null && (searchedItems == null || searchedItems.size() != 0)) {
                            productSearchDAO.addProductSearch(account, searchedItems);
                            notifySuccess(call, query);
                        } else {
                            notifyError(call, query);
                        }
                    } else {
                        notifyError(call, query);
                    }

                } else {
                    // Only the first attempt, built with retrieveTokenIfNeeded true, asks for a
                    // new token. A retry that fails the same way reports an error.
                    if (ErrorUtils.parseIfResponseIsUnauthorized(response) && retrieveTokenIfNeeded) {
                        getNewJsonWebToken(call, query);
                    } else {
                        notifyError(call, query);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {
            try {
                // Covers network errors and cancellations alike; each reports an error for this
                // callback's query.
                notifyError(call, query);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public class TokenCallback implements JWTokenRefreshHelper.JWTokenRetrievalCallback {
        Call<SearchResponse> oldSearchCall;
        String query;

        public TokenCallback(Call<SearchResponse> oldSearchCall, String query) {
            this.oldSearchCall = oldSearchCall;
            this.query = query;
        }

        @Override
        public void onJWTokenSuccess(String token) {
            tokenCallback = null;
            // The retry reads the current fields, not the query of the old call. It passes false,
            // so a second unauthorized reply reports an error instead of refreshing again.
            SearchCallback searchCallback = new SearchCallback(currentSearchTerm, pageSize, pageNum, false);
            searchCall = SearchServiceGenerator.createCallAndStuff(account, currentSearchTerm, pageSize, pageNum, LoginManager.getInstance());
            searchCall.enqueue(searchCallback);
        }

        @Override
        public <T> void onJWTokenFailure(String message, Call<T> call) {
            tokenCallback = null;
            // The error is reported for the query captured when the refresh began.
            notifyError(oldSearchCall, query);
            oldSearchCall = null;
        }
    }

    /**Factory for the SearchProductsOrderItemViewModel object which will be created/manipulated across rotation*/
    public static class SearchProductsOrderItemViewModelFactory extends ViewModelProvider.NewInstanceFactory{
        private final long orderId;

        public SearchProductsOrderItemViewModelFactory(long orderId){
            this.orderId = orderId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The factory only builds SearchProductsOrderItemViewModel, or serves a request for
            // one of its supertypes; any other class throws IllegalArgumentException.
            if(!modelClass.isAssignableFrom(SearchProductsOrderItemViewModel.class)){
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            return (T) new SearchProductsOrderItemViewModel(orderId);
        }
    }

    /**
     * Declares a success callback and a failure callback, each keyed by the search query string.
     */
    public interface callBackToActivity {
        public void onSuccess(String query);

        public void onFailure(String query);
    }
}
