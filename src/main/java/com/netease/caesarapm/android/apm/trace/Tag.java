package com.netease.caesarapm.android.apm.trace;

import app.apm.sdk.core.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The indexed values of one trace span (host, network, status); toMap flattens them for upload.
 */
public class Tag {

    public String host;

    public int netType;

    public String status;

    public String code;

    public String errorType;

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        CommonUtils.putString("host", host, map);
        map.put("netType", netType);
        CommonUtils.putString("status", status, map);
        CommonUtils.putString("code", code, map);
        CommonUtils.putString("errorType", errorType, map);
        return map;
    }
}
