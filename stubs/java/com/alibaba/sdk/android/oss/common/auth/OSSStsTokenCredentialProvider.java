package com.alibaba.sdk.android.oss.common.auth;

/**
 * Stand-in for Alibaba Cloud OSS's OSSStsTokenCredentialProvider: temporary (STS) credentials
 * issued by the app's server.
 */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    private final String accessKeyId;
    /**
     * This stub stores the secret key but never reads it, since it signs nothing. OSS uses this
     * key to sign its requests.
     */
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
