package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's TIMManager (stubs/: the SDK cannot be had here). Login is a sign-in stand-in
 * that accepts the identifier and sig it is given; the conversations and their messages are a local store kept per
 * account. Outcomes reach the callbacks on the main thread, as the SDK's do. Only the members that the app calls.
 */
public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    private String loginUser;
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void login(int sdkAppId, final TIMUser user, String userSig, final TIMCallBack callBack) {
        final boolean valid = !TextUtils.isEmpty(user.getIdentifier()) && !TextUtils.isEmpty(userSig);
        post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    loginUser = user.getIdentifier();
                    callBack.onSuccess();
                } else {
                    callBack.onError(70013, "identifier or sig missing");
                }
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void logout() {
        loginUser = null;
    }

    private Map<String, TIMConversation> store() {
        String user = loginUser == null ? "" : loginUser;
        Map<String, TIMConversation> store = conversations.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            conversations.put(user, store);
        }
        return store;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = store().get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            store().put(key, conversation);
        }
        return conversation;
    }

    /**
     * A new list on each call.
     */
    public List<TIMConversation> getConversionList() {
        return new ArrayList<>(store().values());
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return store().remove(type + "/" + peer) != null;
    }
}
