/*
 * Declares the user lookup that returns a user's ship-to accounts and settings, in two forms. One
 * fixes the include, fields and marketing-program options in the path. The other takes them as
 * query parameters.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.account.ShipToResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShipToService {

    /**
     * The query string is part of the annotation, so every call requests the same fields and only
     * active marketing programs.
     */
    @GET("pd/ecom/v1/users/{username}?include=shipTos,userSettings&fields=firstName,lastName,shipTos.id,shipTos.name,shipTos.alias,shipTos.distributionCenter,shipTos.customerNumber,shipTos.marketingPrograms,shipTos.marketingPrograms.code,shipTos.marketingPrograms.description,shipTos.marketingPrograms.effectiveDate,shipTos.marketingPrograms.endDate,userSettings.memberGroups&shipTos.includeMarketingPrograms=active")
    Call<ShipToResponse> retrieveShipTo(@Path("username") String username, @Header("Authorization") String Authorization,
                                        @Header("x-api-key") String XAPIKey, @Header("UUID") String UUID);

    /**
     * Retrofit leaves null query arguments out of the URL.
     */
    @GET("pd/ecom/v1/users/{username}")
    Call<ShipToResponse> retrieveShipTo(@Path("username") String username, @Query("include") String include, @Query("fields") String fields,
                                        @Query("shipTos.includeMarketingPrograms") String includeMarketingPrograms,
                                        @Header("Authorization") String Authorization,
                                        @Header("x-api-key") String XAPIKey, @Header("UUID") String UUID);
}
