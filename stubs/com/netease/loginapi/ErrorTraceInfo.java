// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the SDK records about the outcome of one request; upload writes it to the log.
 */
public class ErrorTraceInfo {
    public final NEConfig config;
    public String reportId;
    public Integer type;
    public String message;
    public final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public ErrorTraceInfo(NEConfig config) {
        this.config = config;
    }

    public ErrorTraceInfo put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public void upload(Throwable e) {
        Log.i("URS", "type=" + type + " " + message + " report=" + reportId + " " + fields, e);
    }
}
