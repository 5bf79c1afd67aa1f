package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for Alibaba Cloud OSS's PutObjectResult: what the server answered to an upload, and
 * the address the object was put at.
 */
public class PutObjectResult {

    private final String eTag;
    private final String requestId;
    private final String objectUrl;

    public PutObjectResult(String eTag, String requestId, String objectUrl) {
        this.eTag = eTag;
        this.requestId = requestId;
        this.objectUrl = objectUrl;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getObjectUrl() {
        return objectUrl;
    }
}
