/*
 * Serves two roles in one Serializable type, which lets it travel as an Intent extra. It is the
 * payload of one share (title, text, url and callBack can be set), and it is also one platform
 * entry on the share panel (platformName, imgResouceId and name). titleUrl, imageUrl, imagePath,
 * comment, site, siteUrl, address, venueName and venueDescription have getters but no setters
 * here, so code in this class can only read them, and they stay null unless filled some other way.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 一次分享的内容（传给 ShareShowActivity），以及分享面板上一个平台的图标与名称
 */
public class Share implements Serializable {

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String address;
    private String venueName;
    private String venueDescription;
    private boolean callBack;
    /**
     * Platform entry only: the platform this panel item stands for. It stays null on a plain share
     * payload.
     */
    private String platformName;
    /**
     * Platform entry only: the int id of the icon shown on the panel. It is 0 until
     * setImgResouceId is called.
     */
    private int imgResouceId;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getComment() {
        return comment;
    }

    public String getSite() {
        return site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueDescription() {
        return venueDescription;
    }

    public boolean isCallBack() {
        return callBack;
    }

    public void setCallBack(boolean callBack) {
        this.callBack = callBack;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getImgResouceId() {
        return imgResouceId;
    }

    public void setImgResouceId(int imgResouceId) {
        this.imgResouceId = imgResouceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
