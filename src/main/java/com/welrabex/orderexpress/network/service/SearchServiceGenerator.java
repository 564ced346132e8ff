/*
 * Builds product and inventory search calls and, on the async path, delivers the results to a
 * listener. The static builders are created at class load and rebuilt by setBaseUrl. retrofit()
 * merges them into a new Retrofit on each call unless a mocked one was injected. The
 * createCallAndStuff overloads fill a SearchRequest for SearchService. ProductSearchCallback maps
 * each outcome to onSuccess, onFailureResponse or onFailureThrown.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.NetworkListener;
import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.entity.search.InventorySearchResponse;
import com.welrabex.orderexpress.network.entity.search.SearchRequest;
import com.welrabex.orderexpress.network.entity.search.SearchResponse;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchServiceGenerator {

    private static String API_GATEWAY_BASE = "https://search.api.example/";

    private static boolean mocked = false;


    /**
     * Field order matters here. API_GATEWAY_BASE and mocked are set first, then httpClient, then
     * builder, whose factory reads API_GATEWAY_BASE through getFullBaseUrl.
     */
    private static OkHttpClient.Builder httpClient = makeAndSetHttpClientBuilder();

    private static Retrofit.Builder builder = makeAndSetRetrofitBuilder();

    private static Retrofit retrofit = null;

    /**
     * Holds the call started by the last async search on this instance. Only the async search
     * method assigns it.
     */
    private Call<SearchResponse> call;

    public void getProductSearchWithAccountAndQueryParametersAsync(String shipTo, String search, int pageSize, int pageNumber, String Authorization, String UserName, String API, String UUID, ProductSearchListener listener) {
        this.call = createCallAndStuff(shipTo, search, pageSize, pageNumber, Authorization, UserName, API, UUID);
        // The request runs in the background. On Android, Retrofit posts the callback to the main
        // thread.
        call.enqueue(new ProductSearchCallback(listener));
    }

    /**
     * Returns the call without starting it, so the caller chooses between execute and enqueue.
     */
    public static Call<SearchResponse> getProductSearchWithAccountAndQueryParameters(String shipTo, String search, int pageSize, int pageNumber, String Authorization, String UserName, String API, String UUID) {
        return createCallAndStuff(shipTo, search, pageSize, pageNumber, Authorization, UserName, API, UUID);
    }

    /**
     * This path sets no search profile on the request, unlike the LoginManager overload.
     */
    public static Call<SearchResponse> createCallAndStuff(String shipTo, String search, int pageSize, int pageNumber, String Authorization, String UserName, String API, String UUID) {
        SearchService service = createService(SearchService.class);
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setSearchTerm(search);
        searchRequest.setPageSize(pageSize);
        searchRequest.setPageNumber(pageNumber);
        return service.getProductSearchResponse(shipTo, searchRequest, Authorization, UserName, API, UUID);
    }

    /**
     * Picks the search profile from the customer type: 1 selects CAH_findProductsBySearchTerm, and
     * any other value selects CAH_findRIProductsBySearchTerm. The token, user name, API key and a
     * fresh random UUID are all taken here, so callers pass only the paging values and the search
     * term.
     */
    public static Call<SearchResponse> createCallAndStuff(String shipTo, String search, int pageSize, int pageNumber, LoginManager manager) {
        SearchService service = createService(SearchService.class);
        SearchRequest searchRequest = new SearchRequest();

        String profile = "CAH_findRIProductsBySearchTerm";
        if (manager.getCustomerType() == 1)
            profile = "CAH_findProductsBySearchTerm";
        searchRequest.setSearchProfile(profile);

        searchRequest.setSearchTerm(search);
        searchRequest.setPageSize(pageSize);
        searchRequest.setPageNumber(pageNumber);
        return service.getProductSearchResponse(shipTo, searchRequest, manager.getJWToken(), manager.getUsername(), ServiceKeyWrapper.getAPIKey(), UUID.randomUUID().toString());
    }

    /**
     * Builds the same request as the LoginManager overload of createCallAndStuff, but through
     * getInventorySearchResponse.
     */
    public static Call<InventorySearchResponse> createInventorySearchCallAndStuff(String shipTo, String search, int pageSize, int pageNumber, LoginManager manager) {
        SearchService service = createService(SearchService.class);
        SearchRequest searchRequest = new SearchRequest();

        String profile = "CAH_findRIProductsBySearchTerm";
        if (manager.getCustomerType() == 1)
            profile = "CAH_findProductsBySearchTerm";
        searchRequest.setSearchProfile(profile);

        searchRequest.setSearchTerm(search);
        searchRequest.setPageSize(pageSize);
        searchRequest.setPageNumber(pageNumber);
        return service.getInventorySearchResponse(shipTo, searchRequest, manager.getJWToken(), manager.getUsername(), ServiceKeyWrapper.getAPIKey(), UUID.randomUUID().toString());
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    public static Gson getSpecialGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create();
    }

    public static List<Converter.Factory> getConverterFactoryList() {
        List<Converter.Factory> factoryList = new LinkedList<>();
        factoryList.add(GsonConverterFactory.create(getSpecialGson()));
        return factoryList;
    }

    public static Retrofit retrofit() {
        // The cached instance is reused only when a mocked one was injected. Otherwise every call
        // builds a new OkHttpClient and Retrofit from the current builders.
        if (retrofit != null && mocked) return retrofit;
        return retrofit = builder.client(httpClient.build()).build();
    }

    private static String getFullBaseUrl() {
        return API_GATEWAY_BASE + ServiceKeyWrapper.environment;
    }

    /**
     * Here the release check comes first, so in release builds the mocked flag and the builders
     * are left untouched. A null argument keeps the current base URL but still rebuilds both
     * builders.
     */
    public static void setBaseUrl(String newBaseUrl) {
        // The base URL can only be changed outside of release builds
        if ("release".equals(BuildConfig.BUILD_TYPE)) return;

        mocked = false;

        if (newBaseUrl != null) {
            API_GATEWAY_BASE = newBaseUrl;
        }

        httpClient = makeAndSetHttpClientBuilder();
        builder = makeAndSetRetrofitBuilder();
    }

    public static OkHttpClient.Builder makeAndSetHttpClientBuilder() {
        // Both branches start from the helper's client with the x-api-key interceptor. Non-release
        // builds also get a body-level logger appended here.
        if ("release".equals(BuildConfig.BUILD_TYPE))
            return RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
        return RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
    }

    /**
     * Returns a new builder without storing it. The field initializer and setBaseUrl do the
     * assignment.
     */
    public static Retrofit.Builder makeAndSetRetrofitBuilder() {
        return RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
    }

    /**
     * Fixes NetworkListener to SearchResponse as the success type and NetworkError as the failure
     * type.
     */
    public interface ProductSearchListener extends NetworkListener<SearchResponse, NetworkError> {
    }

    /**
     * retrofit() returns this instance until setBaseUrl clears the flag.
     */
    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit aRetrofit) {
        mocked = true;
        retrofit = aRetrofit;
        return retrofit;
    }

    /**
     * Adapts Retrofit's Callback to ProductSearchListener. A null listener turns every outcome
     * into a no-op.
     */
    private static class ProductSearchCallback implements Callback<SearchResponse> {

        ProductSearchListener listener;

        public ProductSearchCallback(ProductSearchListener listener) {
            this.listener = listener;
        }

        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            // For non-2xx statuses, the error body is read as JSON into NetworkError. For example,
            // a 404 with no error body reports (404, null), while a 500 with a parsable JSON body
            // reports (500, parsed error).
            if (!response.isSuccessful()) {
                ResponseBody responseBody = response.errorBody();
                if (responseBody == null) {
                    notifyError(response.code(), null);
                    return;
                }

                try {
                    String errorJson = responseBody.string();
                    Gson gson = new Gson();
                    NetworkError error = gson.fromJson(errorJson, NetworkError.class);
                    notifyError(response.code(), error);
                } catch (JsonParseException e) {
                    // A body that is not valid JSON is passed on with no parsed error.
                    notifyError(response.code(), null);
                } catch (IOException e) {
                    // A failure to read the body is reported as a thrown failure rather than an
                    // error response, so the status code is not passed on.
                    notifyError(e);
                }
                return;
            }
            // Successful responses reach onSuccess with the parsed body, which Retrofit leaves
            // null for 204 and 205 replies.
            if (listener == null) return;
            listener.onSuccess(response.body());
        }

        public void onFailure(Call<SearchResponse> call, Throwable t) {
            // Reached on network failures, on cancellation and on exceptions while converting a
            // successful body. None of these carry an HTTP status.
            notifyError(t);
        }

        private void notifyError(int errorCode, NetworkError error) {
            if (listener == null) return;
            listener.onFailureResponse(errorCode, error);
        }

        private void notifyError(Throwable error) {
            if (listener == null) return;
            listener.onFailureThrown(error);
        }

    }

}
