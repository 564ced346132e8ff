/*
 * Declares the Retrofit calls for physical inventories at three levels: inventories, the locations
 * inside an inventory, and the items inside a location. Each level has a GET list scoped by the
 * distributionCenter and customerNumber path segments plus a userId query, with an overload that
 * adds paging and sorting queries; these return a raw ResponseBody for the caller to parse. Writes
 * use POST or PUT with a request object. Deletes use @HTTP with hasBody set, because Retrofit's
 * @DELETE rejects a @Body. Every call passes the caller's user, Authorization, x-api-key and UUID
 * headers.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.inventory.InvInventoryClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationDetailClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InventoryCreateResponse;
import com.welrabex.orderexpress.network.entity.inventory.InventoryDeleteResponse;
import com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse;
import com.welrabex.orderexpress.network.entity.inventory.InventoryLocationPostResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InventoryService {

    /**
     * Get inventories list by distributionCenter, customerNumber and userId.
     */
    @GET("pd/ecom/distributionCenter/{distributionCenter}/customerNumber/{customerNumber}/v1/physicalInventories")
    @Headers("Accept: application/vnd.welrabex.users-v1+json")
    Call<ResponseBody> getInventories(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("distributionCenter") String distributionCenter
            , @Path("customerNumber") String customerNumber
            , @Query("userId") String userId
    );

    /**
     * Get inventories list by distributionCenter, customerNumber, userId, and pagination params.
     */
    @GET("pd/ecom/distributionCenter/{distributionCenter}/customerNumber/{customerNumber}/v1/physicalInventories")
    @Headers("Accept: application/vnd.welrabex.users-v1+json")
    Call<ResponseBody> getInventories(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("distributionCenter") String distributionCenter
            , @Path("customerNumber") String customerNumber
            , @Query("userId") String userId
            , @Query("pageNumber") Integer pageNumber
            , @Query("recordsPerPage") Integer recordsPerPage
            , @Query("sortOrder") String sortOrder
            , @Query("sortColumns") String sortColumns
    );

    /**
     * Create Inventory
     */
    @Headers("Accept: application/vnd.welrabex.users-v1+json")
    @POST("pd/ecom/v1/physicalInventories")
    Call<InventoryCreateResponse> createInventory(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Body InvInventoryClientRequest inventoryRequest);

    /**
     * Update Inventory
     */
    @Headers("Accept: application/vnd.welrabex.users-v1+json")
    @PUT("pd/ecom/v1/physicalInventories/{inventoryId}")
    Call<InventoryDeleteResponse> updateInventory(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("inventoryId") String inventoryId
            , @Body InvInventoryClientRequest inventoryRequest);

    /**
     * Delete Inventory
     */
    @HTTP(method = "DELETE", path = "pd/ecom/v1/physicalInventories/{inventoryIds}", hasBody = true)
    @Headers("Accept: application/vnd.welrabex.users-v1+json")
    Call<InventoryDeleteResponse> deleteInventory(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("inventoryIds") String inventoryIds
            , @Body InvInventoryClientRequest inventoryRequest);

    /**
     * Get Inventory Locations list by distributionCenter, customerNumber, physicalInventoryId, and userId.
     */
    @GET("pd/ecom/distributionCenter/{distributionCenter}/customerNumber/{customerNumber}/physicalInventories/{physicalInventoryId}/v1/physicalInventoryLocations")
    Call<ResponseBody> getInventoryLocations(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("distributionCenter") String distributionCenter
            , @Path("customerNumber") String customerNumber
            , @Path("physicalInventoryId") String physicalInventoryId
            , @Query("userId") String userId
    );

    /**
     * Get Inventory Locations list by distributionCenter, customerNumber, physicalInventoryId, userId and pagination params.
     */
    @GET("pd/ecom/distributionCenter/{distributionCenter}/customerNumber/{customerNumber}/physicalInventories/{physicalInventoryId}/v1/physicalInventoryLocations")
    Call<ResponseBody> getInventoryLocations(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("distributionCenter") String distributionCenter
            , @Path("customerNumber") String customerNumber
            , @Path("physicalInventoryId") String physicalInventoryId
            , @Query("userId") String userId
            , @Query("pageNumber") Integer pageNumber
            , @Query("recordsPerPage") Integer recordsPerPage
            , @Query("sortOrder") String sortOrder
            , @Query("sortColumns") String sortColumns
    );

    /**
     * Add Inventory Location(s)
     */
    @POST("pd/ecom/v1/physicalInventoryLocations")
    Call<InventoryLocationPostResponse> createInventoryLocation(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Body InvLocationClientRequest physicalInventoryLocationList
    );

    /**
     * Update Inventory Location
     */
    @PUT("pd/ecom/v1/physicalInventoryLocations/{locationId}")
    Call<InventoryLocationPostResponse> updateInventoryLocation(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("locationId") String locationId
            , @Body InvLocationClientRequest physicalInventoryLocationList
    );

    /**
     * Delete Inventory Location(s)
     */
    @HTTP(method = "DELETE", path = "pd/ecom/v1/physicalInventoryLocations/{locationIds}", hasBody = true)
    Call<InventoryLocationPostResponse> deleteInventoryLocation(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("locationIds") String locationIds
            , @Body InvLocationClientRequest physicalInventoryLocationList
    );

    /**
     * Get Inventory Location Items list by distributionCenter, customerNumber, physicalInventoryLocationId, and userId.
     */
    @GET("pd/ecom/distributionCenter/{distributionCenter}/customerNumber/{customerNumber}/physicalInventoryLocations/{physicalInventoryLocationId}/v1/physicalInventoryLocationItems")
    Call<ResponseBody> getInventoryLocationItems(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("distributionCenter") String distributionCenter
            , @Path("customerNumber") String customerNumber
            , @Path("physicalInventoryLocationId") String physicalInventoryLocationId
            , @Query("userId") String userId
    );

    /**
     * Get Inventory Location Items list by distributionCenter, customerNumber, physicalInventoryLocationId, userId and pagination params.
     */
    @GET("pd/ecom/distributionCenter/{distributionCenter}/customerNumber/{customerNumber}/physicalInventoryLocations/{physicalInventoryLocationId}/v1/physicalInventoryLocationItems")
    Call<ResponseBody> getInventoryLocationItems(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("distributionCenter") String distributionCenter
            , @Path("customerNumber") String customerNumber
            , @Path("physicalInventoryLocationId") String physicalInventoryLocationId
            , @Query("userId") String userId
            , @Query("pageNumber") Integer pageNumber
            , @Query("recordsPerPage") Integer recordsPerPage
            , @Query("sortOrder") String sortOrder
            , @Query("sortColumns") String sortColumns
    );

    /**
     * Add Inventory Location Item(s)
     */
    @POST("pd/ecom/v1/physicalInventoryLocationItems")
    Call<InventoryItemPostResponse> addInventoryLocationItems(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Body InvLocationDetailClientRequest physicalInventoryLocationDetailList
    );

    /**
     * Update Inventory Location Item(s)
     */
    @PUT("pd/ecom/v1/physicalInventoryLocationItems/{physicalInventoryLocationId}")
    Call<InventoryItemPostResponse> updateInventoryLocationItems(
            @Header("user") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("physicalInventoryLocationId") String physicalInventoryLocationId
            , @Body InvLocationDetailClientRequest physicalInventoryLocationDetailList
    );

    /**
     * Delete Inventory Location Item(s)
     */
    @HTTP(method = "DELETE", path = "pd/ecom/v1/physicalInventoryLocationItems/{physicalInventoryLocationId}", hasBody = true)
    Call<InventoryItemPostResponse> deleteInventoryLocationItems(
            @Header("User") String username
            , @Header("Authorization") String authorization
            , @Header("x-api-key") String xApi
            , @Header("UUID") String uuidHeader
            , @Path("physicalInventoryLocationId") String physicalInventoryLocationId
            , @Body InvLocationDetailClientRequest physicalInventoryLocationDetailList
    );

    // Status constants
    String INVALID = "Invalid";
    /**
     * Fields in an interface are implicitly public static final, so these are compile-time
     * constants that any implementing or importing class can read. Compare them with equals, not
     * ==, since strings parsed at run time are separate objects.
     */
    String CLOSED = "Closed";
    /**
     * For BU10003 and SY9999 the stored value is the descriptive text, not the name, so
     * comparisons against these constants match that text.
     */
    String BU10003 = "Invalid User ID";
    String SY9999 = "Unexpected Exception";
    /**
     * String.equals is case-sensitive, so a lower-case "success" or "duplicate" would not match
     * these capitalised values.
     */
    String SUCCESS = "Success";
    String DUPLICATE = "Duplicate";
    /**
     * Unlike the others, this value is a camel-case key rather than a capitalised word or phrase.
     */
    String JSON_WEB_TOKEN_FAILURE = "jwtFailure";

}
