/*
 * Pairs a local File with an image URL string in one serializable value; neither field is checked
 * or derived from the other.
 */
package com.cynolio.ytt.bean;

import java.io.File;
import java.io.Serializable;

public class UploadFile implements Serializable{
    private File file;
    private String imgUrl;

    public File getFile() {
        return file;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
