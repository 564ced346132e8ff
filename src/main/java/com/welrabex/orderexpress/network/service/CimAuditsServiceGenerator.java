package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CimAuditsServiceGenerator {
    /**
     * Public and mutable, so any code can change it directly. A direct change does not reach the
     * builder until setBaseUrl() rebuilds it.
     */
    public static String BASE_URL = "https://api-gateway-audits.example/";
    private static boolean mocked = false;
    private static Retrofit retrofit;

    private static OkHttpClient.Builder httpClient = makeAndSetHttpClientBuilder();
    /**
     * Must stay below BASE_URL and httpClient, because static initialisation runs top to bottom.
     */
    private static Retrofit.Builder builder = makeAndSetRetrofitBuilder();

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = retrofit();
        return retrofit.create(serviceClass);
    }

    /**
     * If a custom GSON needs to be used in the app, create a new GsonConverterFactory using the GSON
     * and add it to the returned list in the order of importance.
     */
    public static List<Converter.Factory> getConverterFactoryList() {
        List<Converter.Factory> retroFitList = new LinkedList<>();
        // Default Gson with no custom adapters.
        retroFitList.add(GsonConverterFactory.create());
        return retroFitList;
    }

    public static Retrofit retrofit() {
        // The stored Retrofit is reused only in mocked mode; otherwise a new one is built per
        // call.
        if (retrofit != null && mocked) {
            return retrofit;
        }
        retrofit = builder.client(httpClient.build()).build();
        return retrofit;
    }



    private CimAuditsServiceGenerator() {
    }

    private static String getFullBaseUrl() {
        // The result must end in "/" for Retrofit to accept it as a base URL.
        return BASE_URL + ServiceKeyWrapper.environment;
    }

    public static void setBaseUrl(String baseUrl) {
        // Skipped entirely in release builds. A null baseUrl leaves BASE_URL unchanged while the
        // builders are still recreated.
        if (!BuildConfig.BUILD_TYPE.equals("release")) {
            mocked = false;
            // Note: if baseUrl contains a bad URL (which it might, unless you know you're doing), the below line will crash

            if (baseUrl != null)
                BASE_URL = baseUrl;

            httpClient = makeAndSetHttpClientBuilder();
            builder = makeAndSetRetrofitBuilder();
        }

    }

    public static OkHttpClient.Builder makeAndSetHttpClientBuilder() {
        return RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
    }

    private static Retrofit.Builder makeAndSetRetrofitBuilder() {
        return RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
    }

    /**
     * DO NOT use this unless you are unit testing
     */
    public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit mockedRetrofit) {
        // Stays in effect until setBaseUrl() is called in a non-release build.
        mocked = true;
        retrofit = mockedRetrofit;
        return retrofit;
    }
}
