package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Generator for creating a service.
 * Pass a Retrofit API interface and it will return a Retrofit service ready to consume the interface
 */
public class InventoryServiceGenerator {
    /**
     * Must be declared before httpClient and builder, because makeAndSetRetrofitBuilder() reads it
     * during static initialisation.
     */
    private static String API_GATEWAY_BASE = "https://api-gateway-inventory.example/";
    private static boolean mocked = false;
    private static Retrofit retrofit;

    /**
     * makeAndSetHttpClientBuilder() already assigns this field itself; the initialiser then
     * assigns the same returned object again.
     */
    private static OkHttpClient.Builder httpClient = makeAndSetHttpClientBuilder();
    private static Retrofit.Builder builder = makeAndSetRetrofitBuilder();

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = retrofit();
        return retrofit.create(serviceClass);
    }

    /**
     * Reuses the stored instance only in mocked mode. Otherwise each call builds a new
     * OkHttpClient and Retrofit.
     */
    public static Retrofit retrofit() {
        if (retrofit != null && mocked) {
            return retrofit;
        }
        retrofit = builder.client(httpClient.build()).build();
        return retrofit;
    }


    private InventoryServiceGenerator() {
    }


    private static String getFullBaseUrl() {
        // Concatenated with no separator. The result must end in "/" for Retrofit.
        return API_GATEWAY_BASE + ServiceKeyWrapper.environment;
    }

    /**
     * If a custom GSON needs to be used in the app, create a new GsonConverterFactory using the GSON
     * and add it to the returned list in the order of importance.
     */
    public static List<Converter.Factory> getConverterFactoryList() {
        List<Converter.Factory> retroFitList = new LinkedList<>();
        retroFitList.add(GsonConverterFactory.create());
        return retroFitList;
    }

    public static void setBaseUrl(String baseUrl) {

        // A no-op in release builds. A null argument keeps the current base but still rebuilds
        // both builders.
        if (!BuildConfig.BUILD_TYPE.equals("release")) {
            mocked = false;

            // Note: if baseUrl contains a bad URL (which it might, unless you know you're doing), the below line will crash
            if (baseUrl != null)
                API_GATEWAY_BASE = baseUrl;
            // The client must be rebuilt before the Retrofit builder, which captures the new full
            // URL.
            httpClient = makeAndSetHttpClientBuilder();
            builder = makeAndSetRetrofitBuilder();
        }

    }

    public static OkHttpClient.Builder makeAndSetHttpClientBuilder() {
        // This assigns the static field as a side effect, so any call replaces the shared client
        // builder, not just the initialiser or setBaseUrl().
        httpClient = RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
        return httpClient;

    }


    private static Retrofit.Builder makeAndSetRetrofitBuilder() {
        // Also overwrites the shared field on every call, so the next retrofit() call uses
        // whatever base URL was current at that moment.
        builder = RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
        return builder;
    }

    /**
     * DO NOT use this unless you are unit testing
     */
    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit mockedRetrofit) {
        // retrofit() returns this instance until setBaseUrl() clears the flag.
        mocked = true;
        retrofit = mockedRetrofit;
        return retrofit;
    }

}
