/*
 * One shop as shown in a store list or on a map. Every field is a string, including the
 * coordinates and the distance, which is in km. So numbers must be parsed before sorting by
 * distance or placing a marker, and an unset field is null.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 门店：名称、地址、图片、坐标与距离（km）
 */
public class ShopAddressBean implements Serializable {
    private String cyberBarName;
    private String address;
    private String distance;
    private String cyberImage;
    /**
     * To get a number, convert with Double.parseDouble. It throws NumberFormatException on
     * malformed text and NullPointerException when the field was never set.
     */
    private String latitude;
    private String longitude;

    public String getCyberBarName() {
        return cyberBarName;
    }

    public void setCyberBarName(String cyberBarName) {
        this.cyberBarName = cyberBarName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCyberImage() {
        return cyberImage;
    }

    public void setCyberImage(String cyberImage) {
        this.cyberImage = cyberImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
