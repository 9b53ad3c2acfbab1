/*
 * Result of one lottery draw. seq is the position that was hit, and integraOrRest holds either
 * remaining points or remaining draws in one int, so the reader must know which mode the draw
 * used. type is a string and is compared as text, not as a number.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 一次抽奖的结果：中奖位置、剩余积分或次数、奖品图片、名称与类型（2 为未中奖）
 */
public class LuckresultBean implements Serializable {

    private int seq;
    private int integraOrRest;
    private String image;
    private String name;
    private String type;

    public int getSeq() {
        return seq;
    }

    public int getIntegraOrRest() {
        return integraOrRest;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setIntegraOrRest(int integraOrRest) {
        this.integraOrRest = integraOrRest;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
