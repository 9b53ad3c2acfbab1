package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Alibaba OSS 1.x SDK's OSSException (stubs/): a failed upload, with its message.
 */
public class OSSException extends Exception {

    public OSSException(String message) {
        super(message);
    }
}
