package com.netease.epay.sdk.creditpay;

import android.os.Build;
import android.text.TextUtils;

import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.base.core.BaseData;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamsBuilder {
  /**
   * Builds the common request body from the current static state. Callers add keys or overwrite
   * them afterwards.
   */
  public JSONObject buildBaseParams() {
    try {
      JSONObject obj = new JSONObject();
      obj.put("platformId", CreditPayState.platformId);
      obj.put("sdkVersion", "android6.6.0");
      obj.put("appName", BaseData.appNameFromSelf);
      obj.put("appVersion", BaseData.appVersionFromSelf);
      obj.put("appPlatformId", CreditPayState.appPlatformId);
      obj.put("productName", BaseData.productName);

      JSONObject appMeta = new JSONObject();
      appMeta.put("appId", BaseData.appId);
      // appName and appVersion are sent both at top level and inside appMeta.
      appMeta.put("appName", BaseData.appNameFromSelf);
      appMeta.put("appVersion", BaseData.appVersionFromSelf);
      obj.put("appMeta", appMeta);

      obj.put("sessionId", CreditPayState.sessionId);
      // orderId is sent only once one is known. A null or empty id leaves the key out.
      if (!TextUtils.isEmpty(CreditPayState.orderId)) {
        obj.put("orderId", CreditPayState.orderId);
      }
      JSONObject deviceInfo = new JSONObject();
      deviceInfo.put("deviceId", BaseData.deviceId);
      deviceInfo.put("antiSpamInfo", BaseData.riskInfo);
      deviceInfo.put("model", BaseConstants.PHONE_MODEL_NAME);
      deviceInfo.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
      obj.put("deviceInfo", deviceInfo);

      return obj;
    } catch (JSONException e) {
      e.printStackTrace();
      return new JSONObject();
    }
  }

}
