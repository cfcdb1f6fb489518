/*
 * Request task for the after-sale entrance endpoint, keyed by order and package id, naming
 * AfterSaleEntranceList as its response model.
 */
package app.refund;

import android.text.TextUtils;

import com.netease.talnolor.httptask.refund.AfterSaleEntranceList;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 售后入口，空的 orderId / packageId 按 "0" 传
 */
public class AfterSaleEntrance extends BaseWzpRequestTask {

    public AfterSaleEntrance(String orderId, String packageId){

        // TextUtils.isEmpty is true for both null and "", so either becomes "0"; a value of " " is
        // not empty and is sent unchanged.
        queryParams.put("orderId", TextUtils.isEmpty(orderId)? "0" : orderId);
        queryParams.put("packageId", TextUtils.isEmpty(packageId)? "0" : packageId);
    }

    @Override
    public Class getModelClass() {
        return AfterSaleEntranceList.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/entrance.json";
    }
}
