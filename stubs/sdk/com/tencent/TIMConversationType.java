package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): the kind of a conversation.
 */
public enum TIMConversationType {
    C2C
}
