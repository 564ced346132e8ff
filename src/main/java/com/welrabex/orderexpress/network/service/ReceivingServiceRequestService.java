/*
 * Declares a single Retrofit endpoint that posts a service request for one ship-to account, with
 * the account in the path and the request object serialised as the JSON body.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.receiving.ReceivingServiceRequestRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReceivingServiceRequestService {

    /**
     * Call<Void> discards the response body, so only the status and headers reach the caller.
     */
    @POST("pd/ecom/shiptos/{shipTos}/v1/servicerequests")
    Call<Void> postReceivingServiceRequest(@Path("shipTos") String shipTo, @Body ReceivingServiceRequestRequest body,
                                           @Header("Authorization") String Authorization,
                                           @Header("user-name") String UserName, @Header("x-api-key") String XAPIKey,
                                           @Header("UUID") String UUID);

}
