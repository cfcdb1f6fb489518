// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.expose.URSException;

/**
 * A third-party access token, or the error that getting it ended with.
 */
public class AuthAccessToken {
    public String accessToken;
    public Object oauthTokenObject;
    public URSException error;

    public AuthAccessToken setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AuthAccessToken setOauthTokenObject(Object oauthTokenObject) {
        this.oauthTokenObject = oauthTokenObject;
        return this;
    }

    public AuthAccessToken setError(URSException error) {
        this.error = error;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public URSException getError() {
        return error;
    }
}
