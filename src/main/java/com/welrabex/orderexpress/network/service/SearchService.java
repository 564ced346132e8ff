/*
 * Declares the product search endpoint twice, with the same path, fixed headers and request body.
 * The two methods differ only in the response type that Gson parses the reply into.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.search.InventorySearchResponse;
import com.welrabex.orderexpress.network.entity.search.SearchRequest;
import com.welrabex.orderexpress.network.entity.search.SearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SearchService {
    /**
     * These fixed headers are sent in addition to the four headers supplied on each call.
     */
    @Headers( {
            "Accept: application/vnd.welrabex.users-v1+json",
            "Content-Type: application/json"
    } )
    @POST( "pd/ecom/shiptos/{shipTo}/v1/productsearch" )
    Call<SearchResponse> getProductSearchResponse( @Path( "shipTo" ) String shipTo, @Body SearchRequest body, @Header( "Authorization" ) String Authorization, @Header( "user-name" ) String UserName, @Header( "x-api-key" ) String API, @Header( "UUID" ) String UUID );

    /**
     * Used for inventory results, so the server reply is parsed as InventorySearchResponse instead
     * of SearchResponse.
     */
    @Headers( {
            "Accept: application/vnd.welrabex.users-v1+json",
            "Content-Type: application/json"
    } )
    @POST( "pd/ecom/shiptos/{shipTo}/v1/productsearch" )
    Call<InventorySearchResponse> getInventorySearchResponse( @Path( "shipTo" ) String shipTo, @Body SearchRequest body, @Header( "Authorization" ) String Authorization, @Header( "user-name" ) String UserName, @Header( "x-api-key" ) String API, @Header( "UUID" ) String UUID );

}
