/*
 * Maps SDK pay requests onto an H5C page. convert takes the caller's input, drops the two JSON
 * payload keys, adds pay_-prefixed flags, and stores the result under "callingParam" in the input
 * it returns. getH5cUrl picks the page for the requested scene from the local route mapping, and
 * only for scenes in SUPPORT_PAY_SCENE. A PayPreAction is attached in the constructor, and
 * hasBeforeAction reports it only while an "h5c" controller is registered.
 */
package com.netease.epay.sdk.h5c.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.h5c.ControllerUrlMapping;
import com.netease.epay.sdk.h5c.H5CController;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayControllerUrlMapper extends ControllerUrlMapping {

    /**
     * Whitelist used by getH5cUrl; the factory makes it read-only and rejects null entries.
     */
    private static final List<String> SUPPORT_PAY_SCENE = ImmutableListFactory.of("card.pay",
            "pay.instal", "pay.common", "pay.qr", "pay.card", "pay.method.switch", "pay.account.bind");

    public PayControllerUrlMapper(String urlMappingKey) {
        super(urlMappingKey);
        // Sets the before-action consulted through hasBeforeAction, giving it this mapper.
        action = new PayPreAction(this);
    }

    @NonNull
    @Override
    public JSONObject convert(JSONObject sdkInputParams) {

        JSONObject payParam = LogicUtil.cloneJsonObject(sdkInputParams);
        if (payParam.has("payMethodJson")) {
            payParam.remove("payMethodJson");
        }
        if (payParam.has("payAmountJson")) {
            payParam.remove("payAmountJson");
        }
        // orderId加入业务线
        LogicUtil.jsonPut(payParam, "pay_orderId", BaseData.getBus().orderId);
        // Each flag is written only when the input has that key, so a missing key leaves the pay_
        // key absent instead of holding the default. For example, isCreditPay "true" gives
        // pay_isCreditPay true, while no isCreditPay gives no pay_isCreditPay.
        addParam(sdkInputParams, payParam, "quickPayId", "pay_quickPayId", "");
        addParam(sdkInputParams, payParam, "isShowPaymentDetail", "pay_showPaymentDetail", "");
        addParam(sdkInputParams, payParam, "isFakeUnion", "pay_isFakeUnion", false);
        addParam(sdkInputParams, payParam, "isCreditPay", "pay_isCreditPay", false);
        addParam(sdkInputParams, payParam, "bankStyleId", "pay_bankStyleId", "");
        addParam(sdkInputParams, payParam, "supportSwitchAccount", "pay_supportSwitchAccount", true);
        addParam(sdkInputParams, payParam, "switchMethodPay", "pay_switchMethodPay", false);
        addParam(sdkInputParams, payParam, "bindAccount", "pay_bindAccount", false);
        addParam(sdkInputParams, payParam, "openAutoRenewalSilent", "pay_openAutoRenewalSilent", false);
        addParam(sdkInputParams, payParam, "isValidateFreePay", "pay_isValidateFreePay", false);
        addParam(sdkInputParams, payParam, "isScanPay", "pay_isScanPay", false);
        addParam(sdkInputParams, payParam, "isFromPasswdFreePay", "pay_isFromPasswdFreePay", false);

        // The input object itself is changed and returned, with the prepared parameters nested
        // under callingParam.
        LogicUtil.jsonPut(sdkInputParams, "callingParam", payParam);

        return sdkInputParams;
    }

    @Nullable
    @Override
    public String getH5cUrl(@NonNull JSONObject sdkInputParams) {
        // A missing h5cScene reads as the empty string, which returns null.
        String scene = sdkInputParams.optString("h5cScene", "");
        if (TextUtils.isEmpty(scene)) {
            return null;
        }
        // 不支持的支付场景不返回H5C地址
        if (!SUPPORT_PAY_SCENE.contains(scene)) {
            return null;
        }

        // With a null or empty mapping there is no URL. A scene with no entry returns
        // mapping.get's null unchanged.
        Map<String, String> mapping = getLocalRouteMapping();
        if (mapping != null && !mapping.isEmpty()) {
            String url = mapping.get(scene);

            if (!TextUtils.isEmpty(url)) {
                // 显示/隐藏订单信息
                if (sdkInputParams.has("isShowPaymentDetail")) {
                    // Example: isShowPaymentDetail true appends showOrderDetail=Y; false, a value
                    // optBoolean cannot read, or no key appends N.
                    url = LogicUtil.addUrlParam(url, "showOrderDetail", sdkInputParams.optBoolean("isShowPaymentDetail") ? "Y" : "N");
                } else {
                    url = LogicUtil.addUrlParam(url, "showOrderDetail", "N");
                }
                // 是否为商户钱包支付

                url = LogicUtil.addUrlParam(url, "merchantWalletPayStrategy", BaseData.getBus().isMerChantEwallet() ? "Y" : "N");

            }
            return url;
        } else {
            return null;
        }
    }

    /**
     * Boolean overload. It copies key to targetKey only when present, reading it with optBoolean,
     * so an unreadable value falls back to defaultValue.
     */
    private void addParam(JSONObject startParam, JSONObject jsonObject, String key, String targetKey, boolean defaultValue) {
        if (startParam.has(key)) {
            LogicUtil.jsonPut(jsonObject, targetKey, startParam.optBoolean(key, defaultValue));
        }
    }

    /**
     * String overload with the same rule, using optString, so a number such as 3 is stored as "3".
     */
    private void addParam(JSONObject startParam, JSONObject jsonObject, String key, String targetKey, String defaultValue) {
        if (startParam.has(key)) {
            LogicUtil.jsonPut(jsonObject, targetKey, startParam.optString(key, defaultValue));
        }
    }

    @Override
    public boolean hasBeforeAction() {
        // The cast expects the controller registered as "h5c" to be an H5CController. With none
        // registered, the before-action is reported absent; otherwise the parent decides.
        H5CController h5CController = (H5CController) ControllerRouter.getController("h5c");
        if (null == h5CController) {
            return false;
        }

        return super.hasBeforeAction();
    }
}
