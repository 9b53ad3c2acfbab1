/*
 * Pairs a TIMConversation with a TIMUserProfile in one value whose toString prints both.
 */
package com.cynolio.ytt.bean.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMUserProfile;

import java.io.Serializable;

public class Conversation implements Serializable{
    /**
     * Explicitly starts as null, so calling getUserProfile before setUserProfile returns null.
     */
    private TIMUserProfile userProfile = null;
    private TIMConversation conversation;

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMUserProfile getUserProfile() {
        return userProfile;
    }

    public void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public void setUserProfile(TIMUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        // Uses each SDK object's own toString output, and a null field prints as null.
        return "Conversation{" +
                "userProfile=" + userProfile +
                ", conversation=" + conversation +
                '}';
    }
}
