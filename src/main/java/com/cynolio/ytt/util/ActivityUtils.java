/*
 * Static helpers that start activities by class with optional Bundle extras, optionally closing
 * the caller, starting for a result, or returning a result. Most overloads build their Intent
 * through the private intent helper.
 */
package com.cynolio.ytt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转
 */
public class ActivityUtils {

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Extras are attached only for a non-null bundle, so null simply starts the target with
        // none.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * finish 为 true 时关闭当前界面
     */
    public static void startActivity(Activity activity, Class<?> cls, boolean finish) {
        startActivity(activity, cls, null, finish);
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        activity.startActivity(intent(activity, cls, bundle));
        // finish runs after startActivity, so the new screen is already requested when this one
        // closes.
        if (finish) {
            activity.finish();
        }
    }

    /**
     * requestCode 小于 0 时不等待结果
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = intent(context, cls, bundle);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, and then no result can come back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    public static void finishWithResult(Activity activity, int resultCode, Bundle bundle) {
        // The result Intent names this activity's own class; only its extras carry data back to
        // the caller.
        activity.setResult(resultCode, intent(activity, activity.getClass(), bundle));
        activity.finish();
    }
}
