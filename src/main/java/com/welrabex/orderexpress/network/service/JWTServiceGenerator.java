/*
 * Builds Retrofit clients for the token gateway from static state. At class load it makes an
 * OkHttp builder with the API key, and a Retrofit builder for BASE_URL plus
 * ServiceKeyWrapper.environment with a Gson converter list. retrofit() assembles a new Retrofit on
 * each call unless mock mode holds a fixed instance. setBaseUrl rebuilds both builders outside
 * release builds and clears mock mode.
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

/**
 * Generator for JWT Service
 */
public class JWTServiceGenerator {

    private static String BASE_URL = "https://api-gateway-token.example/";
    private static boolean mocked = false;
    private static Retrofit retrofit;

    /**
     * Static fields initialise in textual order, so BASE_URL is already set when
     * makeRetrofitBuilder runs. If BASE_URL were declared below these fields, it would still be
     * null and the URL would begin with "null".
     */
    private static OkHttpClient.Builder httpClient = makeHttpClientBuilder();
    private static Retrofit.Builder builder = makeRetrofitBuilder();

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = retrofit();
        return retrofit.create(serviceClass);
    }

    public static Retrofit retrofit() {
        if (retrofit != null && mocked) {
            return retrofit;
        }
        // A fresh OkHttpClient and Retrofit are built each time, so the next createService sees a
        // change made by setBaseUrl.
        retrofit = builder.client(httpClient.build()).build();
        return retrofit;
    }

    private static String getFullBaseUrl() {
        // The two parts are joined with no separator. Retrofit requires a base URL ending in "/",
        // so the joined result must end with one.
        return BASE_URL + ServiceKeyWrapper.environment;
    }

    public static List<Converter.Factory> getConverterFactoryList() {
        List<Converter.Factory> retroFitList = new LinkedList<>();
        retroFitList.add(GsonConverterFactory.create());
        return retroFitList;
    }


    /**
     * Set the base url
     * @param baseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        if (!BuildConfig.BUILD_TYPE.equals("release")) {
            mocked = false;

            // Note: if baseUrl contains a bad URL (which it might, unless you know you're doing), the below line will crash
            if (baseUrl != null)
                BASE_URL = baseUrl;

            httpClient = makeHttpClientBuilder();
            builder = makeRetrofitBuilder();
        }

    }

    /**
     * Create the httpclient builder.
     */
    public static OkHttpClient.Builder makeHttpClientBuilder() {
        return RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
    }

    /**
     * Create the retrofit builder.
     */
    public static Retrofit.Builder makeRetrofitBuilder() {
        return RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
    }

    /**
     * DO NOT use this unless you are unit testing
     */
    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit mockedRetrofit) {
        mocked = true;
        retrofit = mockedRetrofit;
        return retrofit;
    }
}
