/*
 * Stand-in for ApiClientFactory of the AWS Mobile SDK's API Gateway runtime
 * (aws-android-sdk-apigateway-core), which no registry reachable here serves. Only endpoint(String)
 * and build(Class) exist: build returns a java.lang.reflect.Proxy that turns each call of an
 * @Operation method into an HTTP request (OkHttp) to endpoint + path, with the @Parameter
 * arguments placed in the path, query or headers, and reads the JSON reply with Gson. No request
 * signing, credentials, API key or region. A non-2xx reply throws AmazonServiceException (the
 * real SDK throws its subclass ApiClientException); a transport failure throws
 * AmazonClientException.
 */
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClientFactory {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private String endpoint;

    public ApiClientFactory() {
    }

    /**
     * @param endpoint base address of the API, including the stage, e.g. https://host/stage
     */
    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public <T> T build(Class<T> apiClass) {
        if (endpoint == null || HttpUrl.parse(endpoint) == null) {
            throw new IllegalStateException("ApiClientFactory needs a valid endpoint, got: " + endpoint);
        }
        final HttpUrl base = HttpUrl.get(endpoint);
        return apiClass.cast(Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return execute(base, method, args);
                    }
                }));
    }

    private static Object execute(HttpUrl base, Method method, Object[] args) {
        Operation operation = method.getAnnotation(Operation.class);
        if (operation == null) {
            throw new UnsupportedOperationException(method.getName() + " has no @Operation");
        }

        // Collect the arguments by location; null arguments are left out.
        Map<String, String> pathValues = new HashMap<>();
        Request.Builder request = new Request.Builder();
        List<String[]> queryValues = new ArrayList<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (!(annotation instanceof Parameter) || args[i] == null) {
                    continue;
                }
                Parameter parameter = (Parameter) annotation;
                String value = String.valueOf(args[i]);
                switch (parameter.location()) {
                    case "path":
                        pathValues.put(parameter.name(), value);
                        break;
                    case "query":
                        queryValues.add(new String[]{parameter.name(), value});
                        break;
                    case "header":
                        request.header(parameter.name(), value);
                        break;
                    default:
                        throw new UnsupportedOperationException("Parameter location " + parameter.location());
                }
            }
        }

        HttpUrl.Builder url = base.newBuilder();
        for (String segment : operation.path().split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.startsWith("{") && segment.endsWith("}")) {
                String name = segment.substring(1, segment.length() - 1);
                String value = pathValues.get(name);
                if (value == null) {
                    throw new IllegalArgumentException("Missing path parameter " + name + " of " + method.getName());
                }
                segment = value;
            }
            url.addPathSegment(segment);
        }
        for (String[] query : queryValues) {
            url.addQueryParameter(query[0], query[1]);
        }
        // No request body is ever sent, so an argument without @Parameter goes unused. OkHttp
        // refuses POST, PUT or PATCH with a null body, unlike the SDK, which sends the body as
        // JSON.
        request.url(url.build()).method(operation.method(), null);

        try (Response response = HTTP_CLIENT.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                AmazonServiceException exception = new AmazonServiceException(body);
                exception.setStatusCode(response.code());
                throw exception;
            }
            if (body.isEmpty()) {
                return null;
            }
            return GSON.fromJson(body, method.getGenericReturnType());
        } catch (IOException e) {
            throw new AmazonClientException("Request to " + url + " failed: " + e.getMessage(), e);
        }
    }
}
