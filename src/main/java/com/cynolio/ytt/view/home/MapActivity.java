/*
 * Shows one shop as a marker on an AMap 2D map and lets the user pass its coordinates to an
 * installed map app. onCreate binds the views and reads the ShopAddressBean extra into latitude,
 * longitude, name and address; initMap then places the marker, and the activity forwards its
 * lifecycle calls to the map view. Because this activity is the map's location source, the map
 * calls activate, which starts high-accuracy locating that stops after the first good fix; onPause
 * tears the client down through deactivate. Tapping the marker opens its info window, and tapping
 * that window opens MapSelectActivity with the coordinates as strings.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.ShopAddressBean;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.MapAppUtils;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.List;

/**
 * 商家定位
 */

public class MapActivity extends BaseActivity implements AMapLocationListener,
        AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.m_mapView)
    MapView mMapView;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    /**
     * Taken from mMapView once; initMap applies settings and listeners only while this is still
     * null.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Handed in by the map through activate; onLocationChanged passes good fixes to it so the map
     * draws the user's position, and deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Built lazily in activate, then destroyed and nulled in deactivate, so the next activate
     * creates a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    private PoiSearch.Query poiQuery;
    private PoiResult poiResult; // poi返回的结果
    private int pageIndex = 0; // 第一页
    private PoiItem poiItem;
    private List<PoiItem> poiItems;
    private Marker shopMarker;
    /**
     * Stay 0.0 when the intent has no shop or the latitude string fails to parse, which puts the
     * marker at (0, 0).
     */
    private double latitude = 0.0D;
    private double longitude = 0.0D;
    /**
     * Re-checked on every openMapSelector call and sent on as the "baidu" and "gaode" extras.
     */
    private boolean baiduInstalled = false;
    private boolean gaodeInstalled = false;
    private String shopName = "";
    private String address = "";
    private ShopAddressBean shopAddress;

    /**
     * 初始化标题栏
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks both packages on each call, so an app installed after this screen opened is still
     * found. With neither app present only a toast appears; otherwise MapSelectActivity gets the
     * two flags plus "lat" and "lng".
     */
    private void openMapSelector(String latitude, String longitude) {
        baiduInstalled = MapAppUtils.isAppInstalled(this, "com.baidu.BaiduMap");
        gaodeInstalled = MapAppUtils.isAppInstalled(this, "com.autonavi.minimap");
        Bundle bundle = new Bundle();
        bundle.putBoolean("baidu", baiduInstalled);
        bundle.putBoolean("gaode", gaodeInstalled);
        bundle.putString("lat", latitude);
        bundle.putString("lng", longitude);
        if (!baiduInstalled&&!gaodeInstalled){
            showToast("该手机没有地图应用");
        }else {
            ActivityUtils.startActivity(this, MapSelectActivity.class,bundle, false);
        }
    }

    /**
     * Reads the bean passed under "object". A single try covers both parses, so if only the
     * longitude string is not a number, latitude is already set while longitude, address and shop
     * name keep their defaults.
     */
    private void loadShopInfo() {
        shopAddress=(ShopAddressBean)getIntent().getSerializableExtra("object");
        if (shopAddress!=null){
            try {
                latitude = Double.parseDouble(shopAddress.getLatitude());
                longitude= Double.parseDouble(shopAddress.getLongitude());
                address=shopAddress.getAddress();
                shopName=shopAddress.getCyberBarName();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The null check stops settings and listeners from being applied twice, but the marker,
        // POI query and geocoder below are created on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
            uiSettings.setScaleControlsEnabled(false);
// 设置为false表示使用自定义缩放按钮，如果自定义按钮也不需要，可以不用设置这一句;
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            // Together with setMyLocationEnabled(true) below, this makes the map call activate to
            // start locating.
            aMap.setLocationSource(this);
// 是否显示地位按钮
            uiSettings.setMyLocationButtonEnabled(false);
//这一条可以不设置，另，true表示显示，false为不显示定位图标
            aMap.setMyLocationEnabled(true);
            uiSettings.setScrollGesturesEnabled(true);
            uiSettings.setZoomGesturesEnabled(true);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
        }
        addShopMarker();
        resetPoiQuery();
        initGeocodeSearch();
    }

    /**
     * 标记商家
     */
    private void addShopMarker() {
        // Shop name and address become the info window's title and snippet. The position comes
        // from the parsed coordinates, so loadShopInfo must run before initMap.
        shopMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_zb)).title(shopName).snippet(address));
        shopMarker.setPosition(new LatLng(latitude, longitude));
    }

    private void initGeocodeSearch() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 设置窗口属性
     */
    private void configureWindow() {
        // Makes the window full width, sizes its height to the content and pins it to the bottom;
        // it runs after setContentView in onCreate.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private void resetPoiQuery() {
        // Restarts paging at the first page, index 0, with an empty query.
        pageIndex = 0;
        poiQuery = new PoiSearch.Query("", "", "");
    }

    /**
     * 激活地图
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built only when none exists, so
        // repeated activations never start a second client.
        this.locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
// 设置定位监听
            locationClient.setLocationListener(this);
// 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
// 设置定位参数
            locationClient.setLocationOption(locationOption);
            // Results arrive in onLocationChanged.
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // With the listener cleared, onLocationChanged drops any result that arrives late.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Views must be bound before mMapView is used, and loadShopInfo must run before initMap
        // because addShopMarker reads the coordinates.
        ButterKnife.bind(this);
        loadShopInfo();
        // The map view must receive the saved state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initActionBar();
        initMap();
        configureWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
        // On success the camera centers on the first returned address at zoom 15. An empty list or
        // a failure code only shows a toast.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLng latLon = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLon, 15));
            } else {
                showToast("");
            }

        } else {
            showToast("" + code);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // String concatenation turns the doubles into text, e.g. 31.2 becomes "31.2".
        openMapSelector(""+latitude,""+longitude);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix with error code 0 is shown and locating stops, so only the first good fix is used.
        // Error results are logged and locating keeps running.
        if (locationListener != null && location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                locationListener.onLocationChanged(location);// 显示系统小蓝点
                locationClient.stopLocation();
            } else {
                String errText = "" + location.getErrorCode() + ": " + location.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning true marks the click as handled, so the map skips its default marker handling
        // and only the info window shown here appears.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops and destroys the location client so it does not keep running while the activity is
        // paused.
        deactivate();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        dismissLoadingDialog();
        // A result is kept only if its query equals the current poiQuery, so results for a
        // replaced query are ignored. The first POI on the page becomes poiItem.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    boolean successful = poiItems != null && poiItems.size() > 0;
                    if (successful) {
                        poiItem = poiItems.get(0);
                    }
                }
            } else {
                showToast("");
            }
        } else {
            showToast("" + code);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle that onCreate passes back to it.
        mMapView.onSaveInstanceState(outState);
    }
}
