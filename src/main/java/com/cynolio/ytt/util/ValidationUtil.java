/*
 * Static helpers for phone and email checks, a shared 500 ms guard against repeated clicks, unique
 * image file paths in app storage, and decimal formatting. The click guard and the image counter
 * are static state shared by every caller in the process.
 */
package com.cynolio.ytt.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 输入校验、防重复点击与格式化
 */
public class ValidationUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final long CLICK_INTERVAL = 500;

    /**
     * Starting at minus the interval makes the first check see a gap of at least 500 ms, so it is
     * never treated as a repeat.
     */
    private static long lastClickTime = -CLICK_INTERVAL;
    private static int imageCount;

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 距上次点击不足 CLICK_INTERVAL 毫秒时返回 true，调用方应忽略这次点击
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;
        // The time is stored even for rejected clicks: taps at 1000, 1300 and 1600 ms give gaps of
        // 300 each, so both later taps are ignored.
        lastClickTime = now;
        return interval >= 0 && interval < CLICK_INTERVAL;
    }

    /**
     * 每次返回一个新的图片文件路径；存储不可用时返回 null
     */
    public static String getImagePath(Context context) {
        File dir = context.getExternalFilesDir("images");
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // The counter separates files made in the same millisecond.
        return new File(dir, "img_" + System.currentTimeMillis() + "_" + (imageCount++) + ".jpg").getAbsolutePath();
    }

    /**
     * 保留 scale 位小数；空或非数字按 0
     */
    public static String formatDecimal(String number, int scale) {
        BigDecimal value;
        try {
            value = new BigDecimal(TextUtils.isEmpty(number) ? "0" : number.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // HALF_UP rounding: "2.345" with scale 2 gives "2.35", and "abc" gives "0.00".
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String format(double number) {
        // Going through String.valueOf rounds the printed digits: 1.005 becomes "1.005" and then
        // "1.01".
        return formatDecimal(String.valueOf(number), 2);
    }
}
