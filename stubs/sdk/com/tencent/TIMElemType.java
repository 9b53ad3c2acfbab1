package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): the kinds of message element.
 */
public enum TIMElemType {
    Text, Face, Image, Sound, Video, File, Custom
}
