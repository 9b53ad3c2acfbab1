package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Alibaba Cloud Push SDK's CloudPushService (stubs/: the SDK cannot be had here). Only the
 * channel switch that the app calls; the push channel is a flag kept in this process.
 */
public interface CloudPushService {

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);
}
