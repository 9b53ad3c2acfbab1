package com.alibaba.sdk.android.push.notification;

/**
 * Stand-in for the Alibaba Cloud Push SDK's BasicCustomPushNotification (stubs/: the SDK cannot be had here):
 * a notification style. Remind type: 0 silent, 1 vibrate, 2 sound, 3 sound and vibrate.
 */
public class BasicCustomPushNotification {

    private int remindType = 3;

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }
}
