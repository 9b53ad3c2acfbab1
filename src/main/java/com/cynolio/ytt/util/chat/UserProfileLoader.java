/*
 * Passes a list of IM identifiers to TIMFriendshipManager and lets the given callback receive
 * their profiles.
 */
package com.cynolio.ytt.util.chat;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 读取 IM 账号的资料（昵称）
 */
public class UserProfileLoader {

    public static void loadProfiles(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        TIMFriendshipManager.getInstance().getUsersProfile(identifiers, callBack);
    }
}
