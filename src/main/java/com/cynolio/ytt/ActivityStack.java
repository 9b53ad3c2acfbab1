/*
 * Keeps one process-wide list of open activities in a singleton, so that screens of one class, or
 * every screen, can be finished from anywhere. Entries enter and leave only through addActivity
 * and removeActivity. The finish methods call finish() on each match but never edit the list
 * themselves.
 */
package com.cynolio.ytt;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的界面，供按类关闭与退出应用
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the list can still change during the loop, for example when
        // removeActivity runs; the class must match exactly, so subclasses of cls are not
        // finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
