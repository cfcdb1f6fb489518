/*
 * Response holding a cookie value and its cookie type, both plain strings.
 */
package com.netease.epay.sdk.creditpay.model;

public class GetCookieByTokenResp {
    public String cookieType;

    public String cookie;
}
