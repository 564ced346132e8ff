/*
 * Stand-in for the @Operation annotation of the AWS Mobile SDK's API Gateway runtime
 * (aws-android-sdk-apigateway-core), which no registry reachable here serves. The real one lives
 * in the sub-package "annotation"; see ApiClientFactory.
 */
package com.amazonaws.mobileconnectors.apigateway;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a generated API client as an API Gateway operation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Operation {
    /**
     * Resource path relative to the endpoint, with {name} placeholders for path parameters.
     */
    String path();

    /**
     * HTTP method, e.g. "GET".
     */
    String method();
}
