/*
 * Checks whether a package is installed and opens Baidu Maps or Amap with a driving route to a
 * coordinate, by building each app's URI and sending an ACTION_VIEW intent restricted to that
 * app's package.
 */
package com.cynolio.ytt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调用手机上的地图应用导航
 */
public class MapAppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any installed package resolves here; only NameNotFoundException counts as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图导航到该坐标
     */
    public static void openBaiduMap(Activity activity, String latitude, String longitude) {
        // Latitude and longitude are joined into the URI as given, so they must already be plain
        // decimal strings.
        openMapApp(activity, "com.baidu.BaiduMap",
                "baidumap://map/direction?destination=" + latitude + "," + longitude + "&coord_type=gcj02&mode=driving");
    }

    /**
     * 高德地图导航到该坐标
     */
    public static void openGaodeMap(Activity activity, String latitude, String longitude) {
        openMapApp(activity, "com.autonavi.minimap",
                "androidamap://navi?sourceApplication=ytt&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2");
    }

    private static void openMapApp(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to the named app; when it is missing, startActivity throws
        // ActivityNotFoundException, so isAppInstalled is the check to run first.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
