/*
 * Business result exchanged with a web page. The constructor reads an exit flag, a success flag, a
 * code, a message and a data object from JSON, and toJson writes those same five keys back out.
 * merge folds a later result into this one.
 */
package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogicUtil;

import org.json.JSONObject;

public class H5cBizResultMsg extends BaseMsg {

    public boolean shouldExit;
    public JSONObject data;
    public boolean isSuccess;
    public String code;
    public String msg;

    public H5cBizResultMsg(JSONObject jo) {
        super(jo);
        // Missing keys give false for the flags, an empty string for code and msg, and null for
        // data.
        shouldExit = jo.optBoolean("shouldExit");
        data = jo.optJSONObject("data");
        isSuccess = jo.optBoolean("isSuccess");
        code = jo.optString("code");
        msg = jo.optString("msg");
    }

    /**
     * Returns null for null input. If a put fails, the error is reported under EP5C01 and the
     * partly filled object is still returned.
     */
    public static JSONObject toJson(H5cBizResultMsg resultMsg) {
        if (resultMsg == null) {
            return null;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("shouldExit", resultMsg.shouldExit);
            jo.put("data", resultMsg.data);
            jo.put("isSuccess", resultMsg.isSuccess);
            jo.put("code", resultMsg.code);
            jo.put("msg", resultMsg.msg);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP5C01");
        }
        return jo;
    }

    /**
     * The flags, code and msg are always overwritten by the incoming result, even when they are
     * empty. When this result has no data, the incoming object is taken by reference, so later
     * merges also change the incoming result's data. Otherwise the incoming keys are added into
     * the existing data.
     */
    public void merge(H5cBizResultMsg resultMsg) {
        if (resultMsg == null) {
            return;
        }
        this.msg = resultMsg.msg;
        this.code = resultMsg.code;
        this.shouldExit = resultMsg.shouldExit;
        this.isSuccess = resultMsg.isSuccess;
        if (this.data == null) {
            this.data = resultMsg.data;
        } else if (resultMsg.data != null) {
            LogicUtil.jsonPutAll(this.data, resultMsg.data);
        }
    }
}
