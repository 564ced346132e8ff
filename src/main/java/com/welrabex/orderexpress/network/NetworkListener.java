package com.welrabex.orderexpress.network;

/**
 * Callback of the asynchronous network calls.
 *
 * @param <T> type of a successful result
 * @param <E> type of the parsed error body
 */
public interface NetworkListener<T, E> {

    /**
     * @param result the parsed body, null when the reply had none (for example a 204)
     */
    void onSuccess(T result);

    /**
     * @param error the parsed error body, null when there was none
     */
    void onFailureResponse(int httpCode, E error);

    /**
     * Transport failure, or an error body that could not be read.
     */
    void onFailureThrown(Throwable t);
}
