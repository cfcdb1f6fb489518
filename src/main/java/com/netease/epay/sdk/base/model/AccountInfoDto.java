package com.netease.epay.sdk.base.model;

/**
 * The account, as get_account_info.htm answers it.
 */
public class AccountInfoDto {
    public Info accountInfo;

    public static class Info {
        public String mobile;
        public boolean hasShortPwd;
    }

    /**
     * The account's safe phone, or null.
     */
    public String getMobile() {
        return accountInfo == null ? null : accountInfo.mobile;
    }
}
