package com.netease.epay.sdk.controller;

import android.content.Context;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.model.CustomerDataBus;

import org.json.JSONObject;

/**
 * A business flow of the SDK, started by ControllerRouter.route under its key. Subclasses need a
 * public constructor (JSONObject, ControllerCallback). The result goes to the callback given to
 * route, or, with none, ends the SDK through ExitUtil.
 */
public abstract class BaseController {
    protected final JSONObject params;
    protected ControllerCallback callback;
    String key;

    public BaseController(JSONObject params, ControllerCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public void start(Context context) {
    }

    public void deal(BaseEvent event) {
    }

    public CustomerDataBus getBus() {
        return BaseData.getBus();
    }

    /**
     * Unregisters this controller and hands the result to its callback.
     */
    public void exitByCallBack(ControllerResult result) {
        ControllerRouter.removeController(this);
        if (callback != null) {
            callback.dealResult(result);
        }
    }

    public void exitSDK(BaseEvent event) {
        ControllerRouter.removeController(this);
        if (event.isSuccess) {
            ExitUtil.successCallback(null, event.obj);
        } else {
            ExitUtil.failCallback(event.code, event.msg);
        }
    }
}
