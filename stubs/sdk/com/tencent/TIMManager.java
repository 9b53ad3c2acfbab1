package com.tencent;

/**
 * Stand-in for the Tencent IM SDK's TIMManager (stubs/: the SDK cannot be had here). Holds the logged-in
 * identifier; only the members that the app calls.
 */
public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void logout() {
        loginUser = null;
    }
}
