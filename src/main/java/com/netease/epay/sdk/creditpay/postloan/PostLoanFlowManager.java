/*
 * Starts the post-loan flow. requestIndexUrl fetches a page URL from "quhua/url/index.htm", opens
 * it as the post-loan page and finishes the requesting activity; failure responses are dispatched
 * as events instead. notifyPostLoanSuccess, called from CreditPayPostLoanActivity.finish, reports
 * success with biztype 916. The single instance comes from getInstance.
 */
package com.netease.epay.sdk.creditpay.postloan;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.creditpay.BaseCreditPayHandler;
import com.netease.epay.sdk.creditpay.CallbackDispatcher;
import com.netease.epay.sdk.creditpay.CreditPayActivity;
import com.netease.epay.sdk.creditpay.CreditPayNavigator;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.CreditPayUtils;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.model.QuHuaUrl;

import org.json.JSONObject;

public class PostLoanFlowManager extends BaseCreditPayHandler {
    public static PostLoanFlowManager instance;

    public static PostLoanFlowManager getInstance() {
        if (instance == null) {
            synchronized (PostLoanFlowManager.class) {
                if (instance == null) {
                    instance = new PostLoanFlowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Always reports success with the fixed biztype 916, and passes null as the activity argument
     * to finishAndReport.
     */
    public void notifyPostLoanSuccess() {
        EpayEvent epayEvent = new EpayEvent();
        epayEvent.isSucc = true;
        epayEvent.biztype = 916;

        finishAndReport(null, epayEvent);
    }

    public void requestIndexUrl(CreditPayActivity payActivity) {
        JSONObject json = new RequestParamsBuilder().buildBaseParams();
        // The callback here is untyped, unlike the installment request, so success casts the data
        // to QuHuaUrl itself.
        HttpClient.startRequest("quhua/url/index.htm", json, false, payActivity, new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object data) {
                onUrlLoaded(activity, (QuHuaUrl) data);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse baseResp) {
                // A failure response becomes an event tagged with CreditPayState.activityType
                // rather than 916. The event is dispatched and the requesting activity is
                // finished.
                EpayEvent epayEvent = CreditPayUtils.convert(baseResp, EpayEvent.class);
                epayEvent.biztype = CreditPayState.activityType;
                CallbackDispatcher.dispatch(epayEvent);
                CreditPayUtils.finishActivity(payActivity);
                return true;
            }

            @Override
            public void onResponseArrived() {
                super.onResponseArrived();
                // The loading indicator on the requesting activity is hidden once a response
                // arrives.
                payActivity.hideLoading();
            }

            public void onUrlLoaded(FragmentActivity activity, QuHuaUrl data) {
                // The post-loan page is opened before the requesting activity is finished.
                CreditPayNavigator.openPostLoanPage(payActivity, data.url);
                CreditPayUtils.finishActivity(payActivity);
            }
        }, false);
    }
}
