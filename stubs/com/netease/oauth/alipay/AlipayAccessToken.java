// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.alipay;

/**
 * Alipay's authorization result: its result code and the auth code.
 */
public class AlipayAccessToken {
    public int resultCode;
    public String authCode;

    public int getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
