/*
 * Describes an app version as a serializable value: a display version string, an integer version
 * code, an update flag, an update log and a file path.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private String version;
    /**
     * Primitive int, so it reads 0 until it is set.
     */
    private int versionCode;
    private boolean isUpdate;
    private String updateLog;
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    /**
     * The boolean accessor pair is getIsUpdate/setIsUpdate, and an unset flag reads false.
     */
    public boolean getIsUpdate() {
        return isUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
