package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): an emoticon element, by its index.
 */
public class TIMFaceElem extends TIMElem {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }
}
