package com.welrabex.orderexpress.network.aws;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;

/**
 * Builds the API Gateway client factories. The endpoint is process-wide and set per environment by
 * EnvironmentSwitcherHelper.
 */
public class AWSAPIUtility {

    /**
     * Endpoint of the product delta API, including the stage.
     */
    private static String deltaProductEndpoint = "https://api-gateway-productdelta.example/oe_prod";

    public AWSAPIUtility() {
    }

    /**
     * A null endpoint keeps the current one.
     */
    public static void setDeltaProductEndpoint(String endpoint) {
        if (endpoint != null) {
            deltaProductEndpoint = endpoint;
        }
    }

    public ApiClientFactory getDeltaProductApiFactory() {
        // The endpoint is read at each call. A factory taken before an environment switch keeps
        // the earlier endpoint.
        return new ApiClientFactory().endpoint(deltaProductEndpoint);
    }
}
