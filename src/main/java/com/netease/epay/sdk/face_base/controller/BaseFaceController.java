package com.netease.epay.sdk.face_base.controller;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.model.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The face check: what it is for (bizType: "verify", "verify_noAudit", "promote_limit", ...),
 * for whom (uuid), and how its pages behave. Its result carries the server's verifyId.
 */
public abstract class BaseFaceController extends BaseController {
    public final String bizType;
    public final String uuid;
    public final String secureToken;
    public boolean isShowClose = true;
    public boolean isSupportChangeWay;
    public String suggestChannel;
    public String verifyId;

    public BaseFaceController(JSONObject data, ControllerCallback callback) throws JSONException {
        super(data, callback);
        JSONObject json = data == null ? new JSONObject() : data;
        bizType = json.optString("bizType", null);
        uuid = json.optString("uuid", null);
        secureToken = json.optString("secureToken", null);
        isShowClose = json.optBoolean("isShowClose", true);
        isSupportChangeWay = json.optBoolean("isSupportChangeWay");
        suggestChannel = json.optString("suggestChannel", null);
    }

    public String getBizType() {
        return bizType;
    }

    /**
     * The bizType that the face pages' tracking names.
     */
    public String getTrackDataBizType() {
        return bizType;
    }

    /**
     * The body of the face requests: the common body with the check's bizType and uuid.
     */
    public JSONObject getDataForFace() {
        JSONObject json = new JsonBuilder().build();
        LogicUtil.jsonPut(json, "faceDetectBizType", bizType);
        LogicUtil.jsonPut(json, "uuid", uuid);
        LogicUtil.jsonPut(json, "secureToken", secureToken);
        return json;
    }

    /**
     * Closes the page of the event and hands the result on, with verifyId when there is one.
     */
    @Override
    public void deal(BaseEvent event) {
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        if (callback == null) {
            exitSDK(event);
            return;
        }
        JSONObject other = new JSONObject();
        LogicUtil.jsonPut(other, "verifyId", verifyId);
        exitByCallBack(new ControllerResult(event.code, event.msg, other, event.activity));
    }
}
