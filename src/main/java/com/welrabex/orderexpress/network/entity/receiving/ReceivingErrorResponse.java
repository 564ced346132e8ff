/*
 * Gson-mapped error reply for receiving calls, with timestamp, status code, error, exception,
 * message and path fields. Equality and hashing cover all six fields null-safely. toString turns
 * the object back into JSON through Gson.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ReceivingErrorResponse {
    @SerializedName("timestamp")
    @Expose
    protected Long timestamp;
    @SerializedName("status")
    @Expose
    protected Integer status;
    @SerializedName("error")
    @Expose
    protected String error;
    @SerializedName("exception")
    @Expose
    protected String exception;
    @SerializedName("message")
    @Expose
    protected String message;
    @SerializedName("path")
    @Expose
    protected String path;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivingErrorResponse)) return false;

        ReceivingErrorResponse that = (ReceivingErrorResponse) o;

        // Compares the fields in declaration order with the same null-safe pattern (two nulls
        // match, one null fails), returning false at the first mismatch.
        if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) return false;
        if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) return false;
        if (getException() != null ? !getException().equals(that.getException()) : that.getException() != null) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) return false;
        return getPath() != null ? getPath().equals(that.getPath()) : that.getPath() == null;
    }

    @Override
    public int hashCode() {
        // Folds all six fields that equals compares with multiplier 31, counting null as 0.
        int result = getTimestamp() != null ? getTimestamp().hashCode() : 0;
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getError() != null ? getError().hashCode() : 0);
        result = 31 * result + (getException() != null ? getException().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
        return result;
    }

    /**
     * Offers a more complete, and stringified version of the errors and their message/cause
     *
     * @return the error, in a stringified JSON format
     */
    public String toString() {
        // Creates a new Gson with default settings on each call. Null fields are therefore left
        // out of the output, and Expose plays no part in what gets written.
        Gson gson = new Gson();
        return gson.toJson(this, ReceivingErrorResponse.class);
    }
}
