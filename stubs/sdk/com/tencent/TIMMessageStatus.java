package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): where a message stands.
 */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
