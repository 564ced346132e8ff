/*
 * Declares the Retrofit endpoints that fetch product detail for one account and a list of product
 * ids. Every method issues the same GET against the same path with the same headers, and differs
 * only in the type the response body is decoded into. A caller therefore picks the method by the
 * result type it wants: network entities, realm models, inventory variants, a String or a generic
 * result. ProductDetailServiceGenerator.createService instantiates it with a Gson converter and a
 * base URL made of the gateway plus the environment.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.inventory.InventoryResults;
import com.welrabex.orderexpress.network.entity.product.IProductResult;
import com.welrabex.orderexpress.network.entity.product.ProductDetail;
import com.welrabex.orderexpress.network.entity.product.ProductResults;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ProductDetailService {
	/**
	 * shipTo fills the account segment, and cinList takes one id or several joined by commas, such
	 * as 042605,331550. Authorization takes the JWT, and the UUID header takes a per-request id
	 * such as a random UUID string.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<List<ProductDetail>> getProductDetails(@Path("shipTo") String accountId,
	                                            @Path("cinList") String cins,
	                                            @Header("Authorization") String jwToken,
	                                            @Header("user-name") String email,
	                                            @Header("x-api-key") String apiKey,
	                                            @Header("UUID") String uuid);

	/**
	 * Same request as getProductDetails, with the body returned as a String instead of a list of
	 * entities.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<String> getProductsDetailsAsString(@Path("shipTo") String accountId,
	                                        @Path("cinList") String cins,
	                                        @Header("Authorization") String jwToken,
	                                        @Header("user-name") String email,
	                                        @Header("x-api-key") String apiKey,
	                                        @Header("UUID") String uuid);


	/**
	 * Decodes each element into the model type from the realm.model package instead of the network
	 * entity; the request is unchanged.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<List<ProductDetailModel>> getProductDetailsAsModels(@Path("shipTo") String accountId,
	                                                         @Path("cinList") String cins,
	                                                         @Header("Authorization") String jwToken,
	                                                         @Header("user-name") String email,
	                                                         @Header("x-api-key") String apiKey,
	                                                         @Header("UUID") String uuid);

	/**
	 * Decodes each element as ProductResults rather than ProductDetail; path and headers match the
	 * other methods.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<List<ProductResults>> getProductsDetailsAsResults(@Path("shipTo") String accountId,
	                                                       @Path("cinList") String cins,
	                                                       @Header("Authorization") String jwToken,
	                                                       @Header("user-name") String email,
	                                                       @Header("x-api-key") String apiKey,
	                                                       @Header("UUID") String uuid);

	/**
	 * Inventory counterpart of getProductDetailsAsModels; only the element type differs.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<List<InventoryProductDetailModel>> getInventoryProductDetailsAsModels(@Path("shipTo") String accountId,
	                                                                           @Path("cinList") String cins,
	                                                                           @Header("Authorization") String jwToken,
	                                                                           @Header("user-name") String email,
	                                                                           @Header("x-api-key") String apiKey,
	                                                                           @Header("UUID") String uuid);

	/**
	 * Inventory counterpart of getProductsDetailsAsResults, decoding each element as
	 * InventoryResults.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<List<InventoryResults>> getInventoryProductsDetailsAsResults(@Path("shipTo") String accountId,
	                                                                  @Path("cinList") String cins,
	                                                                  @Header("Authorization") String jwToken,
	                                                                  @Header("user-name") String email,
	                                                                  @Header("x-api-key") String apiKey,
	                                                                  @Header("UUID") String uuid);

	/**
	 * Unlike the other methods, the body is decoded as a single IProductResult rather than as a
	 * list.
	 */
	@Headers({"Accept: application/vnd.welrabex.users-v1+json",
			"Content-Type: application/json"})
	@GET("pd/ecom/shiptos/{shipTo}/v1/cardinalproducts/{cinList}")
	Call<IProductResult> getGenericProductsDetails(@Path("shipTo") String accountId,
	                                               @Path("cinList") String cins,
	                                               @Header("Authorization") String jwToken,
	                                               @Header("user-name") String email,
	                                               @Header("x-api-key") String apiKey,
	                                               @Header("UUID") String uuid);
}
