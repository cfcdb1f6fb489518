/*
 * Queries the payment methods offered for an order. The constructor puts everything into the
 * inherited query map as strings: the order id, the se type from AndroidPayHelper when it is
 * non-empty, the selected credit card as JSON when one is given, and the result of
 * DcepUtil.isDcepPayAvailable.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;

import com.netease.epay.sdk.dcep.DcepUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import app.util.JsonUtil;

/**
 * 获取订单的支付方式
 */
public class GetPayMethodRequest extends BaseWzpCommonRequestTask {

    @Override
    public Class getModelClass() {
        return GetPayMethodModel.class;
    }

    public GetPayMethodRequest(long orderId, CreditCardSelectVO creditCardSelect) {
        mQueryParamsMap.put("orderId", Long.toString(orderId));
        String seType = AndroidPayHelper.getInstance().getSeType();
        if (!TextUtils.isEmpty(seType)) {
            mQueryParamsMap.put("seType", seType);
        }
        if (creditCardSelect != null) {
            mQueryParamsMap.put("creditCardSelect", JsonUtil.toJsonSafe(creditCardSelect));
        }
        // This key is always sent, as the text "true" or "false", because String.valueOf turns the
        // boolean check into a string.
        mQueryParamsMap.put("ecnyAppInstalled", String.valueOf(DcepUtil.isDcepPayAvailable(AppContext.getContext())));
    }

    @Override
    public String getApi() {
        return "/xhr/order/topay.json";
    }
}
