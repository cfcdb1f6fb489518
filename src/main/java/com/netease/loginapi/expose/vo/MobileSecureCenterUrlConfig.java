/*
 * Builds page addresses for a secure-center web module, with or without a login token, from a
 * host, a module name and an app id. Login URLs add a params value produced by
 * CryptoHelper.encrypt over the token. The error page falls back to a fixed path on the configured
 * domain.
 */
package com.netease.loginapi.expose.vo;

import android.text.TextUtils;

import com.netease.loginapi.CryptoHelper;

import java.net.URL;

public class MobileSecureCenterUrlConfig {
    public static final String DEF_ERROR_URL_FORMAT = "https://%s/yd/sorry";
    public static final String UNLOGIN_URL_FORMAT = "%s/yd/appin?module=%s&id=%s";
    /**
     * The host is placed before the path exactly as given, so it must include its own scheme. All
     * other values are inserted verbatim with no URL encoding.
     */
    public static final String URL_FORMAT = "%s/yd/appin?module=%s&id=%s&params=%s";

    public static MobileSecureCenterUrlConfig fromLoginModule(String id, String token) {
        return new MobileSecureCenterUrlConfig(id, token);
    }

    public static MobileSecureCenterUrlConfig fromUnloginModule(String id) {
        // No token is stored, so hasToken() returns false for configs built here.
        return new MobileSecureCenterUrlConfig(id, null);
    }

    public String module;
    public String token;
    public String host = "https://secure.account.example";
    public String domain = "account.example";
    public String errorUrl;

    public MobileSecureCenterUrlConfig(String module, String token) {
        this.module = module;
        this.token = token;
    }

    public String formatLoginUrl(String appId, String raw) {
        return String.format(URL_FORMAT,
                getHost(),
                getModule(),
                appId,
                CryptoHelper.encrypt("token=" + getToken(), raw));
    }

    public String formatUnloginUrl(String appId) {
        return String.format(UNLOGIN_URL_FORMAT,
                getHost(),
                getModule(),
                appId);
    }

    public MobileSecureCenterUrlConfig setHost(String host) {
        // The java.net.URL constructor rejects null and any string without a known protocol such
        // as http or https. That failure is rethrown as IllegalArgumentException and leaves the
        // host unchanged.
        try {
            new URL(host);
        } catch (Exception e) {
            throw new IllegalArgumentException("host invalid, must start with http:// or https://");
        }

        if (!TextUtils.isEmpty(host)) {
            this.host = host;
        }

        return this;
    }

    public String getDomain() {
        return domain;
    }

    public String getErrorUrl() {
        if (TextUtils.isEmpty(errorUrl)) {
            return String.format(DEF_ERROR_URL_FORMAT, getDomain());
        }
        return errorUrl;
    }

    public String getHost() {
        return host;
    }

    public String getModule() {
        return module;
    }

    public String getToken() {
        return token;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    public MobileSecureCenterUrlConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public MobileSecureCenterUrlConfig setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
        return this;
    }
}
