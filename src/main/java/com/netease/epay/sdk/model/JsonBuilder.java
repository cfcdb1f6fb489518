/*
 * Builds a new JSONObject on each call from static SDK state: BaseData's customer data bus and
 * device fields, and CoreData's running biz. The body therefore holds whatever that state is at
 * call time. addBizType is a builder switch that build reads, and build() is build(null).
 */
package com.netease.epay.sdk.model;

import android.os.Build;
import android.text.TextUtils;

import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.sdk.base.util.LogicUtil;

import org.json.JSONObject;

/**
 * The common body of the SDK's requests: the app, the running business's order and session, and
 * the device. Callers add their own keys to what build returns.
 */
public class JsonBuilder {
    /**
     * Stays false unless addBizType is called. Even then, bizType is added only while CoreData.biz
     * is set.
     */
    private boolean addBizType;

    public JsonBuilder addBizType() {
        addBizType = true;
        return this;
    }

    public JSONObject build() {
        return build(null);
    }

    /**
     * The common body with every key of extra added; extra may be null.
     */
    public JSONObject build(JSONObject extra) {
        CustomerDataBus bus = BaseData.getBus();
        JSONObject body = new JSONObject();
        LogicUtil.jsonPut(body, "platformId", bus.appPlatformId);
        LogicUtil.jsonPut(body, "orderPlatformId", bus.orderPlatformId);
        LogicUtil.jsonPut(body, "platformSign", bus.platformSign);
        LogicUtil.jsonPut(body, "platformSignExpireTime", bus.platformSignExpireTime);
        LogicUtil.jsonPut(body, "timeStamp", bus.timeStamp);
        LogicUtil.jsonPut(body, "sessionId", bus.sessionId);
        // When the bus has no order id, orderId is left out rather than sent empty.
        if (!TextUtils.isEmpty(bus.orderId)) {
            LogicUtil.jsonPut(body, "orderId", bus.orderId);
        }
        LogicUtil.jsonPut(body, "appName", BaseData.appNameFromSelf);
        LogicUtil.jsonPut(body, "appVersion", BaseData.appVersionFromSelf);

        JSONObject deviceInfo = new JSONObject();
        LogicUtil.jsonPut(deviceInfo, "deviceId", BaseData.deviceId);
        LogicUtil.jsonPut(deviceInfo, "antiSpamInfo", BaseData.riskInfo);
        LogicUtil.jsonPut(deviceInfo, "model", BaseConstants.PHONE_MODEL_NAME);
        // The OS API level, sent as a string, for example "33".
        LogicUtil.jsonPut(deviceInfo, "systemVersion", String.valueOf(Build.VERSION.SDK_INT));
        LogicUtil.jsonPut(body, "deviceInfo", deviceInfo);

        // The value comes from getEpayNetReqVal(false); with no running biz, the key is skipped.
        if (addBizType && CoreData.biz != null) {
            LogicUtil.jsonPut(body, "bizType", CoreData.biz.getEpayNetReqVal(false));
        }
        // extra is merged last, after every common key and deviceInfo are written.
        LogicUtil.jsonPutAll(body, extra);
        return body;
    }
}
