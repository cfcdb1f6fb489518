/*
 * Builds trace ids made of the API name, a dash, and an MD5 of the parameters and the current
 * time.
 */
package com.netease.talnolor.http.wzp;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class WzpTraceIds {
    public final static Map<String, String> defaultParams = new HashMap<>();

    /**
     * Keeps the part after the last slash and drops a .json suffix: "/xhr/order/list.json" becomes
     * "list", giving "list-" followed by the digest. A null api is appended as "null", and null
     * params fall back to the empty shared map.
     */
    public static String buildTraceId(String api, Map<String, String> params) {
        if (api != null) {
            int pos = api.lastIndexOf("/");
            if (pos != -1) {
                api = api.substring(pos + 1, api.length());
            }
            if (api.endsWith(".json")) {
                api = api.substring(0, api.length() - 5);
            }
        }

        if (params == null) {
            params = defaultParams;
        }

        StringBuilder sb = new StringBuilder(32);
        sb.append(api).append("-");
        sb.append(CryptoUtil.getInstance().md5String(params.toString() + System.currentTimeMillis()));
        return sb.toString();
    }
}
