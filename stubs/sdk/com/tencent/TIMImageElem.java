package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): an image element. The image stays in its file on this device; level 0
 * means the original is sent.
 */
public class TIMImageElem extends TIMElem {
    private String path;
    private int level = 1;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
