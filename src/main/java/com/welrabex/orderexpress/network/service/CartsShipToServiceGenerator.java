package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.network.entity.order.CartLine;
import com.welrabex.orderexpress.network.serialization.CartLineAdapter;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
public class CartsShipToServiceGenerator {
    /**
     * Declared before httpClient and builder on purpose, because static fields initialise in
     * textual order and makeAndSetRetrofitBuilder() reads this value. Moving it below them would
     * build the first Retrofit builder from a null base.
     */
    private static String API_GATEWAY_BASE = "https://api-gateway-carts.example/";
    /**
     * True only after makeAndSetRetrofitBuilderMocked(); setBaseUrl() resets it to false.
     */
    private static boolean mocked = false;
    private static Retrofit retrofit;

    /**
     * Built once when the class loads, using the API key available at that moment. Later key
     * changes take effect only through setBaseUrl().
     */
    private static OkHttpClient.Builder httpClient = makeAndSetHttpClientBuilder();
    private static Retrofit.Builder builder = makeAndSetRetrofitBuilder();

    /**
     * Every call goes through retrofit(), so outside of tests each service is backed by a freshly
     * built Retrofit and OkHttpClient.
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = retrofit();
        return retrofit.create(serviceClass);
    }

    /**
     * Gson with the CartLine adapter registered.
     */
    public static Gson getSpecialGson() {
        // A new Gson is created on every call. CartLine objects are always written and read
        // through CartLineAdapter rather than by plain reflection.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(CartLine.class, new CartLineAdapter());
        Gson gson = builder.create();
        return gson;
    }

    /**
     * If a custom GSON needs to be used in the app, create a new GsonConverterFactory using the GSON
     * and add it to the returned list in the order of importance.
     */
    public static List<Converter.Factory> getConverterFactoryList() {
        List<Converter.Factory> retroFitList = new LinkedList<>();
        // This is the only converter, so every body on this gateway, not just cart lines, goes
        // through the special Gson.
        retroFitList.add(GsonConverterFactory.create(getSpecialGson())); // request contains CartLine
        return retroFitList;
    }

    /**
     * The stored instance is reused only while mocked. Otherwise every call rebuilds both the
     * client and Retrofit from the current builders, so connection pools are not shared between
     * services.
     */
    public static Retrofit retrofit() {
        if (retrofit != null && mocked) {
            return retrofit;
        }
        retrofit = builder.client(httpClient.build()).build();
        return retrofit;
    }


    private CartsShipToServiceGenerator() {
    }

    private static String getFullBaseUrl() {
        // Plain concatenation with no separator added. Retrofit rejects a base URL that does not
        // end in "/", so the combined string must end with one.
        return API_GATEWAY_BASE + ServiceKeyWrapper.environment;
    }

    public static void setBaseUrl(String baseUrl) {

        // Does nothing in release builds, so production always keeps the compiled-in gateway URL.
        if (!BuildConfig.BUILD_TYPE.equals("release")) {
            // Clearing the flag makes the next retrofit() call build from the new URL instead of
            // returning a test instance.
            mocked = false;

            // Note: if baseUrl contains a bad URL (which it might, unless you know you're doing), the below line will crash
            if (baseUrl != null)
                API_GATEWAY_BASE = baseUrl;
            // Both builders must be rebuilt in this order, after the base is updated, because the
            // Retrofit builder captures the full URL when it is created. A null argument keeps the
            // old base but still rebuilds.
            httpClient = makeAndSetHttpClientBuilder();
            builder = makeAndSetRetrofitBuilder();
        }

    }

    public static OkHttpClient.Builder makeAndSetHttpClientBuilder() {
        return RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());

    }

    public static Retrofit.Builder makeAndSetRetrofitBuilder() {
        return RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
    }

    /**
     * DO NOT use this unless you are unit testing
     */
    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit mockedRetrofit) {
        // The flag must be set so that retrofit() returns this instance instead of replacing it.
        mocked = true;
        retrofit = mockedRetrofit;
        return retrofit;
    }

}
