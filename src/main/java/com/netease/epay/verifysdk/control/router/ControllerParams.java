/*
 * Plain holder for a controller's Bundle extras and payload object; both stay null until set, and
 * BaseController reads them once at construction.
 */
package com.netease.epay.verifysdk.control.router;

import android.os.Bundle;

/**
 * 控制器入参
 */
public class ControllerParams {
    private Bundle extras;
    private Object payload;

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
