// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An error of one product's sign-in, with its fields, written to the log.
 */
public class ErrorLog {
    public final String product;
    public Integer code;
    public String message;
    public String method;
    public final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    private ErrorLog(String product) {
        this.product = product;
    }

    public static ErrorLog create(String product) {
        return new ErrorLog(product);
    }

    public ErrorLog put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public void report(Throwable e) {
        Log.i("URS", product + " " + method + " code=" + code + " " + message + " " + fields, e);
    }
}
