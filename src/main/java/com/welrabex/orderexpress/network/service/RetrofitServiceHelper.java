/*
 * Provides shared factories for the OkHttp and Retrofit builders that the service generators use.
 * createHttpClientWithLoggingAndAPIKey chains the header-replacing client builder with addLogging.
 * createBuilder sets the base URL and the converter factories. The generators then join the two
 * results with Retrofit.Builder.client.
 */
package com.welrabex.orderexpress.network.service;

import android.text.TextUtils;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.common.CrashlyticsWrapper;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitServiceHelper {

    /**
     * Adds no interceptor when either the key or the value is empty, and returns a plain builder.
     * As a network interceptor it runs just before the request goes on the wire, after any
     * application interceptors.
     */
    public static OkHttpClient.Builder buildOkHttpClientWithReplaceHeaderInterceptor(final String headerKey, final String headerValue) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headerValue))
            httpClientBuilder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: set request header, replacing any existing value
                    Request request = original.newBuilder()
                            .header(headerKey, headerValue)
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });

        return httpClientBuilder;

    }

    /**
     * Unlike the replacing variant, addHeader keeps any existing value. A request that already
     * carries the header therefore sends it twice.
     */
    public static OkHttpClient.Builder buildOkHttpClientWithAddHeaderInterceptor(final String headerKey, final String headerValue) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headerValue))
            httpClientBuilder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request request = original.newBuilder()
                            .addHeader(headerKey, headerValue)
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });

        return httpClientBuilder;

    }


    public static OkHttpClient.Builder addLogging(OkHttpClient.Builder httpClient) {
        // A null builder is returned as null, so callers must check the result.
        if (httpClient == null) return null;
        // No body logging in release builds
        if ("release".equals(BuildConfig.BUILD_TYPE)) return httpClient;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The logger is added as an application interceptor. It therefore logs the request as
        // Retrofit built it, before network interceptors such as the x-api-key replacement run.
        return httpClient.addInterceptor(logging);
    }

    public static Retrofit.Builder createBuilder(String baseUrl, List<Converter.Factory> converterFactories) {
        // A null base URL is reported through crash logging and replaced by an empty string before
        // it reaches Retrofit.
        if (baseUrl == null) {
            CrashlyticsWrapper.logException(new Exception("null baseUrl called."));
            baseUrl = "";
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl);

        // Factories are added in list order, and Retrofit asks them in that order when choosing a
        // converter. A null list adds none.
        if (converterFactories != null) {
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
        }
        return builder;
    }


    /**
     * When apiKey is non-empty, the x-api-key header set here replaces whatever value the service
     * method passed for that header.
     */
    public static OkHttpClient.Builder createHttpClientWithLoggingAndAPIKey(String apiKey) {
        OkHttpClient.Builder httpClient = buildOkHttpClientWithReplaceHeaderInterceptor("x-api-key", apiKey);
        httpClient = addLogging(httpClient);
        return httpClient;
    }

}
