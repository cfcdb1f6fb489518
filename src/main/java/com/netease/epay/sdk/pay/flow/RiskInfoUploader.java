/*
 * Builds a risk-info payload for a pay attempt and posts it to upload_risk_info.htm, then ignores
 * the reply. The payload holds the cold start time, recent boot time and battery, plus the given
 * pay type and the top bus order id. It also holds password entry and deletion timestamps from
 * PayContext and touch records from BaseData. All of this sits under riskInfo inside the common
 * request JSON from JsonBuilder.
 */
package com.netease.epay.sdk.pay.flow;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.util.RiskUtils;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.provider.EpayInitProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class RiskInfoUploader {
    public RiskInfoUploader() {
    }

    public void uploadRiskInfo(Activity activity, String payType) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        JSONObject json = jsonBuilder.build();
        JSONObject riskInfo = new JSONObject();

        // A JSONException stops the remaining puts, and riskInfo is attached only if every earlier
        // put succeeded. The request is sent either way with whatever json holds.
        try {
            riskInfo.put("cold_start_time", String.valueOf(EpayInitProvider.getColdTimeStamp()));
            riskInfo.put("recent_sys_start_time", String.valueOf(RiskUtils.bootTime()));
            riskInfo.put("current_battery", RiskUtils.getBatteryInfo(activity));
            riskInfo.put("pay_type", payType);
            riskInfo.put("orderId", ControllerRouter.getTopBus().orderId);

            JSONArray inputTime;
            Iterator timeIterator;
            String inputVal;
            // Each timestamp list is added only when non-null and non-empty, so an empty list
            // leaves the key out rather than sending an empty array.
            if (PayContext.enterPwdTimes != null && PayContext.enterPwdTimes.size() > 0) {
                inputTime = new JSONArray();
                timeIterator = PayContext.enterPwdTimes.iterator();

                while(timeIterator.hasNext()) {
                    inputVal = (String)timeIterator.next();
                    inputTime.put(inputVal);
                }

                riskInfo.put("enter_pwd_time", inputTime);
            }

            if (PayContext.deletePwdTimes != null && PayContext.deletePwdTimes.size() > 0) {
                inputTime = new JSONArray();
                timeIterator = PayContext.deletePwdTimes.iterator();

                while(timeIterator.hasNext()) {
                    inputVal = (String)timeIterator.next();
                    inputTime.put(inputVal);
                }

                riskInfo.put("delete_pwd_time", inputTime);
            }
            // Touch records are added only when the shared array exists.
            if (BaseData.riskTouchArray != null) {
                riskInfo.put("click_records", BaseData.riskTouchArray);
            }

            riskInfo.put("type", "PayOpt");
            json.put("riskInfo", riskInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The success callback does nothing, so the server's response is not used.
        HttpClient.startRequest("upload_risk_info.htm", json, false, null, new NetCallback<Object>() {
            @Override
            public void success(FragmentActivity activity, Object o) {

            }
        }, false);
    }
}
