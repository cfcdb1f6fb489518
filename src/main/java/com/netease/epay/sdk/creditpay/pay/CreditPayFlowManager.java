/*
 * Runs a credit pay. startPay marks a pay as in progress, creates a merchant sub-order first when
 * appParam carries a pay strategy, then requests an installment page URL and opens it, finishing
 * the calling activity. The outcome is reported through CallbackDispatcher from onPayResult or
 * onPayClosed. payInProgress and payConfirmed are shared with CreditPayPayActivity, whose finish
 * goes through onPayClosed while a pay is in progress. setPayConfirmed must run before the page
 * closes for that close to count as success.
 */
package com.netease.epay.sdk.creditpay.pay;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.creditpay.BaseCreditPayHandler;
import com.netease.epay.sdk.creditpay.CallbackDispatcher;
import com.netease.epay.sdk.creditpay.CreditPayActivity;
import com.netease.epay.sdk.creditpay.CreditPayNavigator;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.CreditPayUtils;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.model.QuHuaUrl;
import com.netease.epay.sdk.creditpay.request.StrategyCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditPayFlowManager extends BaseCreditPayHandler {
    /**
     * Lazily created by getInstance with double-checked locking and reused for every pay
     * afterwards.
     */
    public static CreditPayFlowManager instance;
    /**
     * True from startPay until onPayResult or onPayClosed. CreditPayPayActivity.finish reads it to
     * decide whether closing the page ends the pay.
     */
    public boolean payInProgress = false;
    /**
     * Reset by startPay and set by setPayConfirmed; onPayClosed reports success only when it is
     * true.
     */
    public boolean payConfirmed = false;

    public static CreditPayFlowManager getInstance() {
        if (instance == null) {
            synchronized (CreditPayFlowManager.class) {
                if (instance == null) {
                    instance = new CreditPayFlowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears payInProgress, then reports the event with the fixed biztype 915 rather than
     * CreditPayState.activityType. The context is finished only when it is an Activity.
     */
    public void onPayResult(Context context, EpayEvent epayEvent) {
        payInProgress = false;
        if (epayEvent.isSucc) {
            CallbackDispatcher.dispatchSuccess(915);
        } else {
            CallbackDispatcher.dispatchFailure(915, epayEvent.code, epayEvent.desp);
        }
        if (context != null && context instanceof Activity) {
            CreditPayUtils.finishActivity((Activity) context);
        }
    }

    public void startPay(CreditPayActivity payActivity) {
        // Both flags are reset at the start, so a confirmation left over from an earlier pay
        // cannot turn a later close into success.
        payConfirmed = false;
        payInProgress = true;

        // hasStrategy becomes true when appParam parses as JSON and opt returns a non-null value
        // for "merchantWalletPayStrategy". For example, {"merchantWalletPayStrategy":{}} takes the
        // sub-order path. A null appParam, unparsable text or a missing key goes straight to the
        // URL request.
        boolean hasStrategy = false;
        if (CreditPayState.appParam != null) {
            try {
                JSONObject object = new JSONObject(CreditPayState.appParam);
                Object strategy = object.opt("merchantWalletPayStrategy");
                if (strategy != null) {
                    hasStrategy = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (hasStrategy) {
            // The sub-order is created first, and the installment URL is requested only after it
            // succeeds. On failure the response is converted to an event tagged with the current
            // activity type, dispatched, and the activity is finished.
            new StrategyCallback() {
                @Override
                public void onSubOrderCreated(String orderId) {
                    launchPayRequest(CreditPayFlowManager.this, payActivity);
                }

                @Override
                public void onSubOrderFailed(NewBaseResponse response) {
                    EpayEvent epayEvent = CreditPayUtils.convert(response, EpayEvent.class);
                    epayEvent.biztype = CreditPayState.activityType;
                    CallbackDispatcher.dispatch(epayEvent);
                    CreditPayUtils.finishActivity(payActivity);
                }
            }.addSubOrder(payActivity);
        } else {
            launchPayRequest(CreditPayFlowManager.this, payActivity);
        }
    }

    /**
     * Marks the pay as confirmed, so a later onPayClosed reports success instead of a user abort.
     */
    public void setPayConfirmed() {
        payConfirmed = true;
    }

    public void onPayClosed(Context context) {
        // Clearing payInProgress before finishing matters when the context is
        // CreditPayPayActivity. Its finish comes back here while the flag is set, and with the
        // flag cleared it reaches the plain finish instead.
        payInProgress = false;
        if (context != null && context instanceof Activity) {
            CreditPayUtils.finishActivity((Activity) context);
        }
        // payConfirmed chooses between a success and a USER_ABORT failure; both use
        // CreditPayState.activityType as the biztype.
        if (payConfirmed) {
            CallbackDispatcher.dispatchSuccess(CreditPayState.activityType);
        } else {
            CallbackDispatcher.dispatchFailure(CreditPayState.activityType, ErrorCode.CUSTOM_CODE.USER_ABORT.getCode(), ErrorCode.CUSTOM_CODE.USER_ABORT.getMsg());
        }
    }

    /**
     * Posts the base params plus CreditPayState.orderId to "quhua/url/installment.htm". On success
     * it opens the returned URL as the pay page and finishes the requesting activity. On a failure
     * response it dispatches the response as an event and finishes the activity.
     */
    private void requestInstallmentUrl(CreditPayActivity payActivity) {
        JSONObject json = new RequestParamsBuilder().buildBaseParams();
        LogicUtil.jsonPut(json, "orderId", CreditPayState.orderId);

        HttpClient.startRequest("quhua/url/installment.htm", json, false, payActivity, new NetCallback<QuHuaUrl>() {
            @Override
            public void success(FragmentActivity activity, QuHuaUrl data) {
                onUrlLoaded(activity, (QuHuaUrl) data);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse baseResp) {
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
                // The pay page is opened before the requesting activity is finished.
                CreditPayNavigator.openPayPage(payActivity, data.url);
                CreditPayUtils.finishActivity(payActivity);
            }
        }, false);
    }

    /**
     * Static entry used both directly by startPay and from the sub-order callback; it only
     * forwards to requestInstallmentUrl on the given manager.
     */
    public static void launchPayRequest(CreditPayFlowManager flowManager, CreditPayActivity activity) {
        flowManager.requestInstallmentUrl(activity);
    }
}
