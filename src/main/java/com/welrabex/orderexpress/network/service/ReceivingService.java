/*
 * Declares the Retrofit endpoints for receiving shipments. Shipments for one or more ship-to
 * accounts can be fetched by GET, with the accounts in the path, or by POST, with a ShipTo body. A
 * shipment payload is sent back by PUT. Every method takes the same four headers from the caller
 * on each invocation.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.receiving.ReceivingOnlineResponse;
import com.welrabex.orderexpress.network.entity.receiving.ShipTo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReceivingService {

    /**
     * The shipTos path segment is filled from the given string. numberOfDays becomes a query
     * parameter, and Retrofit leaves it out of the URL when it is null.
     */
    @GET("pd/ecom/shiptos/{shipTos}/v1/shipments")
    Call<ReceivingOnlineResponse> getReceivingForAccounts(@Path("shipTos") String shipTos, @Query("numberOfDays") Integer numberOfDays,
                                                       @Header("Authorization") String Authorization,
                                                       @Header("user-name") String UserName, @Header("x-api-key") String XAPIKey,
                                                       @Header("UUID") String UUID);

    /**
     * Sends a ReceivingOnlineResponse as the JSON body and returns the raw ResponseBody, so the
     * caller reads the reply itself.
     */
    @PUT("pd/ecom/v1/shipments")
    Call<ResponseBody> postReceivingForAccounts(@Body ReceivingOnlineResponse body, @Header("Authorization") String Authorization,
                                                @Header("user-name") String UserName, @Header("x-api-key") String XAPIKey,
                                                @Header("UUID") String UUID);

    /**
     * Returns the same result type as the GET variant, but the accounts travel in the request body
     * instead of the path.
     */
    @POST("pd/ecom/v1/receiving")
    Call<ReceivingOnlineResponse> getReceivingForAccountsWithPost(@Body ShipTo body,
                                                                  @Query("numberOfDays") Integer numberOfDays,
                                                                  @Header("Authorization") String Authorization,
                                                                  @Header("user-name") String UserName,
                                                                  @Header("x-api-key") String XAPIKey,
                                                                  @Header("UUID") String UUID);

}
