package com.alibaba.sdk.android.oss;

/**
 * Stand-in for Alibaba Cloud OSS's ClientException: the upload failed on this side (file not
 * readable, no connection, ...).
 */
public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
