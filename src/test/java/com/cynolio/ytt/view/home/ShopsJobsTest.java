/*
 * Drives two main-screen flows under Robolectric. In the first, AllShopActivity starts from a
 * faked AMap location and is steered through its province and city pickers, while the test waits
 * for the shop list to fill or for the no-shops dialog. In the second, MapActivity gets one shop
 * in its "object" extra and is tapped with no map app installed, then with the Gaode package
 * installed, and the test follows the navigation intent that results. The helpers share state with
 * the screens through the application's location and the latest popup window.
 */
package com.cynolio.ytt.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.ShopAddressBean;
import com.cynolio.ytt.widget.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * Jobs 3 and 4 of the main screen: all shops by province and city; a shop on the map and navigation in a map app.
 */
public class ShopsJobsTest extends AppTestCase {

    /**
     * Call this before start so that the screen opened next reads this place from the application
     * singleton.
     */
    private static void located(String province, String city, double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setProvince(province);
        location.setCity(city);
        location.setLatitude(lat);
        location.setLongitude(lng);
        YttApplication.getInstance().setLocation(location);
    }

    /**
     * Only rows that have a txt_area view are compared, so header or footer rows are skipped; each
     * check builds a fresh row view with no recycled view.
     */
    private static void pick(String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.xlistview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getView(i, null, list).findViewById(R.id.txt_area) != null
                    && name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_area)).getText().toString())) {
                // The row view is passed as null, so the list's click listener gets only the
                // position and id, both i.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // The test fails here rather than clicking a wrong row.
        throw new AssertionError("no " + name + " in the picker");
    }

    @Test
    public void browseAllShopsByProvinceAndCity() throws Exception {
        // A Guangzhou fix in Guangdong, so the screen should open on that province.
        located("广东省", "广州市", 23.13, 113.32);
        AllShopActivity shops = start(AllShopActivity.class);
        assertEquals("广东省", ((TextView) shops.findViewById(R.id.m_tv_tqbs)).getText().toString());
        final XListView list = (XListView) shops.findViewById(R.id.xlistview);

        click(shops.findViewById(R.id.m_ll_xzshi));
        pick("深圳市");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two shop rows on top of the two other rows the list keeps, which is the count
                // still asserted after a city with no shops.
                return list.getAdapter().getCount() == 2 + 2;
            }
        });
        assertEquals("深圳市", ((TextView) shops.findViewById(R.id.m_tv_yysw)).getText().toString());

        click(shops.findViewById(R.id.m_ll_xzshen));
        pick("浙江省");
        // Picking a province sets its first city at once, with no wait.
        assertEquals("杭州市", ((TextView) shops.findViewById(R.id.m_tv_yysw)).getText().toString());
        click(shops.findViewById(R.id.m_ll_xzshi));
        pick("杭州市");
        // The empty result comes asynchronously, so the test polls for the dialog before reading
        // it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂无门店信息", ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString());
        // Only the two non-shop rows remain, so the Shenzhen shops were cleared.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void seeAShopOnTheMapAndNavigateInAnInstalledMapApp() throws Exception {
        ShopAddressBean shop = new ShopAddressBean();
        shop.setCyberBarName("YTT 天河店");
        shop.setAddress("广州市天河区天河路 385 号");
        shop.setLatitude("23.1325");
        shop.setLongitude("113.3270");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra("object", shop);
        MapActivity map = start(MapActivity.class, intent);

        // a tap on the marker's info window, as the map SDK reports it
        map.onInfoWindowClick(null);
        // With no map package installed, the tap ends in this toast and nothing more.
        assertEquals("该手机没有地图应用", toast());

        // Installing only Gaode makes the same tap open MapSelectActivity.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        map.onInfoWindowClick(null);
        MapSelectActivity select = follow(map, MapSelectActivity.class);
        assertEquals(android.view.View.GONE, select.findViewById(R.id.merchantmap_select_baidu).getVisibility());
        click(select.findViewById(R.id.merchantmap_select_gaode));
        Intent navigation = shadowOf(select).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // 113.3270 appears as 113.327, so the coordinates are parsed as numbers before the URI is
        // built; the data string doubles as the failure message.
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("lat=23.1325&lon=113.327"));
        // Choosing a map app also closes the selection screen.
        assertTrue(select.isFinishing());
    }
}
