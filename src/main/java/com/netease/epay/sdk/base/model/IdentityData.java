package com.netease.epay.sdk.base.model;

/**
 * The account holder's identity, as get_identity_info.htm answers.
 */
public class IdentityData {
    public IdentityInfo identityInfo;

    public static class IdentityInfo {
        public String trueName;
    }
}
