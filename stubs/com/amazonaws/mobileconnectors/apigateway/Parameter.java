/*
 * Stand-in for the @Parameter annotation of the AWS Mobile SDK's API Gateway runtime
 * (aws-android-sdk-apigateway-core), which no registry reachable here serves. The real one lives
 * in the sub-package "annotation"; see ApiClientFactory.
 */
package com.amazonaws.mobileconnectors.apigateway;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a method argument of a generated API client to a request parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Parameter {
    String name();

    /**
     * "path", "query" or "header".
     */
    String location();
}
