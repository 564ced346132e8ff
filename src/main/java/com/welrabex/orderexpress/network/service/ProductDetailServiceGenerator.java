package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.network.NetworkListener;
import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.entity.inventory.InventoryResults;
import com.welrabex.orderexpress.network.entity.product.IProductResult;
import com.welrabex.orderexpress.network.entity.product.ProductDetail;
import com.welrabex.orderexpress.network.entity.product.ProductResults;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service generator for retrieving complete product detail for multiple cins and a single account <br>
 * <br>
 * Path (relative to the gateway base URL plus environment):
 * pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cinList}
 * with {ShipToId} is the account ID <br>
 * <br>
 * cinList: One or more cins separated by comma <br>
 * example format: 042605,331550 also 042605 (one cin)
 *
 */
public class ProductDetailServiceGenerator {

	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	private static String
			API_GATEWAY_BASE =
			"https://api-gateway.example/";
	/**
	 * Format arguments are a string (%1$s) followed by an integer (%2$d).
	 */
	private static final String
			IMAGE_URL =
			"https://orderexpress.example/eps/PA_PHProduct/PHImages/products/large" + "/P%1$s_%2$d_DETL.jpg";

	// -------------------------------------------------------------------------
	// Variables
	// -------------------------------------------------------------------------
	private Call<List<ProductDetail>> call;
	/**
	 * Declared before httpClient and builder, so it is already false when their initializers run.
	 */
	private static boolean mocked = false;
	private static OkHttpClient.Builder httpClient = makeAndSetHttpClientBuilder();
	private static Retrofit retrofit;
	/**
	 * The base URL is read once, at class load, from ServiceKeyWrapper.environment; later changes
	 * to it only take effect after setBaseUrl rebuilds the builder.
	 */
	private static Retrofit.Builder builder = makeAndSetRetrofitBuilder();
	private static Call<List<ProductResults>> callResults;


	// -------------------------------------------------------------------------
	// Public Methods
	// -------------------------------------------------------------------------
	/**
	 * Enqueues a Retrofit call for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 * @param listener
	 * 		: notified of success or failure
	 */
	public void getProductDetailsForAccountAndCinAsync(String accountId, String cins, String authorization, String userName,
	                                                   String apiKey, String uuid, ProductDetailListener listener) {
		// Stored in an instance field, so each enqueue replaces the previous call held by this
		// object.
		call = createCallAndStuff(accountId, cins, authorization, userName, apiKey, uuid);
		call.enqueue(new ProductDetailCallback(listener));
	}


	/**
	 * Returns  a valid Retrofit Call Object for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 *
	 * @return Retrofit call object.
	 */
	public static Call<List<ProductDetail>> getProductDetailsForAccountAndCin(String accountId, String cins, String authorization,
	                                                                          String userName, String apiKey, String uuid) {
		return createCallAndStuff(accountId, cins, authorization, userName, apiKey, uuid);
	}


	/**
	 * Returns  a valid Retrofit Call Object for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 *
	 * @return Retrofit call object.
	 */
	public static Call<List<ProductDetailModel>> getProductDetailsForAccountAndCinAsProductDetailModels(String accountId, String cins,
	                                                                                                    String authorization,
	                                                                                                    String userName,
	                                                                                                    String apiKey, String uuid) {
		return createService(ProductDetailService.class).getProductDetailsAsModels(accountId, cins, authorization, userName, apiKey, uuid);
	}


	/**
	 * Returns  a valid Retrofit Call Object for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 *
	 * @return Retrofit call object.
	 */
	public static Call<List<InventoryProductDetailModel>> getInventoryProductDetailsForAccountAndCinAsProductDetailModels(String accountId,
	                                                                                                                       String cins,
	                                                                                                                       String authorization,
	                                                                                                                       String userName,
	                                                                                                                       String apiKey,
	                                                                                                                       String uuid) {
		return createService(ProductDetailService.class).getInventoryProductDetailsAsModels(accountId, cins, authorization, userName, apiKey, uuid);
	}



	/**
	 * Returns  a valid Retrofit Call Object for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 *
	 * @return Retrofit call object.
	 */
	public static Call<List<ProductResults>> getProductDetailsForAccountAndCinAsResults(String accountId, String cins,
	                                                                                    String authorization, String userName,
	                                                                                    String apiKey, String uuid) {
		return createService(ProductDetailService.class).getProductsDetailsAsResults(accountId, cins, authorization, userName, apiKey, uuid);
	}


	/**
	 * Returns  a valid Retrofit Call Object for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 *
	 * @return Retrofit call object.
	 */
	public static Call<List<InventoryResults>> getInventoryProductDetailsForAccountAndCinAsResults(String accountId,
	                                                                                    String cins,
	                                                                                    String authorization, String userName,
	                                                                                    String apiKey, String uuid) {
		return createService(ProductDetailService.class).getInventoryProductsDetailsAsResults(accountId, cins, authorization, userName, apiKey, uuid);
	}


	/**
	 * Returns  a valid Retrofit Call Object for retrieving product detail for multiple Cins and a single account<br>
	 * <br>
	 * Path: pd/ecom/shiptos/{ShipToId}/v1/cardinalproducts/{cins}
	 * <br>
	 *
	 * @param accountId
	 * 		: account ID
	 * @param cins
	 * 		: one to many cins separated by comma, format: 331470,042605
	 * @param authorization
	 * 		: jwToken
	 * @param userName
	 * 		: for identification
	 * @param apiKey
	 * 		: specific API for the scenario
	 * @param uuid
	 * 		: unique request ID
	 *
	 * @return Retrofit call object.
	 */
	public static Call<IProductResult> getGenericProductDetailsForAccountAndCin(String accountId, String cins,
	                                                                            String authorization, String userName,
	                                                                            String apiKey, String uuid) {
		return createService(ProductDetailService.class).getGenericProductsDetails(accountId, cins, authorization, userName, apiKey, uuid);
	}


	public static Call<List<ProductDetail>> createCallAndStuff(String accountId, String cins, String authorization,
	                                                           String userName, String apiKey, String uuid) {
		// Returns a new Call each time; a Retrofit Call can be executed or enqueued only once.
		return createService(ProductDetailService.class).getProductDetails(accountId, cins, authorization, userName, apiKey, uuid);
	}


	public static <S> S createService(Class<S> serviceClass) {
		Retrofit retrofit = retrofit();
		return retrofit.create(serviceClass);
	}


	/**
	 * Listener for the List<ProductDetail> calls, reporting an HTTP failure as a code plus
	 * NetworkError and a transport failure as a Throwable.
	 */
	public static interface ProductDetailListener extends NetworkListener<List<ProductDetail>, NetworkError> {
	}


	// -------------------------------------------------------------------------
	// Callback
	// -------------------------------------------------------------------------
	private static class ProductDetailCallback implements Callback<List<ProductDetail>> {
		ProductDetailListener listener;


		public ProductDetailCallback(ProductDetailListener listener) {
			this.listener = listener;
		}


		@Override
		public void onResponse(Call<List<ProductDetail>> call, Response<List<ProductDetail>> response) {
			// the server answered with an error status
			if (!response.isSuccessful()) {
				ResponseBody error = response.errorBody();

				if (error == null) {
					// An error status with no body still reports the HTTP code, with a null
					// NetworkError.
					notifyError(response.code(), null);
				} else {
					try {
						String errorString = error.string();
						Gson gson = new Gson();
						// A body that is not valid JSON makes Gson throw an unchecked exception,
						// which is reported as the HTTP code with a null NetworkError.
						NetworkError networkError = gson.fromJson(errorString, NetworkError.class);
						notifyError(response.code(), networkError);
					} catch (IOException e) {
						// An unreadable error body is reported as a thrown failure, and the status
						// code is lost.
						notifyError(e);
					} catch (JsonParseException e) {
						notifyError(response.code(), null);
					}
				}
			} else {
				if (listener == null) {
					return;
				}
				// A successful response may carry a null body, for example on 204, and null is
				// then passed to onSuccess.
				listener.onSuccess(response.body());
			}
		}


		@Override
		public void onFailure(Call<List<ProductDetail>> call, Throwable t) {
			notifyError(t);
		}


		private void notifyError(int code, NetworkError networkError) {
			if (listener == null) {
				return;
			}
			listener.onFailureResponse(code, networkError);
		}


		private void notifyError(Throwable t) {
			if (listener == null) {
				return;
			}
			listener.onFailureThrown(t);
		}
	}


	// -------------------------------------------------------------------------
	// Builder Methods
	// -------------------------------------------------------------------------
	public static Gson getSpecialGson() {
		Gson g = new GsonBuilder()
				// no custom adapters
				.create();
		return g;
	}


	public static List<Converter.Factory> getConverterFactoryList() {
		List<Converter.Factory> converterFactories = new LinkedList<>();
		converterFactories.add(GsonConverterFactory.create(getSpecialGson()));
		return converterFactories;
	}


	// rebuilds the Retrofit instance unless a mocked one has been set
	public static Retrofit retrofit() {
		// Rebuilds the client and Retrofit on every call unless a mock has been installed.
		if (retrofit == null || !mocked) {
			retrofit = builder.client(httpClient.build()).build();
		}
		return retrofit;
	}


	private static String getFullBaseUrl() {

		return API_GATEWAY_BASE + ServiceKeyWrapper.environment;
	}


	public static void setBaseUrl(String newUrl) {

		// URL overrides are disabled in release builds
		if (!"release".equals(BuildConfig.BUILD_TYPE)) {
			mocked = false;
			if (newUrl != null) {
				API_GATEWAY_BASE = newUrl;
			}
			httpClient = makeAndSetHttpClientBuilder();
			builder = makeAndSetRetrofitBuilder();


		}
	}


	public static OkHttpClient.Builder makeAndSetHttpClientBuilder() {
		// The API key is fixed into the client when it is built and is read again only when
		// setBaseUrl rebuilds the client.
		return RetrofitServiceHelper.createHttpClientWithLoggingAndAPIKey(ServiceKeyWrapper.getAPIKey());
	}


	public static Retrofit.Builder makeAndSetRetrofitBuilder() {
		return RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());

	}


	public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit _retrofit) {
		mocked = true;
		retrofit = _retrofit;
		return _retrofit;
	}

}
