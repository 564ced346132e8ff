/*
 * Declares one Retrofit GET that asks the token gateway for a JWTokenResponse.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.account.JWTokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Interface for JWT.
 */
public interface JWTService {

    /**
     * The user goes in the query string and so appears in the URL, while the other values travel
     * as headers.
     */
    @GET("api/v1/token-generator/application/mobile/generate")
    Call<JWTokenResponse> getToken(@Header("sm-session") String smSession, @Query("user") String user, @Header("x-api-key") String xApi, @Header("UUID") String uuidHeader);
}
