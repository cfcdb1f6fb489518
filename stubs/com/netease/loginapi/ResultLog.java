// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.util.Log;

/**
 * A result of the SDK (a code and a message) written to the log.
 */
public class ResultLog {
    public final String product;
    public int code;
    public String message;

    public ResultLog(NEConfig config) {
        this(config == null ? null : config.getProduct());
    }

    private ResultLog(String product) {
        this.product = product;
    }

    public static ResultLog forProduct(String product) {
        return new ResultLog(product);
    }

    public ResultLog withCode(int code) {
        this.code = code;
        return this;
    }

    public void report(Throwable e) {
        Log.i("URS", product + " code=" + code + " " + message, e);
    }
}
