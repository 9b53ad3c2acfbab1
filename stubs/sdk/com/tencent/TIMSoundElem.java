package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): a voice clip element, its file and length in seconds.
 */
public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
