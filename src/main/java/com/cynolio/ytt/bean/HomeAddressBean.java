/*
 * Holds a place for the home screen: name, content, distance, city and privince as strings, plus
 * lat and lan as doubles. Accessors store and return values unchanged, and toString joins all
 * seven fields for logging.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 首页获得的地址
 */
public class HomeAddressBean implements Serializable {

    private String name;
    private String content;
    /**
     * distance is text, so any comparison or sort by distance needs parsing first; a plain string
     * sort puts "12" before "9".
     */
    private String distance;
    private String city;
    private String privince;
    /**
     * lat and lan are primitives, so an unset coordinate reads as 0.0 and cannot be told apart
     * from a real zero value.
     */
    private double lat;
    private double lan;

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getDistance() {
        return distance;
    }

    public double getLan() {
        return lan;
    }

    public double getLat() {
        return lat;
    }

    public String getName() {
        return name;
    }

    public String getPrivince() {
        return privince;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivince(String privince) {
        this.privince = privince;
    }

    @Override
    public String toString() {
        // Doubles print through string concatenation, so 30.5 prints as lat=30.5 and an unset
        // value as lat=0.0.
        return "HomeAddressBean{" +
                "name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", distance='" + distance + '\'' +
                ", city='" + city + '\'' +
                ", privince='" + privince + '\'' +
                ", lat=" + lat +
                ", lan=" + lan +
                '}';
    }
}
