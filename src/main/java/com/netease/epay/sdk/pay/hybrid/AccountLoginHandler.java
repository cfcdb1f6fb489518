/*
 * Handles a web page's account-login request by parsing it into an AccountLoginMsg and checking it
 * is complete. It then posts the account, password and authcode to
 * validate_pay_account_login_info.htm. An incomplete message gets response code 3 and a context
 * that is not a FragmentActivity gets code 7, both through the JS callback. On success the
 * activity reloads the order details. On an unhandled failure the page gets code 7, and the "pay"
 * controller or the default failure handling takes over.
 */
package com.netease.epay.sdk.pay.hybrid;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.pay.PayController;
import com.netease.epay.sdk.pay.ui.ChangeAccountPayActivity;

import org.json.JSONObject;

public class AccountLoginHandler extends FinanceHandler {

    @Override
    public BaseMsg buildMsgFromJson(JSONObject jsonObject) {
        return parseMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg baseMsg, final JsCallback callback) {
        // buildMsgFromJson in this class yields an AccountLoginMsg, which is what this cast
        // expects.
        handleLogin(webView, context, (AccountLoginMsg) baseMsg, callback);
    }

    public AccountLoginMsg parseMsg(JSONObject jsonObject) {
        return new AccountLoginMsg(jsonObject);
    }

    public void handleLogin(WebView webView, Context context, final AccountLoginMsg loginMsg, final JsCallback callback) {
        // A missing message or any empty field is answered at once with code 3, and no request is
        // made.
        if (loginMsg == null || loginMsg.isIncomplete()) {
            callback.confirm(FinanceRep.createRep(3, command));
            return;
        }

        if (context instanceof FragmentActivity) {
            JsonBuilder jsonBuilder = new JsonBuilder();
            JSONObject json = jsonBuilder.build();
            LogicUtil.jsonPut(json, "loginAccountId", loginMsg.account);
            LogicUtil.jsonPut(json, "loginPwd", loginMsg.password);
            LogicUtil.jsonPut(json, "authcode", loginMsg.attachMsg);
            HttpClient.startRequest("validate_pay_account_login_info.htm", json, false, (FragmentActivity) context, new NetCallback<Object>() {
                @Override
                public void onUnhandledFail(FragmentActivity activity, NewBaseResponse responseData) {
                    // The page is told of the failure first, and the return code then decides who
                    // handles it. "024081" goes to the pay controller as an event and is dropped
                    // if none is registered; any other code goes to NetCallback's default
                    // handling.
                    callback.confirm(FinanceRep.createRep(7, command));
                    if (TextUtils.equals(responseData.retcode, "024081")) {
                        PayController payController = (PayController) ControllerRouter.getController("pay");
                        BaseEvent event = new BaseEvent(responseData.retcode, responseData.retdesc);
                        if (payController != null) {
                            payController.deal(event);
                        }
                    } else {
                        super.onUnhandledFail(activity, responseData);
                    }
                }

                // Success sends nothing to the JS callback. It casts the activity to
                // ChangeAccountPayActivity, so the request must be started from one, and reloads
                // its order details.
                @Override
                public void success(FragmentActivity activity, Object data) {
                    ((ChangeAccountPayActivity) activity).loadOrderDetail();
                }
            });
        } else {
            callback.confirm(FinanceRep.createRep(7, command));
        }
    }
}
