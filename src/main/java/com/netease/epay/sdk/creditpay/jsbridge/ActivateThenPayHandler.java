/*
 * Runs an activate-then-pay flow started from the web page: after checking the message and setting
 * up session, user and platform state, it launches one verification step, chosen by
 * request.verify, through QvhuaHelper. When that step succeeds, its returned random value becomes
 * sessionId and triggerActivate posts the apply-and-pay request. Verification and network failures
 * either go straight to CreditPayFlowManager or show a dialog. That dialog's change-pay-method
 * action reports failure to both the page and the flow manager, and the retry dialog can resend
 * the request. The fields request, callback, callbackName, context and sessionId are written in
 * dispatch and the verification result, then read later by the asynchronous callbacks and dialogs.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.ui.TwoButtonMessageFragment;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.CreditPayUtils;
import com.netease.epay.sdk.creditpay.QvhuaCallbackHandler;
import com.netease.epay.sdk.creditpay.R;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.message.VerifyOrderMsg;
import com.netease.epay.sdk.creditpay.model.QuhuaActivatePayResp;
import com.netease.epay.sdk.creditpay.pay.CreditPayFlowManager;

import org.json.JSONObject;

public class ActivateThenPayHandler extends BaseHybridHandler {
    public VerifyOrderMsg request;
    public JsCallback callback;
    public String callbackName;
    public Context context;
    /**
     * Random value returned by a successful verification; it is sent as sessionId in the
     * apply-and-pay request and sent again unchanged on every retry.
     */
    public String sessionId;

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // A null or unverifiable message is answered with code 3, and no verification or session
        // setup happens.
        if (msg == null || (request = new VerifyOrderMsg(msg)).isVerifyRequired()) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        // Context, callback and method name are stored here because the verification result
        // handler, dialogs and network callbacks read them after dispatch has returned.
        context = webView.getContext();
        this.callback = callback;
        callbackName = method;
        // Session setup uses orderPlatformId, while initPlatform receives appPlatformId; all three
        // calls run before any verification step is launched.
        EpayHelper.initSession(request.orderPlatformId, request.platformTime);
        EpayHelper.initUserByCookie(request.cookie, request.cookieType);
        EpayHelper.initPlatform(request.platformSign, request.platformSignExpireTime, request.appPlatformId);
        // The web view's context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException before any verification starts.
        FragmentActivity activity = (FragmentActivity) webView.getContext();
        QvhuaCallbackHandler handler = new QvhuaCallbackHandler("CreditPayActivateThenPayHandler") {
            @Override
            public void onQvhuaResult(EpayEvent event, String activateRandom) {
                // On success the verification's random value is kept as sessionId, and the
                // server-side activation request starts.
                if (event.isSucc) {
                    sessionId = activateRandom;
                    triggerActivate();
                } else {
                    // Codes -100, 060007 and 050002 go straight to the flow manager's pay result
                    // without a dialog, and the page callback is not confirmed on this path. Any
                    // other failure shows a dialog whose button runs messageCallback.
                    if ("-100".equals(event.code) || "060007".equals(event.code) || "050002".equals(event.code)) {
                        CreditPayFlowManager.getInstance().onPayResult(context, event);
                    } else {
                        showMessageDialog(event.code, context.getResources().getString(R.string.epaysdk_activate_failed_and_change_pay_method), messageCallback);
                    }
                }
            }
        };
        // At most one verification step is launched per call, and every case passes the same uuid,
        // button text and order id, with the result arriving at the handler above.
        switch (request.verify) {
            case "ADDCARD":
                // 绑卡
                QvhuaHelper.getInstance(handler).addCard(activity, request.uuid, request.btnString, request.orderId);
                break;
            case "SHORTPWD":
                // 己方密码
                QvhuaHelper.getInstance(handler).verifyShortPwd(activity, request.uuid, request.btnString, request.orderId);
                break;
            case "FACE":
                // 人脸
                QvhuaHelper.getInstance(handler).verifyFace(activity, request.uuid, request.btnString, request.orderId);
                break;
            case "NAME_IDENTITY_CARD":
                // 个人信息确认及实名
                QvhuaHelper.getInstance(handler).activeConfirmID(activity, request.uuid, request.btnString, request.orderId);
                break;

            // An unrecognised verify value answers code 3 with a retDesc naming the method, for
            // example "foo:unknown verify type" for method "foo", and no verification starts.
            default:
                FinanceRep rep = FinanceRep.createRep(3, method);
                rep.retDesc = method + ":unknown verify type";
                this.callback.confirm(rep);
                break;
        }
    }

    /**
     * Shared failure exit for both dialogs: it builds a failed EpayEvent with the given code and
     * description, sends it to the page as a FinanceRep tagged with callbackName when a callback
     * is stored, then hands the same event to CreditPayFlowManager.
     */
    public OnlyMessageFragment.OnlyMessageCallback messageCallback = new OnlyMessageFragment.OnlyMessageCallback() {
        @Override
        public void callback(String code, String desp) {
            EpayEvent event = new EpayEvent();
            event.isSucc = false;
            event.biztype = CreditPayState.activityType;
            event.code = code;
            event.desp = desp;
            if (callback != null) {
                FinanceRep rep = CreditPayUtils.convert(event, FinanceRep.class);
                rep.command = callbackName;
                callback.confirm(rep);
            }
            CreditPayFlowManager.getInstance().onPayResult(context, event);
        }
    };

    /**
     * Posts the apply-and-pay request with the verification's sessionId and the order identifiers;
     * it runs once after verification succeeds and again on each retry tap. It returns silently
     * when context is not a FragmentActivity, because HttpClient and the dialogs need one.
     */
    private void triggerActivate() {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // The keys added below are sent exactly as written, so renaming any of them changes the
        // request the server receives.
        JSONObject json = new RequestParamsBuilder().buildBaseParams();
        LogicUtil.jsonPut(json, "sessionId", sessionId);
        LogicUtil.jsonPut(json, "plarfotmId", request.orderPlatformId);
        LogicUtil.jsonPut(json, "appPlatformId", request.appPlatformId);
        LogicUtil.jsonPut(json, "orderId", request.orderId);
        // attachOrderId from the page message is sent under the key quhuaSeqId.
        LogicUtil.jsonPut(json, "quhuaSeqId", request.attachOrderId);
        LogicUtil.jsonPut(json, "uuid", request.uuid);
        NetCallback netCallback = new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object payload) {
                handleSuccess(activity, (QuhuaActivatePayResp) payload);
            }

            // Confirms code 0 to the page and marks the payment confirmed first; the generic
            // onPayResult handling runs only when showSuccessPage is false.
            private void handleSuccess(FragmentActivity activity, QuhuaActivatePayResp resp) {
                EpayEvent event = new EpayEvent();
                event.biztype = CreditPayState.activityType;
                event.isSucc = true;
                callback.confirm(FinanceRep.createRep(0, callbackName));
                CreditPayFlowManager.getInstance().setPayConfirmed();
                // 若业务不需要成功页，则进行通用成功处理
                if (!request.showSuccessPage) {
                    CreditPayFlowManager.getInstance().onPayResult(context, event);
                }
            }

            @Override
            public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                // Retcodes in ErrorCode.alertErrorList, plus 024073, 237053 and 234020, get a
                // one-button dialog that ends in messageCallback; every other failure gets the
                // retry dialog.
                if (ErrorCode.alertErrorList.contains(response.retcode)
                        || "024073".equals(response.retcode)
                        || "237053".equals(response.retcode)
                        || "234020".equals(response.retcode)) {
                    showMessageDialog(response.retcode, response.retdesc, messageCallback);
                } else {
                    showRetryDialog(response.retdesc, response.retcode);
                }
            }
        };
        HttpClient.startRequest("quhua/url/apply_and_pay.htm", json, false, (FragmentActivity) context, netCallback);
    }

    /**
     * The left button gives up through messageCallback with the same code and description. The
     * right button calls triggerActivate again, which resends the request with the same sessionId,
     * and this code sets no limit on retries.
     */
    private void showRetryDialog(final String friendlyDesp, final String code) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        TwoButtonMessageFragment fragment = TwoButtonMessageFragment.getInstance(new TwoButtonMessageFragment.ITwoBtnFragCallback() {

            @Override
            public String getMsg() {
                return friendlyDesp;
            }

            @Override
            public String getLeft() {
                return context.getString(R.string.epaysdk_change_pay_method);
            }

            @Override
            public String getRight() {
                return context.getString(R.string.epaysdk_retry);
            }

            @Override
            public void leftClick() {
                messageCallback.callback(code, friendlyDesp);
            }

            @Override
            public void rightClick() {
                triggerActivate();
            }
        });
        LogicUtil.showFragmentInActivity(fragment, (FragmentActivity) context);
    }

    /**
     * Shows a one-button dialog labelled with the change-pay-method string; the button result goes
     * to the callback passed in, which is messageCallback at both call sites here.
     */
    private void showMessageDialog(String code, String message, OnlyMessageFragment.OnlyMessageCallback callback) {
        String leftBtn = context.getString(R.string.epaysdk_change_pay_method);
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        LogicUtil.showFragmentInActivity(OnlyMessageFragment.create(code, message, leftBtn, callback), (FragmentActivity) context);
    }
}
