package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): an account's public profile. No nickname is kept here, so the
 * nickname is the identifier.
 */
public class TIMUserProfile {
    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return identifier;
    }
}
