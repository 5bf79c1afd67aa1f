package com.alibaba.sdk.android.oss;

/**
 * Stand-in for Alibaba Cloud OSS's ServiceException: the server refused the upload; holds its
 * HTTP status, request id and answer.
 */
public class ServiceException extends Exception {

    private final int statusCode;
    private final String requestId;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String requestId, String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
