/*
 * Declares two Retrofit POSTs that upload carts as JSON, each sending the UUID, Authorization and
 * user headers that the caller passes. One takes a list of CartUploadRequest and the other takes a
 * single request.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.order.CartUploadRequest;
import com.welrabex.orderexpress.network.entity.order.CartUploadResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CartUploadService {
    /**
     * The fixed Content-Type header is sent alongside the headers given per call.
     */
    @POST("pd/ecom/v1/carts")
    @Headers({"Content-Type: application/json"})
    Call<List<CartUploadResponse>> uploadCart(@Header("UUID") String UUID,
                                              @Header("Authorization") String jwt,
                                              @Header("user") String encrypttedUsername,
                                              @Body List<CartUploadRequest> cartUploadRequest);

    /**
     * Single-cart variant on the /object path; it returns one CartUploadResponse rather than a
     * list.
     */
    @POST("pd/ecom/v1/carts/object")
    @Headers({"Content-Type: application/json"})
    Call<CartUploadResponse> uploadCartSingle(@Header("UUID") String UUID,
                                              @Header("Authorization") String jwt,
                                              @Header("user") String encrypttedUsername,
                                              @Body CartUploadRequest cartUploadRequest);

}
