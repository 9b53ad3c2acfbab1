/*
 * Holds a user's profile as a serializable value covering contact numbers, image, mail, identity
 * card, names, two IM fields, integral, money, introduction, VIP id, phone, address and privilege
 * data. Every field is a String except isPrivilege, which is an int, and each field has a direct
 * getter and setter.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

public class User implements Serializable {

    private String qqNum;
    private String winxinNum;
    private String userImage;
    private String mail;
    private String idCard;
    private String sex;
    private String name;
    private String nickName;
    /**
     * IMsig and IMidentifier are exposed as getImsig/setImsig and getImidentifier/setImidentifier.
     * Their setters assign the capitalized fields without this, which works only because the
     * parameter names differ in case.
     */
    private String IMsig;
    private String integral;
    private String IMidentifier;
    /**
     * money and integral are Strings, so any arithmetic needs parsing by the caller, and a null or
     * non-numeric value is passed through unchanged.
     */
    private String money;
    private String introduce;
    private String vipId;
    private String phone;
    private String addr;
    /**
     * Primitive int, so a User whose privilege flag was never set reports 0.
     */
    private int isPrivilege;
    /**
     * privilegeTime is a String kept apart from isPrivilege, and nothing here keeps the two
     * consistent.
     */
    private String privilegeTime;

    public String getAddr() {
        return addr;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImidentifier() {
        return IMidentifier;
    }

    public String getImsig() {
        return IMsig;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsPrivilege() {
        return isPrivilege;
    }

    public String getMail() {
        return mail;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrivilegeTime() {
        return privilegeTime;
    }

    public String getQqNum() {
        return qqNum;
    }

    public String getSex() {
        return sex;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getVipId() {
        return vipId;
    }

    public String getWinxinNum() {
        return winxinNum;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImidentifier(String imidentifier) {
        IMidentifier = imidentifier;
    }

    public void setImsig(String imsig) {
        IMsig = imsig;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsPrivilege(int isPrivilege) {
        this.isPrivilege = isPrivilege;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivilegeTime(String privilegeTime) {
        this.privilegeTime = privilegeTime;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setWinxinNum(String winxinNum) {
        this.winxinNum = winxinNum;
    }
}
