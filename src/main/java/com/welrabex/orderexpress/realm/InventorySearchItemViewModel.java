/*
 * Runs paged inventory searches over the network, stores each successful page through
 * InventorySearchDao and exposes the stored rows as the DAO's LiveData. searchInventoryProducts
 * records the term and page in shared fields, cancels any earlier call and enqueues a
 * SearchCallback. That callback writes non-empty results and reports success or failure to the
 * activity registered with notifySearchResults. An unauthorized answer on a first attempt triggers
 * a token refresh, and TokenCallback then retries the current term and page once with refreshing
 * turned off. setAccount and notifySearchResults should be called before searching, since the
 * request and every report use those fields.
 */
package com.welrabex.orderexpress.realm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.activity.InventoryItemsActivity;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.search.InventorySearchResponse;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.SearchService;
import com.welrabex.orderexpress.network.service.SearchServiceGenerator;
import com.welrabex.orderexpress.realm.model.InventorySearchDao;
import com.welrabex.orderexpress.realm.model.InventorySearchModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventorySearchItemViewModel extends ViewModel {
    private InventorySearchDao inventorySearchDAO;
    private LiveData<List<InventorySearchModel>> mInventorySearchResult;
    /**
     * Set by each setSearchQuery call; when true, stored results are cleared right after the new
     * request is enqueued.
     */
    private boolean clearPreviousResult = false;
    private InventoryItemsActivity mInventoryItemsActivity;

    private String account;

    private int pageSize, pageNum;
    /**
     * The one request in flight; it is replaced on every search or retry and cancelled by a newer
     * search or by onCleared.
     */
    private Call<InventorySearchResponse> searchCall;
    /**
     * Term of the newest search; callbacks compare their own query to it to decide whether the
     * stored results belong to that term.
     */
    private String currentSearchTerm;
    /**
     * Holds the pending refresh callback until either outcome sets it back to null.
     */
    private TokenCallback tokenCallback;
    private SearchService searchService;
    private long inventoryId;

    public InventorySearchItemViewModel(long inventoryId) {
        this.inventoryId = inventoryId;
        inventorySearchDAO = new InventorySearchDao();
        init();
    }

    private void init() {
        // The Realm must be opened before findInventorySearchResultsList queries it; it stays open
        // until onCleared shuts it down.
        inventorySearchDAO.initRealm();
        mInventorySearchResult =
                inventorySearchDAO.findInventorySearchResultsList();
    }

    public LiveData<List<InventorySearchModel>> getInventorySearchResult() {
        return mInventorySearchResult;
    }

    public void setSearchQuery(String query, int pageSize, int pageNumber, boolean clearOnNewSearch) {
        Log.d("InventorySearchItemView", "Inside setSearchQuery method Page: " + pageNumber);
        clearPreviousResult = clearOnNewSearch;
        searchInventoryProducts(query, pageSize, pageNumber);
    }

    public void setAccount(String account) {
        Log.e("viewmodel", "account " + account);
        this.account = account;
    }

    public void clearSearchData() {
        // Returns quietly once onCleared has shut the Realm down, so late calls do not touch a
        // closed database.
        if (inventorySearchDAO.isShutDownOrNull()) return;
        inventorySearchDAO.clearAllSearchResults();
    }

    public void clearSearchDataWithQuery(String searchQuery) {
        if (inventorySearchDAO.isShutDownOrNull()) return;
        inventorySearchDAO.clearInventorySearchModelsWithQueryAsync(searchQuery);
    }

    private void getNewJsonWebToken(Call<InventorySearchResponse> searchCallInProgress, String query) {
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager == null || !loginManager.isLoggedIn()) {
            // without a logged-in user no token can be refreshed
            return;
        }

        tokenCallback = new TokenCallback(searchCallInProgress, query);
        JWTokenRefreshHelper.refreshJWTokenAsync(loginManager, tokenCallback);
    }

    public class TokenCallback implements JWTokenRefreshHelper.JWTokenRetrievalCallback {
        Call<InventorySearchResponse> oldSearchCall;
        String query;

        public TokenCallback(Call<InventorySearchResponse> call, String query) {
            oldSearchCall = call;
            this.query = query;
        }

        @Override
        public void onJWTokenSuccess(String jwt) {
            // Retries with the view model's current term and page rather than the query saved in
            // this callback. It passes false, so a second unauthorized answer ends in notifyError
            // instead of another refresh.
            tokenCallback = null;
            Callback<InventorySearchResponse> callback = new InventorySearchItemViewModel.SearchCallback(
                    currentSearchTerm, pageSize, pageNum, false);
            searchCall = SearchServiceGenerator.createInventorySearchCallAndStuff(
                    account, currentSearchTerm, pageSize, pageNum, LoginManager.getInstance());
            searchCall.enqueue(callback);
        }

        @Override
        public <T> void onJWTokenFailure(String error, Call<T> call) {
            // Reports failure for the call that got the unauthorized response.
            tokenCallback = null;
            notifyError(oldSearchCall, query);
            oldSearchCall = null;
        }
    }

    /**
     * Carries the query and paging of the request it was made for, so a late answer can be matched
     * against currentSearchTerm.
     */
    private class SearchCallback implements Callback<InventorySearchResponse> {
        String query;
        int pageSize;
        int pageNum;
        boolean retrieveTokenIfNeeded;

        public SearchCallback(String query, int pageSize, int pageNum, boolean retrieveTokenIfNeeded) {
            this.query = query;
            this.pageSize = pageSize;
            this.pageNum = pageNum;
            this.retrieveTokenIfNeeded = retrieveTokenIfNeeded;
        }

        @Override
        public void onResponse(Call<InventorySearchResponse> call, Response<InventorySearchResponse> response) {
            Log.d("InventorySearchItemView", "Inside onResponse of callback for " + query);
            if (!response.isSuccessful()) {
                Log.d("InventorySearchItemView", "Response not successful");
                // Only a first attempt (retrieveTokenIfNeeded true) may refresh the token; any
                // other unsuccessful response is reported as an error.
                if (ErrorUtils.parseIfResponseIsUnauthorized(response) && retrieveTokenIfNeeded) {
                    getNewJsonWebToken(call, query);
                    return;
                }
                notifyError(call, query);
                return;
            }
            // A response for the current term adds to what is stored, so later pages accumulate; a
            // response for any other term first wipes all stored results.
            if (!TextUtils.isEmpty(currentSearchTerm) && currentSearchTerm.equals(query)) {
                // this is data we have seen already - no need to re-load it
            } else {
                Log.d("InventorySearchItemView", "currentSearchTerm not equal to query");
                // No report is made if the view model was cleared in the meantime.
                if (inventorySearchDAO.isShutDownOrNull()) return;
                inventorySearchDAO.clearAllSearchResults();
            }
            InventorySearchResponse result = response.body();
            if (result == null) {
                Log.d("InventorySearchItemView", "Search Response is null");
                notifyError(call, query);
                return;
            }
            List resultList = result.getItemList();

            if (inventorySearchDAO.isShutDownOrNull()) return;
            Log.d("InventorySearchItemView", "Result List adding into DAO");
            // Only a non-null, non-empty list is stored and counted as success; an empty page, for
            // example one past the last, is reported through notifyError.
            if (resultList != null && (resultList == null || resultList.size() != 0)) {
                Log.d("InventorySearchItemView", "Add searched list into SearchDAO");
                inventorySearchDAO.addInventorySearch(account, resultList);
                notifySuccess(call, query);
            } else {
                Log.d("InventorySearchItemView", "Size of Result list is : " + (resultList == null ? 0 : resultList.size()));
                notifyError(call, query);
            }
        }

        @Override
        public void onFailure(Call<InventorySearchResponse> call, Throwable t) {
            // Also reached when a newer search cancels this call, so the activity gets onFailure
            // for the superseded query.
            Log.d("InventorySearchItemView", "Inside onFailure for: " + query + " and error as: " + t.getMessage());
            notifyError(call, query);
        }
    }

    private void searchInventoryProducts(String query, int pageSize, int pageNumber) {
        // Cancelling the previous request keeps only one in flight; Retrofit then delivers
        // onFailure to its callback.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
        currentSearchTerm = query;
        this.pageSize = pageSize;
        pageNum = pageNumber;
        Callback<InventorySearchResponse> callback = new SearchCallback(query, pageSize, pageNumber, true);

        searchCall = SearchServiceGenerator.createInventorySearchCallAndStuff(
                account, query, pageSize, pageNumber, LoginManager.getInstance());
        searchCall.enqueue(callback);
        Log.e("search", "enqueued");
        // currentSearchTerm was set to query above, so the comparison gives 0 and the clear
        // happens exactly when clearOnNewSearch was true.
        if ((currentSearchTerm != null && (currentSearchTerm.compareTo(query) != 0)) || clearPreviousResult) {
            clearSearchData();
        }
    }

    @Override
    protected void onCleared() {
        // The Realm is shut down first, so any callback still arriving stops at the
        // isShutDownOrNull guards.
        inventorySearchDAO.shutDownRealm();
        if (searchCall != null) {
            if (!searchCall.isCanceled()) searchCall.cancel();
            searchCall = null;
        }
        super.onCleared();
    }

    /**
     * Registers the activity that receives every success and failure report; it must be set before
     * a search finishes.
     */
    public void notifySearchResults(InventoryItemsActivity inventoryAddItemsActivity) {
        mInventoryItemsActivity = inventoryAddItemsActivity;
    }


    public interface callBackToActivity {
        void onSuccess(String query);
        void onFailure(String query);
    }

    public void notifySuccess(Call<InventorySearchResponse> callback, String query) {
        Log.d("InventorySearchItemView", "error: " + (callback == null? "null" : callback)) ;
        // Called only after results were stored, with the query the response belonged to.
        this.mInventoryItemsActivity.onSuccess(query);
    }

    public void notifyError(Call<InventorySearchResponse> callback, String query) {
        Log.d("InventorySearchItemView", "Inside error block for query: " + query + " and error is as: " + (callback == null? "null" : callback)) ;
        this.mInventoryItemsActivity.onFailure(query);
    }

    /**
     * Builds this view model with the given inventory id; any other requested class is rejected
     * with IllegalArgumentException.
     */
    public static class InventorySearchItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final long inventoryId;
        public InventorySearchItemViewModelFactory(long inventoryId) {
            this.inventoryId = inventoryId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            if (modelClass.isAssignableFrom(InventorySearchItemViewModel.class)) {
                //noinspection unchecked
                return (T) new InventorySearchItemViewModel(inventoryId);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
