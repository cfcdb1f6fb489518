// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.util.Base64;

import java.util.List;

/**
 * URLs of the sign-in service, and the keys it hands out.
 */
public final class DoubleUtils {
    private DoubleUtils() {
    }

    /**
     * The parameters are appended as given (already encoded), in order.
     */
    public static String buildUrl(String base, List<QueryParam> params) {
        StringBuilder sb = new StringBuilder(base);
        char sep = base.indexOf('?') < 0 ? '?' : '&';
        for (QueryParam p : params) {
            sb.append(sep).append(p.getName()).append('=').append(p.getValue() == null ? "" : p.getValue());
            sep = '&';
        }
        return sb.toString();
    }

    public static String buildApiUrl(String path) {
        return (NEConfig.useHTTPS ? "https://" : "http://") + NEConfig.getCurrentHost() + path;
    }

    /**
     * A key in PEM's body form: Base64, line breaks allowed.
     */
    public static byte[] decodeKey(String key) {
        return Base64.decode(key, Base64.DEFAULT);
    }
}
