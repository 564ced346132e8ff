package com.welrabex.orderexpress.network.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Interface used for special login where we are actually submitting an HTML form to the actual URL
 *
 */
public interface LoginFormService {


	/***
	 * Log in by posting the login form.
	 *
	 * @param url       the URL we are posting to
	 * @param queryMap  the query map for the query portion
	 * @param formsMap  the form storage map for the data
	 * @param username  the username
	 * @param password  the un-encoded password which the form encodes automatically
	 *
	 * @return the response body containing the info
	 */
	@POST
	@Headers({"Content-Type: application/x-www-form-urlencoded"})
	@FormUrlEncoded
	Call<ResponseBody> loginWithFormMapsSeparateLoginNoQueryEncoded(@Url String url,
	                                                                @QueryMap (encoded=true) Map<String, String> queryMap,
	                                                                @FieldMap (encoded=true) Map<String, String> formsMap,
																	@Field("USER") String username,
	                                                                @Field("PASSWORD") String password);

}
