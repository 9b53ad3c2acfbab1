package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): a video element, its file on this device.
 */
public class TIMVideoElem extends TIMElem {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
