// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.expose;

/**
 * QQ authorization settings.
 */
public class QQAuthConfig extends AuthConfig {

    public QQAuthConfig(String appKey, String scope) {
        super(AuthChannel.QQ);
        this.appKey = appKey;
        this.scope = scope;
    }
}
