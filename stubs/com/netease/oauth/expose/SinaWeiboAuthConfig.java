// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.expose;

/**
 * Weibo authorization settings.
 */
public class SinaWeiboAuthConfig extends AuthConfig {

    public SinaWeiboAuthConfig(String appKey, String redirectURL, String scope) {
        super(AuthChannel.SINA_WEIBO);
        this.appKey = appKey;
        this.redirectURL = redirectURL;
        this.scope = scope;
    }
}
