package com.alibaba.sdk.android.oss.common.auth;

/**
 * Stand-in for Alibaba Cloud OSS's OSSCredentialProvider: where an OSSClient's credentials come
 * from.
 */
public interface OSSCredentialProvider {

    /**
     * The security token sent with each request, or null.
     */
    String getSecurityToken();
}
