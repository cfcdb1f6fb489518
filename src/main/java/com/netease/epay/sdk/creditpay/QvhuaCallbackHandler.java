/*
 * Adapts the QvhuaHelper callback for credit-pay pages. onResult installs CreditPayResponseParser
 * for HTTP reporting and uploads a tracking event for failures other than code "-100". It then
 * passes the event on to the subclass's onQvhuaResult. exitQvhua reports success or failure
 * through CallbackDispatcher for the current activityType and only then closes the activity.
 */
package com.netease.epay.sdk.creditpay;

import android.app.Activity;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.datac.ExpiredSoldierOver;
import com.netease.epay.sdk.datac.SoldierOver;

public abstract class QvhuaCallbackHandler implements QvhuaHelper.QvhuaCallBack {


    public String pageTag;

    public QvhuaCallbackHandler(String pageTag) {
        // For example pageTag "pay" is stored as "quhua_pay", which becomes the page name in
        // failure uploads.
        this.pageTag = "quhua_" + pageTag;
    }

    public abstract void onQvhuaResult(EpayEvent result, String orderId);

    private void uploadFailure(EpayEvent epayEvent) {
        SoldierOver soldierOver = new ExpiredSoldierOver();
        // The controller is the fixed string "hybird", not a request path.
        soldierOver.baseParams(pageTag, "hybird", epayEvent.code, epayEvent.desp)
                .platformId(CreditPayState.platformId).sessionId(CreditPayState.sessionId)
                .upload();
    }

    private void dispatchResult(EpayEvent event) {
        if (event.isSucc) {
            CallbackDispatcher.dispatchSuccess(CreditPayState.activityType);
        } else {
            CallbackDispatcher.dispatchFailure(CreditPayState.activityType, event.code, event.desp);
        }
    }

    @Override
    public void exitQvhua(final EpayEvent event, Activity activity) {
        dispatchResult(event);
        if (activity != null) {
            //先回调给用户再关闭页面
            CreditPayUtils.finishActivity(activity);
        }
    }

    @Override
    public void onResult(final EpayEvent event, String sessionId) {
        HttpClient.setParseCallback(new CreditPayResponseParser());
        // Null events and code "-100" skip the upload but still reach onQvhuaResult, which may
        // therefore receive null.
        if (event != null && !event.isSucc && !"-100".equals(event.code)) {
            uploadFailure(event);
        }
        onQvhuaResult(event, sessionId);
    }

}
