package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Alibaba Cloud Push SDK's CommonCallback (stubs/: the SDK cannot be had here).
 */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
