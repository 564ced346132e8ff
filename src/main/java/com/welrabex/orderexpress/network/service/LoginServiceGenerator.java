/*
 * Builds the Retrofit instance used to post the login form, and supplies the form fields, query
 * parameters and URLs that go with it. All state is static. setFormUrl replaces the form URL,
 * derives the base URL from it and rebuilds the OkHttp and Retrofit builders. Each later
 * retrofit() call then builds a fresh Retrofit from those builders. The HTTP client does not
 * follow redirects, and makeAndSetRetrofitBuilderMocked pins one Retrofit instance until the next
 * setFormUrl.
 */
package com.welrabex.orderexpress.network.service;

import android.text.TextUtils;

import com.welrabex.orderexpress.BuildConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginServiceGenerator {

	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------

	private static String FORM_BASE = "https://orderexpress.example/";
	private static String FORM_URL = "https://orderexpress.example/forms/RWO/OEDMZLogin.fcc";


	/**
	 * Kept already percent-encoded because LoginFormService sends the field map with encoded=true,
	 * so Retrofit passes the value through unchanged.
	 */
	private static String
			LOGIN_FORM_SERVICE_TARGET =
			"http%3A%2F%2Forderexpress.example%2Feps%2Fmycah";

	private static String
			LOGIN_FORM_SERVICE_SMAGENTNAME =
	"%2BJWGefInEkqwD%2FpdHGrwhsomf0ctDzTmcb03mIa0uE6jgjkautvaAXTe0RfqaU4Aj%2B42TCXrY3aMzdjndOJ%2B5zRVjA6sv06C";

	private static String REALMOID = "06-f7d1e70c-76d8-4505-bed0-4373e019bb49";


	// -------------------------------------------------------------------------
	// Variables
	// -------------------------------------------------------------------------
	private static boolean mocked = false;
	/**
	 * Declared after FORM_BASE because static fields are initialised in textual order; above
	 * FORM_BASE, this initialiser would read the base URL before it is assigned.
	 */
	private static Retrofit.Builder formBuilder = makeAndSetRetrofitBuilder();


	private static Retrofit retrofit;
	private static OkHttpClient.Builder httpClient = makeAndSetHttpClientBuilder();


	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------
	private LoginServiceGenerator() {
	}


	// -------------------------------------------------------------------------
	// Public Methods
	// -------------------------------------------------------------------------

	// static just makes the service
	public static <S> S createServiceForm(Class<S> serviceClass) {
		Retrofit retrofit = retrofit();
		return retrofit.create(serviceClass);
	}


	// rebuilds the Retrofit instance unless a mocked one has been set
	public static Retrofit retrofit() {
		// Without a mocked instance, every call builds a new Retrofit from the current builders,
		// so a change made by setFormUrl takes effect on the next call.
		if (retrofit == null || !mocked) {
			retrofit = formBuilder.client(httpClient.build()).build();
		}
		return retrofit;
	}

	
	public static List<Converter.Factory> getConverterFactoryList() {
		List<Converter.Factory> converterFactories = new LinkedList<>();
		converterFactories.add(GsonConverterFactory.create());
		return converterFactories;
	}


	public static void setFormUrl(String newUrl) {

		// URL overrides are disabled in release builds
		if (!"release".equals(BuildConfig.BUILD_TYPE)) {
			mocked = false;
			if (!TextUtils.isEmpty(newUrl)) {
				FORM_URL = newUrl;
				if (newUrl.length() > 8) {
					int domainPos = newUrl.indexOf('/', 8);
					FORM_BASE = newUrl.substring(0, domainPos + 1);
				}
			}
			// Both builders are rebuilt because the Retrofit builder captured the old base URL
			// when it was made.
			httpClient = makeAndSetHttpClientBuilder();
			formBuilder = makeAndSetRetrofitBuilder();
		}
	}


	private static String getFullBaseUrl() {
		return FORM_BASE;
	}

	public static String getLoginFormServiceTarget() {
		return LOGIN_FORM_SERVICE_TARGET;
	}

	/**
	 * Unlike setFormUrl, these setters work in every build type. Both maps read the values through
	 * the getters, so a new value reaches the next map built.
	 */
	public static void setLoginFormServiceSmagentname(String loginFormServiceSmagentname) {
		LOGIN_FORM_SERVICE_SMAGENTNAME = loginFormServiceSmagentname;
	}

	public static String getREALMOID() {
		return REALMOID;
	}

	public static void setREALMOID(String _REALMOID) {
		REALMOID = _REALMOID;
	}

	public static void setLoginFormServiceTarget(String loginFormServiceTarget) {
		LOGIN_FORM_SERVICE_TARGET = loginFormServiceTarget;
	}


	public static String getLoginFormServiceSmagentname() {
		return LOGIN_FORM_SERVICE_SMAGENTNAME;
	}

	public static String getFullLoginFormUrl() {
		return FORM_URL;
	}

	/**
	 * Set the master *known* set of form field parameters in an encoded way.
	 *
	 * @return the data map for the form parameters
	 */
	public static Map<String, String> getFieldMapForLoginFormNoAuthEncoded() {
		// A new map is built on each call, so a caller can add entries without affecting later
		// calls.
		Map<String, String> fieldMap = new HashMap<>();
		fieldMap.put("SMENC", "ISO-8859-1");
		fieldMap.put("SMLOCALE", "US-EN");
		fieldMap.put("target", getLoginFormServiceTarget());
		fieldMap.put("smquerydata", "");
		fieldMap.put("smauthreason", "0");
		fieldMap.put("smagentname", getLoginFormServiceSmagentname());
		fieldMap.put("postpreservationdata", "");
		return fieldMap;
	}

	/**
	 * Create a query map that will match what typical webform fill-in-the-blank forms do AFTER we have gotten a
	 * Session Manager identifier and the current page we will post the form against.
	 *
	 * @return the data map for the query parameters
	 */
	public static Map<String, String> getQueryMapForLoginFormNoAuthEncoded() {
		Map<String, String> fieldMap = new HashMap<>();
		fieldMap.put("TYPE", "33554433");
		fieldMap.put("REALMOID", getREALMOID());
		// The query parameter carries the agent name with a -SM- prefix, while the form field
		// carries it bare.
		fieldMap.put("SMAGENTNAME", "-SM-" + getLoginFormServiceSmagentname());
		fieldMap.put("GUID", "0");
		fieldMap.put("METHOD", "GET");
		fieldMap.put("SMAUTHREASON", "0");
		return fieldMap;
	}
	
	
	// -------------------------------------------------------------------------
	// Builder Methods
	// -------------------------------------------------------------------------

	public static OkHttpClient.Builder makeAndSetHttpClientBuilder() {
		// Redirects are disabled so that a redirect response to the form post comes back to the
		// caller instead of being followed.
		OkHttpClient.Builder b = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false);
		httpClient = RetrofitServiceHelper.addLogging(b);
		return httpClient;
	}

	public static Retrofit.Builder makeAndSetRetrofitBuilder() {
		return RetrofitServiceHelper.createBuilder(getFullBaseUrl(), getConverterFactoryList());
	}

	public static Retrofit makeAndSetRetrofitBuilderMocked(Retrofit _retrofit) {
		// Setting mocked stops retrofit() from rebuilding, so this instance is returned until
		// setFormUrl clears the flag.
		mocked = true;
		retrofit = _retrofit;
		return _retrofit;
	}
}
