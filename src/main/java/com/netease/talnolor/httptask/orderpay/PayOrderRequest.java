/*
 * Builds the pay-order query for an existing order, sends every value as a query-string parameter
 * and parses the reply as OrderPayedModel. The full constructor adds the order, user, login and
 * pay-method fields and skips optional ones that are zero or empty. It then appends shared client
 * parameters, and finally overrides the payment channel with the cashier's checked method.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;
import android.util.Pair;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.util.DeviceUtil;
import com.netease.hearttouch.hthttp.QueryRequest;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import wechat.WeChatConfig;
import util.clock.SystemUtil2;

import java.util.Date;
import java.util.List;

public class PayOrderRequest extends QueryRequest {

    /**
     * Short form for plain payment: hbFqNum 0 and the empty quickPayId, merRate and bankId are all
     * skipped by the checks below, and the null cashier object skips the override loop.
     */
    public PayOrderRequest(long orderId, String userId, int payMethod, String loginId, String loginToken, long orderStepId) {
        this(orderId, userId, payMethod, loginId, loginToken, orderStepId, 0, "", "", "", null);
    }

    /**
     * Final because the constructor calls it; it adds device, version and environment fields, and
     * adds aliasSsn and scanFrom only when they are available.
     */
    public final void addCommonParams() {
        mQueryParamsMap.put("deviceId", DeviceUtil.getDeviceId());
        mQueryParamsMap.put("deviceType", "android");
        mQueryParamsMap.put("appVersion", SystemUtil2.getAppVersionName());
        mQueryParamsMap.put("appFrom", AppEnvironment.getEnvironmentName());
        mQueryParamsMap.put("appVersionCode", Integer.toString(SystemUtil2.getAppVersionCode()));

        String aliasSsn = UserSession.getAliasSsn();
        if (!TextUtils.isEmpty(aliasSsn)) {
            mQueryParamsMap.put("aliasSsn", aliasSsn);
        }

        Pair<Long, String> timeInfoPair = AppEnvironment.getTimeCache();
        if (timeInfoPair != null) {
            long enterAppTime = timeInfoPair.first;
            String scanChannel = timeInfoPair.second;
            Date enterAppDate = new Date(enterAppTime);
            Date currentDate = new Date(System.currentTimeMillis());
            // Compares the calendar day in the device's default time zone: entering the app at
            // 23:50 and paying at 00:10 the next day fails the check, so scanFrom is omitted and
            // the stored scan channel is cleared.
            if (enterAppDate.getYear() == currentDate.getYear()
                    && enterAppDate.getMonth() == currentDate.getMonth()
                    && enterAppDate.getDate() == currentDate.getDate()) {
                mQueryParamsMap.put("scanFrom", scanChannel);
            } else {
                GlobalInfo.saveScanChannel(null);
            }
        }
    }

    public PayOrderRequest(long orderId, String userId, int payMethod, String loginId, String loginToken, long orderStepId,
                           int hbFqNum, String quickPayId, String merRate, String bankId, PayMethodSimpleVO payMethodSimpleVO) {
        super(0);
        mQueryParamsMap.put("orderId", Long.toString(orderId));
        mQueryParamsMap.put("userId", userId);
        mQueryParamsMap.put("payMethod", Integer.toString(payMethod));
        mQueryParamsMap.put("loginId", loginId);
        mQueryParamsMap.put("loginToken", loginToken);
        mQueryParamsMap.put("appId", WeChatConfig.APP_ID);
        if (orderStepId > 0) {
            mQueryParamsMap.put("orderStepId", Long.toString(orderStepId));
        }

        if (hbFqNum > 0) {
            mQueryParamsMap.put("hbFqNum", Integer.toString(hbFqNum));
        }

        if (!TextUtils.isEmpty(quickPayId)) {
            mQueryParamsMap.put("quickPayId", quickPayId);
        }

        if (!TextUtils.isEmpty(merRate)) {
            mQueryParamsMap.put("merRate", merRate);
        }

        if (!TextUtils.isEmpty(bankId)) {
            mQueryParamsMap.put("bankId", bankId);
        }

        // This is called before the cashier loop, so a checked cashier method's quickPayId
        // replaces the quickPayId argument.
        addCommonParams();

        //使用收银台中已选中的支付方式
        if (payMethodSimpleVO != null && payMethodSimpleVO.getEpayCashier() != null) {
            List<PayMethodSimpleVO.EpayCashierVOMethod> list = payMethodSimpleVO.getEpayCashier().payMethodList;
            // Every checked method writes both keys, so if more than one is checked, the last in
            // list order wins; if none is checked, the earlier values stay.
            for (PayMethodSimpleVO.EpayCashierVOMethod method : list) {
                if (method.checked) {
                    mQueryParamsMap.put("epayPayChannel", method.payChannel);
                    mQueryParamsMap.put("quickPayId", method.quickPayId);
                }
            }
        }
    }

    @Override
    public String getApi() {
        return "/xhr/app/payOrder.json";
    }

    @Override
    public Class getModelClass() {
        return OrderPayedModel.class;
    }
}
