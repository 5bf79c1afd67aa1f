package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for Alibaba Cloud OSS's OSSRequest: settings common to requests.
 */
public class OSSRequest {

    public enum CRC64Config {
        NULL, YES, NO
    }

    private CRC64Config crc64 = CRC64Config.NULL;

    /**
     * Kept for the caller; the stand-in checks uploads by their HTTP status, not by CRC-64.
     */
    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
