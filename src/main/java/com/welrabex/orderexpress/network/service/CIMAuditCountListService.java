/*
 * Declares two Retrofit calls on one audit URL keyed by dc and account. A GET reads the counts
 * into an AuditCountList, and a POST sends a list of AuditCountPOSTObject. The caller supplies the
 * Authorization, user-id, x-api-key and UUID header values on every call.
 */
package com.welrabex.orderexpress.network.service;

import com.welrabex.orderexpress.network.entity.account.NetworkError;
import com.welrabex.orderexpress.network.entity.cim.AuditCountList;
import com.welrabex.orderexpress.network.entity.cim.AuditCountPOSTObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CIMAuditCountListService {
    @GET("api/v1/audits/dc/{dc}/account/{account}")
    Call<AuditCountList> getCIMAuditList(@Path("dc") String dc, @Path("account") String account, @Header ("Authorization") String txth, @Header("user-id") String uid, @Header("x-api-key") String xApi, @Header("UUID") String txn);
    /**
     * Retrofit converts only a successful reply into NetworkError; a non-2xx reply stays in
     * errorBody.
     */
    @POST("api/v1/audits/dc/{dc}/account/{account}")
    Call<NetworkError> postCIMAuditList(
            @Body List<AuditCountPOSTObject> auditCountPOSTObjectList, @Path("dc") String dc, @Path("account") String account, @Header("Authorization") String txth, @Header("user-id") String uid, @Header("x-api-key") String xApi, @Header("UUID") String txn);
}
