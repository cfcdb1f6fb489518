package com.netease.epay.sdk.model;

/**
 * The session that device_regist.htm opens, and the account it is for.
 */
public class RegisterData {
    public String sessionId;
    public String accountId;
}
