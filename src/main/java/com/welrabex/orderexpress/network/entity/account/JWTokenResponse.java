/*
 * Gson fills accessToken from the token reply, and getAccessToken returns it as read, or null when
 * the reply had neither key.
 */
package com.welrabex.orderexpress.network.entity.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token generator: {"accessToken": "<jwt>"}.
 */
public class JWTokenResponse {

    @Expose
    @SerializedName(value = "accessToken", alternate = {"access_token"})
    protected String accessToken;

    public JWTokenResponse() {
    }

    public String getAccessToken() {
        return accessToken;
    }
}
