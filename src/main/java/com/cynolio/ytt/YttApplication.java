package com.cynolio.ytt;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.sdk.android.oss.OSSService;
import com.amap.api.location.AMapLocation;
import com.cynolio.ytt.bean.CustomerService;
import com.cynolio.ytt.bean.MessageNotice;
import com.cynolio.ytt.bean.MessageNumBean;
import com.cynolio.ytt.bean.ShareInfo;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.util.DeviceUtil;

import java.io.File;

/**
 * 应用全局状态：当前用户、设备令牌、定位与消息设置
 */
public class YttApplication extends Application {

    /**
     * Set in onCreate, so it is null until the Application has been created.
     */
    private static YttApplication instance;

    /**
     * Starts non-null. setUser and setMessageNum keep this by replacing null with an empty object,
     * so callers need no null check.
     */
    private User user = new User();
    private String token;
    private AMapLocation location;
    private CustomerService customerService;
    private MessageNotice messageNotice = new MessageNotice();
    private MessageNumBean messageNum = new MessageNumBean();
    private OSSService ossService;
    private ShareInfo shareInfo = new ShareInfo();

    public static YttApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The location starts with an empty province and city, not null, so it can be read before
        // any fix arrives.
        location = new AMapLocation("");
        location.setProvince("");
        location.setCity("");
    }

    /**
     * 未登录时为空用户（vipId 为空），从不返回 null
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user == null ? new User() : user;
    }

    public String getToken() {
        return token;
    }

    /**
     * May be null. Requests then send an empty token header.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public AMapLocation getLocation() {
        return location;
    }

    /**
     * Stores null as given, and getLocation then returns null.
     */
    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public CustomerService getCustomerService() {
        return customerService;
    }

    public void setCustomerService(CustomerService customerService) {
        this.customerService = customerService;
    }

    public MessageNotice getMessageNotice() {
        return messageNotice;
    }

    public ActivityStack getActivityStack() {
        return ActivityStack.getInstance();
    }

    /**
     * 结束所有界面，即退出应用
     */
    public void clearActivities() {
        getActivityStack().finishAll();
    }

    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package always exists, so this exception means something is badly
            // wrong and is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the service is missing or no network is active.
     */
    private NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    /**
     * wifi 或有线网络
     */
    public boolean isFastNetwork() {
        // Connected mobile data counts as not fast.
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * 未读消息数，未取到时为 0
     */
    public MessageNumBean getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(MessageNumBean messageNum) {
        this.messageNum = messageNum == null ? new MessageNumBean() : messageNum;
    }

    /**
     * 图片上传的存储服务（OSS），上传的图片存在应用目录下
     */
    public OSSService getOssService() {
        // Created on first use and reused after that. Its directory is files/oss in the app's
        // private storage.
        if (ossService == null) {
            ossService = new OSSService(new File(getFilesDir(), "oss"));
        }
        return ossService;
    }

    public String getDeviceId2() {
        return DeviceUtil.getDeviceId(this);
    }

    /**
     * 应用的分享内容，由 MainActivity 启动时从服务器加载；加载前为空内容
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Unlike setUser, null is stored as is, so getShareInfo can return null after this.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
