/*
 * Builds and hands out Retrofit service proxies for the receiving API, keeping all state in static
 * fields. The OkHttp client builder and the Retrofit builder are created at class load and
 * recreated by setBaseUrl. retrofit() combines them into a new Retrofit on every call, unless an
 * instance was injected through makeAndSetRetrofitBuilderMocked.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReceivingServiceGenerator {

    private static String BASE_URL = "https://receiving.api.example/";

    private static OkHttpClient.Builder httpClient = makeHttpClientBuilder();

    /**
     * Static fields initialise in declaration order, so this runs after httpClient. getFullBaseUrl
     * reads BASE_URL, which is already set by then.
     */
    private static Retrofit.Builder builder = makeAndSetRetrofitBuilder();

    private static Retrofit retrofit = null;

    private static boolean mocked = false;

    private ReceivingServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    public static Retrofit retrofit() {
        if (retrofit != null && mocked) return retrofit;
        // Builds a fresh OkHttpClient and Retrofit each time, so every createService call gets its
        // own client. As a side effect, the shared builder keeps a reference to that client.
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

    public static void setBaseUrl(String newBaseUrl) {
        // The flag is cleared before the release check, so even in a release build this call stops
        // retrofit() from returning an injected instance.
        mocked = false;
        // The base URL can only be changed outside of release builds
        if ("release".equals(BuildConfig.BUILD_TYPE)) return;

        if (newBaseUrl != null) {
            ReceivingServiceGenerator.BASE_URL = newBaseUrl;
        }

        httpClient = makeHttpClientBuilder();
        builder = makeAndSetRetrofitBuilder();
    }

    public static OkHttpClient.Builder makeHttpClientBuilder() {
        // Stores the result in httpClient as well as returning it, so the assignment in setBaseUrl
        // writes the same object.
        return httpClient = RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
    }

    public static Retrofit.Builder makeAndSetRetrofitBuilder() {
        return builder = RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
    }

    /**
     * Once mocked is true, retrofit() returns this instance unchanged until setBaseUrl clears the
     * flag.
     */
    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit aRetrofit) {
        mocked = true;
        ReceivingServiceGenerator.retrofit = aRetrofit;
        return ReceivingServiceGenerator.retrofit;
    }

}
