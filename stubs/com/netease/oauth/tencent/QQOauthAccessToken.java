// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.tencent;

import org.json.JSONObject;

/**
 * The access token that QQ's login answer holds.
 */
public class QQOauthAccessToken {
    public String accessToken;
    public String openId;
    public long expiresIn;

    /**
     * Reads QQ's JSON answer (access_token, openid, expires_in); anything else gives an empty
     * token.
     */
    public static QQOauthAccessToken parseResponse(Object response) {
        QQOauthAccessToken token = new QQOauthAccessToken();
        if (response instanceof JSONObject) {
            JSONObject json = (JSONObject) response;
            token.accessToken = json.optString("access_token", null);
            token.openId = json.optString("openid", null);
            token.expiresIn = json.optLong("expires_in", 0);
        }
        return token;
    }

    public boolean isAccessTokenValid() {
        return accessToken != null && accessToken.length() > 0 && openId != null && openId.length() > 0;
    }
}
