// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An error of the sign-in SDK, with a code and fields, written to the log.
 */
public class ErrorReport {
    public final NEConfig config;
    public String tag;
    public int code;
    public String message;
    public final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public ErrorReport(NEConfig config) {
        this.config = config;
    }

    public ErrorReport withCode(int code) {
        this.code = code;
        return this;
    }

    public ErrorReport addField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public void log(Throwable e) {
        Log.w("URS", tag + " code=" + code + " " + message + " " + fields, e);
    }
}
