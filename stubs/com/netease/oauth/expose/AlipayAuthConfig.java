// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.expose;

/**
 * Alipay authorization settings: the app id, partner id, target id and the client's private key
 * that signs the request.
 */
public class AlipayAuthConfig extends AuthConfig {
    public String appId;
    public String pid;
    public String targetId;
    public String alipayPrivateClientKey;

    public AlipayAuthConfig(AuthChannel channel, String appId, String pid, String targetId, String alipayPrivateClientKey) {
        super(channel);
        this.appId = appId;
        this.pid = pid;
        this.targetId = targetId;
        this.alipayPrivateClientKey = alipayPrivateClientKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getPid() {
        return pid;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getAlipayPrivateClientKey() {
        return alipayPrivateClientKey;
    }
}
