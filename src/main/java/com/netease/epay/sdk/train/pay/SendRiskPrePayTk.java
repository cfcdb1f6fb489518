/*
 * Collects device and payment risk data at construction and posts it to upload_risk_info.htm: the
 * constructor assembles a riskInfo object, buildJson returns it wrapped under the riskInfo key,
 * and getTargetTrain wraps the ticket in a Train.
 */
package com.netease.epay.sdk.train.pay;

import android.app.Activity;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.util.RiskUtils;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRiskPrePayTk extends BaseTicket {
    public static final String PAY_TYPE_SMS = "pay_sms";
    public static final String PAY_TYPE_PWD = "pay_pwd";
    public static final String PAY_TYPE_FP = "pay_fp";
    public static final String PAY_TYPE_BIND = "pay_bind";
    /**
     * Set in the constructor and not null after it.
     */
    public JSONObject jsonObject = null;

    public SendRiskPrePayTk(Activity activity, String info) {
        super(Object.class);
        jsonObject = new JSONObject();
        JSONObject riskInfo = new JSONObject();
        // If any put throws, the catch leaves jsonObject as an empty object, because riskInfo is
        // attached only at the last step.
        try {
            riskInfo.put("recent_sys_start_time", String.valueOf(RiskUtils.bootTime()));
            riskInfo.put("current_battery", RiskUtils.getBatteryInfo(activity));
            riskInfo.put("pay_type", info);
            riskInfo.put("orderId", ControllerRouter.getTopBus().orderId);
            JSONArray arr = BaseData.riskTouchArray;
            // click_records is added only when touch records exist.
            if (arr != null) {
                riskInfo.put("click_records", arr);
            }
            riskInfo.put("type", "PayOpt");
            jsonObject.put("riskInfo", riskInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String url() {
        return "upload_risk_info.htm";
    }

    @Override
    public Train getTargetTrain() {
        return new Train(this);
    }

    /**
     * 重写父类buildJson方法，返回构造时组装的风控信息
     */
    @Override
    public JSONObject buildJson() {
        return jsonObject;
    }
}
