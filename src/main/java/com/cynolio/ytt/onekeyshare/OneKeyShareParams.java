/*
 * Collects share content in a key-value map through setters, then show looks up the chosen
 * ShareSDK platform by name, attaches the listener and hands the map over as Platform.ShareParams.
 * Setters can be called in any order, but setPlatform and setCallback must come before show; each
 * setter overwrites the earlier value under its key, and the map is kept across calls to show.
 */
package com.cynolio.ytt.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * 一键分享的参数：收集要分享的内容，show 时交给所选平台分享，结果回调给 callback
 */
public class OneKeyShareParams {

    /**
     * Each setter writes one key here; the whole map is passed to Platform.ShareParams in show.
     */
    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAddress(String address) {
        params.put("address", address);
    }

    public void setVenueName(String venueName) {
        params.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        params.put("venueDescription", venueDescription);
    }

    /**
     * 授权时不使用客户端单点登录
     */
    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        // When no platform is found for the stored name, show returns without sharing and the
        // callback is never called.
        if (target == null) {
            return;
        }
        // The listener is attached before share so that success, error or cancel results reach it.
        target.setPlatformActionListener(callback);
        target.share(new Platform.ShareParams(params));
    }
}
