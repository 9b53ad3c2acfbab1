package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): one element of a message.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
