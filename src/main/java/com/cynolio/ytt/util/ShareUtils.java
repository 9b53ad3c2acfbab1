/*
 * Puts the share content and task id into a Bundle and opens ShareShowActivity with it, leaving
 * the caller open.
 */
package com.cynolio.ytt.util;

import android.app.Activity;
import android.os.Bundle;

import com.cynolio.ytt.bean.Share;
import com.cynolio.ytt.view.ShareShowActivity;

/**
 * 分享：打开分享面板，分享成功后完成 taskId 对应的任务
 */
public class ShareUtils {

    /**
     * @param callBack 为 true 时由调用方处理结果，分享面板不再提示"分享成功"
     */
    public static void share(boolean callBack, Activity activity, Share share, String taskId) {
        // The flag must be set before putSerializable, because the share object travels to
        // ShareShowActivity inside the bundle.
        share.setCallBack(callBack);
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", share);
        bundle.putString("id", taskId);
        ActivityUtils.startActivity(activity, ShareShowActivity.class, bundle, false);
    }
}
