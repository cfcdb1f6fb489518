/*
 * Builds the common JSON body for credit-pay requests from static fields in CreditPayState and
 * BaseData. It holds platform and app identifiers, a nested appMeta, the session id, an optional
 * orderId and a nested deviceInfo. Callers such as AccountStatusQuery add request-specific keys to
 * the returned object.
 */
package com.netease.epay.sdk.creditpay;

import android.os.Build;
import android.text.TextUtils;

import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.base.core.BaseData;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamsBuilder {
  public JSONObject buildBaseParams() {
    try {
      JSONObject params = new JSONObject();
      // JSONObject.put with a null value removes the key, so static fields that are still unset
      // are simply absent from the body.
      params.put("platformId", CreditPayState.platformId);
      params.put("sdkVersion", "android6.6.0");
      params.put("appName", BaseData.appNameFromSelf);
      params.put("appVersion", BaseData.appVersionFromSelf);
      params.put("appPlatformId", CreditPayState.appPlatformId);
      params.put("productName", BaseData.productName);

      JSONObject appMeta = new JSONObject();
      appMeta.put("appId", BaseData.appId);
      appMeta.put("appName", BaseData.appNameFromSelf);
      appMeta.put("appVersion", BaseData.appVersionFromSelf);
      params.put("appMeta", appMeta);

      params.put("sessionId", CreditPayState.sessionId);
      // orderId is omitted when null or empty, so requests made before a sub-order exists carry no
      // orderId key.
      if (!TextUtils.isEmpty(CreditPayState.orderId)) {
        params.put("orderId", CreditPayState.orderId);
      }
      JSONObject deviceInfo = new JSONObject();
      deviceInfo.put("deviceId", BaseData.deviceId);
      deviceInfo.put("antiSpamInfo", BaseData.riskInfo);
      deviceInfo.put("model", BaseConstants.PHONE_MODEL_NAME);
      deviceInfo.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
      params.put("deviceInfo", deviceInfo);

      return params;
    } catch (JSONException e) {
      e.printStackTrace();
      return new JSONObject();
    }
  }

}
