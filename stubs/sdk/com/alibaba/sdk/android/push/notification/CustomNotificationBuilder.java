package com.alibaba.sdk.android.push.notification;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba Cloud Push SDK's CustomNotificationBuilder (stubs/: the SDK cannot be had here):
 * keeps the custom notification styles of the process by id.
 */
public class CustomNotificationBuilder {

    private static final CustomNotificationBuilder INSTANCE = new CustomNotificationBuilder();

    private final Map<Integer, BasicCustomPushNotification> notifications = new HashMap<>();

    public static CustomNotificationBuilder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean setCustomNotification(int id, BasicCustomPushNotification notification) {
        notifications.put(id, notification);
        return true;
    }
}
