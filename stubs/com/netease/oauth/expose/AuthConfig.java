// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.expose;

/**
 * The settings of one third-party authorization channel: its app key and secret, scope and
 * redirect URL.
 */
public class AuthConfig {

    public enum AuthChannel {
        QQ(1), SINA_WEIBO(2), ALIPAY(3), ALIPAY_V2(4);

        public final int code;

        AuthChannel(int code) {
            this.code = code;
        }
    }

    public final AuthChannel authChannel;
    public String appKey;
    public String appSecrect;
    public String scope;
    public String redirectURL;

    public AuthConfig(AuthChannel authChannel) {
        this.authChannel = authChannel;
    }

    public AuthChannel getAuthChannel() {
        return authChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecrect() {
        return appSecrect;
    }

    public String getScope() {
        return scope;
    }

    public String getRedirectURL() {
        return redirectURL;
    }
}
