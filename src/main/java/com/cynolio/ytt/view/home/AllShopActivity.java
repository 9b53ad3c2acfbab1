/*
 * Lists shops and lets the user pick a province and city to reload them. The first list comes from
 * a HomeInfoBean in the intent. Province data is parsed from the "location" asset, and the city
 * list starts as the children of the province matching the app's current location. onCreate binds
 * views, then runs initData, initActionBar and initListView; initData needs the bound text views
 * and initListView needs homeInfo. Picking a province resets the city; picking a city calls
 * loadShops with the current coordinates.
 */
package com.cynolio.ytt.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.AddressArea;
import com.cynolio.ytt.bean.HomeInfoBean;
import com.cynolio.ytt.bean.ShopListBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.ShopListTask;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.util.FileUtils;
import com.cynolio.ytt.view.adapter.AdapterHomeAddress;
import com.cynolio.ytt.view.adapter.AreaAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;

import java.util.List;

public class AllShopActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_tqbs)
    TextView mTvPro;
    @Bind(R.id.m_img_tqbs)
    ImageView mImgPro;
    @Bind(R.id.m_ll_xzshen)
    LinearLayout mLlXzshen;
    @Bind(R.id.m_tv_yysw)
    TextView mTvCity;
    @Bind(R.id.m_img_yysw)
    ImageView mImgCity;
    @Bind(R.id.m_ll_xzshi)
    LinearLayout mLlXzshi;
    @Bind(R.id.m_ll_vip_zxb)
    LinearLayout mLlVipZxb;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Created on first use by showMessageDialog and reused after that.
     */
    ConfirmDialog dialog;
    private HomeInfoBean homeInfo;
    private List<AddressArea> provinces;
    /**
     * Stays null when no province name matches, and then the city tab opens no popup.
     */
    private List<AddressArea> cities;
    private AddressArea selectedProvince;
    private AddressArea selectedCity;
    /**
     * Full display names; these are what loadShops receives.
     */
    private String province;
    private String city;
    /**
     * Replaced each time a popup opens; item listeners read whichever adapter was created last.
     */
    private AreaAdapter areaAdapter;

    private void initData() {
        // May be null, which initListView checks before filling the list.
        homeInfo = (HomeInfoBean) getIntent().getSerializableExtra("object");
        locationJson = FileUtils.readAssetFile(this, "location");
        provinces = JSON.parseArray(locationJson, AddressArea.class);
        // These locals shadow the fields, so the fields keep the full name while the local is
        // trimmed below for matching.
        String province = YttApplication.getInstance().getLocation().getProvince();
        String city = YttApplication.getInstance().getLocation().getCity();
        this.province = province;
        this.city = city;
        mTvPro.setText(province);
        mTvCity.setText(city);
        // Strips one trailing 省, 市 or 区, so a name like "广东省" becomes "广东" and can match an asset
        // entry by prefix.
        if (province.endsWith("省") || province.endsWith("市") || province.endsWith("区")) {
            province = province.substring(0, province.length() - 1);
        }
        // The loop does not break, so when several names match, the last one's children win.
        for (int i = 0; i < provinces.size(); i++) {
            AddressArea addressArea = provinces.get(i);
            String name = addressArea.getName();
            if (name.startsWith(province)) {
                cities = addressArea.getChildren();
            }
        }

    }

    private AdapterHomeAddress homeAddressAdapter;
    private String locationJson;

    private void loadShops(String province, String city, String lat, String lon) {
        ShopListTask shopListTask = new ShopListTask(this, province, city, lat, lon);
        shopListTask.setCallback(true, new ResponseCallback<ShopListBean>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(ShopListBean response) {
                // The adapter is updated before the empty check, so an empty result still clears
                // the old list.
                homeAddressAdapter.replaceItems(response.getResult());
                // A null or empty result opens a notice saying there is no shop information yet.
                if (response.getResult() == null || response.getResult().size() == 0) {
                    showMessageDialog("暂无门店信息");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

        shopListTask.execute();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("所有门店");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The dialog is reused, so its message and buttons are set again on every call; both buttons
     * only dismiss.
     */
    private void showMessageDialog(String message) {
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        dialog.setMessage(message);
        dialog.setTitle(R.string.hint);
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void initListView() {
        // All pull and auto loading is off, so the list shows only what replaceItems provides.
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        homeAddressAdapter = new AdapterHomeAddress(this);
        xlistview.setAdapter(homeAddressAdapter);
        if (homeInfo != null) {
            homeAddressAdapter.replaceItems(homeInfo.getPlaces());
        }
        homeAddressAdapter.setListener(new HomeMarker() {
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shop);
        // Binding must come first because initData writes to mTvPro and mTvCity.
        ButterKnife.bind(this);
        initData();
        initActionBar();
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.m_ll_xzshen, R.id.m_ll_xzshi})
    public void onViewClicked(View view) {
        // The tapped tab turns white with the collapse arrow; the other turns gray with the
        // drop-down arrow.
        switch (view.getId()) {
            case R.id.m_ll_xzshen:
                mTvPro.setTextColor(Color.parseColor("#ffffff"));
                mImgPro.setImageResource(R.drawable.icon_shousuo);
                mTvCity.setTextColor(Color.parseColor("#999999"));
                mImgCity.setImageResource(R.drawable.icon_xiala);
                showProvincePopup();
                break;
            case R.id.m_ll_xzshi:
                mTvPro.setTextColor(Color.parseColor("#999999"));
                mImgPro.setImageResource(R.drawable.icon_xiala);
                mTvCity.setTextColor(Color.parseColor("#ffffff"));
                mImgCity.setImageResource(R.drawable.icon_shousuo);
                // Without a known city list the tab is highlighted but no popup opens.
                if (cities != null) {
                    showCityPopup();
                }
                break;
        }
    }

    private void showCityPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_province, null);

        // Focusable popup, half the screen width minus 20dp wide and 300dp tall.
        final PopupWindow popupWindow = new PopupWindow(popView,
                DeviceUtil.getScreenWidth(this) / 2 - DeviceUtil.dp2px(this, 20.0F), DeviceUtil.dp2px(this, 300.0F), true);
        popupWindow.setTouchable(true);

        ListView xlistview = (ListView) popView.findViewById(R.id.xlistview);

        areaAdapter = new AreaAdapter(this);
        xlistview.setAdapter(areaAdapter);
        areaAdapter.replaceItems(cities);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a city reloads shops with the stored province and the app location's
                // latitude and longitude, each turned into a string.
                selectedCity = areaAdapter.getItem(position);
                city = selectedCity.getName();
                mTvCity.setText(city);
                loadShops(province, city, YttApplication.getInstance().getLocation().getLatitude() + "",
                        YttApplication.getInstance().getLocation().getLongitude() + "");
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shop));
        // Opens under the city tab, offset 10dp right and 10dp down.
        popupWindow.showAsDropDown(mLlXzshi, DeviceUtil.dp2px(this, 10.0F), DeviceUtil.dp2px(this, 10.0F));
    }

    private void showProvincePopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_province, null);
        final PopupWindow popupWindow = new PopupWindow(popView,
                DeviceUtil.getScreenWidth(this) / 2 - DeviceUtil.dp2px(this, 20.0F), DeviceUtil.dp2px(this, 300.0F), true);
        popupWindow.setTouchable(true);

        ListView xlistview = (ListView) popView.findViewById(R.id.xlistview);

        areaAdapter = new AreaAdapter(this);
        xlistview.setAdapter(areaAdapter);
        areaAdapter.replaceItems(provinces);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a province makes its first child the city and swaps the city list, but
                // does not reload shops until a city is chosen.
                selectedProvince = areaAdapter.getItem(position);
                province = selectedProvince.getName();
                mTvPro.setText(province);
                selectedCity = selectedProvince.getChildren().get(0);
                cities = selectedProvince.getChildren();
                city = selectedCity.getName();
                mTvCity.setText(city);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shop));
        popupWindow.showAsDropDown(mLlXzshen, DeviceUtil.dp2px(this, 10.0F), DeviceUtil.dp2px(this, 10.0F));
    }
}
