package com.netease.epay.sdk.base.model;

/**
 * One check (password, SMS, face, ...) that paying with a chooser asks for, as the server sends
 * it.
 */
public class BaseVerifyPolicy {
    public String verifyType;
}
