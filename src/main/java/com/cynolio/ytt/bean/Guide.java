/*
 * Holds guide data: a flag, a list of GuideUrl pages, a prefix, a ticket type and code, tips and
 * four numbered titles. Every accessor just reads or writes one field with no checks, so nothing
 * ties the titles to the pages or the ticket fields to each other. toString renders all ten fields
 * on one line for logging or debugging.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 引导
 */
public class Guide implements Serializable {

    /**
     * isGuide defaults to false, and its accessors are named getIsGuide and setIsGuide rather than
     * the usual isXxx form for booleans.
     */
    private boolean isGuide;
    private List<GuideUrl> pageDetail;
    private String prefix;
    /**
     * ticketType is an int and reads as 0 when unset, while ticketCode, a String, reads as null.
     */
    private int ticketType;
    private String ticketCode;
    private String tips;
    private String title0;
    private String title1;
    private String title2;
    private String title3;

    public boolean getIsGuide() {
        return isGuide;
    }

    public List<GuideUrl> getPageDetail() {
        return pageDetail;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public int getTicketType() {
        return ticketType;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle0() {
        return title0;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setIsGuide(boolean isGuide) {
        this.isGuide = isGuide;
    }

    public void setPageDetail(List<GuideUrl> pageDetail) {
        this.pageDetail = pageDetail;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle0(String title0) {
        this.title0 = title0;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    @Override
    public String toString() {
        // A null string prints inside its quotes as the text null, for example prefix='null'.
        // pageDetail prints through the list's own toString, which for standard lists calls
        // GuideUrl.toString on each element, giving for example pageDetail=[GuideUrl{id='a',
        // seq='1', url='u'}].
        return "Guide{" +
                "isGuide=" + isGuide +
                ", pageDetail=" + pageDetail +
                ", prefix='" + prefix + '\'' +
                ", ticketType=" + ticketType +
                ", ticketCode='" + ticketCode + '\'' +
                ", tips='" + tips + '\'' +
                ", title0='" + title0 + '\'' +
                ", title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", title3='" + title3 + '\'' +
                '}';
    }
}
