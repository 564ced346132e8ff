/*
 * Follows the same static pattern as the receiving generator, pointed at the service-request API.
 * The builders are made at class load, rebuilt by setBaseUrl, and merged into a new Retrofit by
 * retrofit() unless a mocked instance is set.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReceivingServiceRequestServiceGenerator {

    private static String BASE_URL = " https://servicerequests.api.example/";

    /**
     * These builders are package-private, so other classes in this package can replace them
     * directly. retrofit() reads whichever builders are current.
     */
    static OkHttpClient.Builder httpClient = makeHttpClientBuilder();

    static Retrofit.Builder builder = makeAndSetRetrofitBuilder();

    private static Retrofit retrofit;

    private static boolean mocked = false;

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    public static Retrofit retrofit() {
        // A cached instance is reused only when mocked is true. Otherwise a new client and
        // Retrofit are built on each call.
        if (retrofit != null && mocked) return retrofit;
        return retrofit = builder.client(httpClient.build()).build();
    }

    public static List<Converter.Factory> getConverterFactoryList() {
        List<Converter.Factory> factoryList = new LinkedList<>();
        factoryList.add(GsonConverterFactory.create());
        return factoryList;
    }

    private static String getFullBaseUrl() {
        return BASE_URL + ServiceKeyWrapper.environment;
    }

    /**
     * The new URL takes effect in every build type. A null argument keeps the current base URL but
     * still rebuilds both builders and drops any mocked instance.
     */
    public static void setBaseUrl(String newBaseUrl) {
        if (newBaseUrl != null) {
            ReceivingServiceRequestServiceGenerator.BASE_URL = newBaseUrl;
        }
        mocked = false;
        httpClient = makeHttpClientBuilder();
        builder = makeAndSetRetrofitBuilder();
    }

    public static OkHttpClient.Builder makeHttpClientBuilder() {
        return httpClient = RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
    }

    public static Retrofit.Builder makeAndSetRetrofitBuilder() {
        return builder = RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
    }

    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit aRetrofit) {
        mocked = true;
        retrofit = aRetrofit;
        return retrofit;
    }

}
