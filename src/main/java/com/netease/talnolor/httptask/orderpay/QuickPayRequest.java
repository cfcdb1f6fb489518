/*
 * Requests quick-pay data from its endpoint and parses the reply as TopayVO, the same model used
 * for the pay-method page.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 快捷支付
 */
public class QuickPayRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/order/quickpay.json";
    }

    public QuickPayRequest(String businessSceneCode) {
        // A null or empty scene code adds no businessSceneCode header at all, rather than an empty
        // one.
        if (!TextUtils.isEmpty(businessSceneCode)) {
            mHeaderMap.put("businessSceneCode", businessSceneCode);
        }
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return TopayVO.class;
    }
}
