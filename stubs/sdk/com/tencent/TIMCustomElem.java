package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): an element of the app's own data.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
