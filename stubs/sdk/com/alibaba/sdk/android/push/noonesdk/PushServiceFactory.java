package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Stand-in for the Alibaba Cloud Push SDK's PushServiceFactory (stubs/: the SDK cannot be had here). Hands out
 * the one push service of the process, which keeps the channel's on/off state and reports each switch as done.
 */
public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {

        private boolean channelOn = true;

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            callback.onSuccess("on");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            callback.onSuccess("off");
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
