/*
 * A mutable holder passed to controller constructors. It carries a Bundle of arguments and an
 * untyped extra object, which the launcher sets to InitParams.
 */
package com.netease.epay.verifysdk.core.controller;

import android.os.Bundle;

public class ControllerParams {

    public Bundle args;
    public Object extra;

    public Bundle getArgs() {
        return args;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }
    public void setExtra(Object extra) {
        this.extra = extra;
    }
    public Object getExtra() {
        return extra;
    }
}
