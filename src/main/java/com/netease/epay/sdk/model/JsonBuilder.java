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
        JSONObject obj = new JSONObject();
        LogicUtil.jsonPut(obj, "platformId", bus.appPlatformId);
        LogicUtil.jsonPut(obj, "orderPlatformId", bus.orderPlatformId);
        LogicUtil.jsonPut(obj, "platformSign", bus.platformSign);
        LogicUtil.jsonPut(obj, "platformSignExpireTime", bus.platformSignExpireTime);
        LogicUtil.jsonPut(obj, "timeStamp", bus.timeStamp);
        LogicUtil.jsonPut(obj, "sessionId", bus.sessionId);
        if (!TextUtils.isEmpty(bus.orderId)) {
            LogicUtil.jsonPut(obj, "orderId", bus.orderId);
        }
        LogicUtil.jsonPut(obj, "appName", BaseData.appNameFromSelf);
        LogicUtil.jsonPut(obj, "appVersion", BaseData.appVersionFromSelf);

        JSONObject deviceInfo = new JSONObject();
        LogicUtil.jsonPut(deviceInfo, "deviceId", BaseData.deviceId);
        LogicUtil.jsonPut(deviceInfo, "antiSpamInfo", BaseData.riskInfo);
        LogicUtil.jsonPut(deviceInfo, "model", BaseConstants.PHONE_MODEL_NAME);
        LogicUtil.jsonPut(deviceInfo, "systemVersion", String.valueOf(Build.VERSION.SDK_INT));
        LogicUtil.jsonPut(obj, "deviceInfo", deviceInfo);

        if (addBizType && CoreData.biz != null) {
            LogicUtil.jsonPut(obj, "bizType", CoreData.biz.getEpayNetReqVal(false));
        }
        LogicUtil.jsonPutAll(obj, extra);
        return obj;
    }
}
