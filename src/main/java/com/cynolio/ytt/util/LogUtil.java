/*
 * Thin wrappers over android.util.Log; overloads without a tag use "ytt", and log is the same as
 * debug.
 */
package com.cynolio.ytt.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "ytt";

    public static void log(String msg) {
        debug(msg);
    }

    public static void verbose(String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * The Throwable's stack trace is written after the message.
     */
    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
