package com.welrabex.orderexpress.network.aws.activepharmaproduct;

import com.amazonaws.mobileconnectors.apigateway.Operation;
import com.amazonaws.mobileconnectors.apigateway.Parameter;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.model.ActivePharmaProductDeltaPageItems;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.model.ActivePharmaProductDeltaTime;

/**
 * API Gateway client of the product catalogue delta feed, built by ApiClientFactory.
 */
public interface MobileOEPharmaProductClient {

    /**
     * Delta groups compared with lasttimestamp (epoch milliseconds), e.g. ("GT", "1700000000000", "GT")
     * for every group newer than it.
     */
    @Operation(path = "/v1/pharmaproductdeltatime/{lasttimestamp}", method = "GET")
    ActivePharmaProductDeltaTime[] v1PharmaproductdeltatimeLasttimestampGet(
            @Parameter(name = "comparison", location = "query") String comparison,
            @Parameter(name = "lasttimestamp", location = "path") String lasttimestamp,
            @Parameter(name = "operator", location = "query") String operator);

    /**
     * One page of the products of the delta group timemodified; paging starts with lastKey "0".
     */
    @Operation(path = "/v1/pharmaproductdelta/{timemodified}", method = "GET")
    ActivePharmaProductDeltaPageItems v1PharmaproductdeltaTimemodifiedGet(
            @Parameter(name = "lastKey", location = "query") String lastKey,
            @Parameter(name = "timemodified", location = "path") String timemodified);
}
