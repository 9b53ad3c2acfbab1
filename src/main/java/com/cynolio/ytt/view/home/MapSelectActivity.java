/*
 * Lets the user choose which installed map app opens the shop location, or cancel. onCreate reads
 * the "baidu" and "gaode" flags and the "lat" and "lng" strings from MapActivity's bundle, then
 * shows only the rows for installed apps. A tap passes the coordinates to MapAppUtils and closes
 * the screen.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.MapAppUtils;
import com.cynolio.ytt.view.base.BaseActivity;

/**
 * 类说明：地图选择界面
 */

public class MapSelectActivity extends BaseActivity {

    @Bind(R.id.merchantmap_select_baidu)
    RelativeLayout merchantmapSelectBaidu;
    @Bind(R.id.merchantmap_select_gaode)
    RelativeLayout merchantmapSelectGaode;
    @Bind(R.id.merchantmap_select_cancle)
    RelativeLayout merchantmapSelectCancle;
    private boolean baiduInstalled = false;
    private boolean gaodeInstalled = false;
    private String latitude;
    private String longitude;

    /**
     * When both flags are false no branch runs and both rows keep their layout visibility;
     * MapActivity does not open this screen in that case.
     */
    private void updateButtonVisibility() {
        if ((baiduInstalled && gaodeInstalled)) {
            merchantmapSelectBaidu.setVisibility(View.VISIBLE);
            merchantmapSelectGaode.setVisibility(View.VISIBLE);
        } else if (baiduInstalled && (!gaodeInstalled)) {
            merchantmapSelectBaidu.setVisibility(View.VISIBLE);
            merchantmapSelectGaode.setVisibility(View.GONE);
        } else if (!baiduInstalled && (gaodeInstalled)) {
            merchantmapSelectBaidu.setVisibility(View.GONE);
            merchantmapSelectGaode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_map_select);
        ButterKnife.bind(this);
        // Missing keys read as false for the flags and null for the coordinate strings.
        baiduInstalled = getIntent().getExtras().getBoolean("baidu");
        gaodeInstalled = getIntent().getExtras().getBoolean("gaode");
        latitude=getIntent().getExtras().getString("lat");
        longitude=getIntent().getExtras().getString("lng");
        updateButtonVisibility();
    }


    /**
     * Every choice calls finish, so this chooser does not stay on the back stack behind the map
     * app.
     */
    @OnClick({R.id.merchantmap_select_baidu, R.id.merchantmap_select_gaode, R.id.merchantmap_select_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.merchantmap_select_baidu://百度地图
                MapAppUtils.openBaiduMap(this, latitude, longitude);
                finish();

                break;
            case R.id.merchantmap_select_gaode://高德地图
                MapAppUtils.openGaodeMap(this, latitude, longitude);
                finish();

                break;
            case R.id.merchantmap_select_cancle://取消
                finish();
                break;

            default:
                break;
        }
    }
}
