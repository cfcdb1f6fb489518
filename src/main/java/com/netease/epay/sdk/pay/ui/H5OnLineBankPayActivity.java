/*
 * Hosts the H5 online-bank payment page inside WebActivity. With no "h5BankUrl" extra,
 * getFirstFragment starts a chain through the "h5onlinebank" controller: an optional confirm
 * request via NetworkRequest2, then a query for the bank page URL using the controller's bankId.
 * Once a non-empty URL arrives it is stored in bankUrl and an H5OnLineBankWebFragment is set as
 * content. With the extra present, that fragment is created at once. A failure at any step is
 * passed to the controller's deal.
 */
package com.netease.epay.sdk.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.Hybrid;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.pay.H5OnLineBankController;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.pay.hybrid.OnlineBankHandler;
import com.netease.epay.sdk.pay.model.H5BankUrl;
import com.netease.epay.sdk.pay.request.NetworkRequest2;

import org.json.JSONObject;

public class H5OnLineBankPayActivity extends WebActivity {
    public String bankUrl;
    /**
     * Static bridge that the NetworkRequest2 success callback in startH5Pay uses to reach the
     * private queryBankUrl.
     */
    public static void queryBankUrl(H5OnLineBankPayActivity activity, H5OnLineBankController controller, String bankId) {activity.queryBankUrl(controller, bankId);}

    @Override
    public Fragment getFirstFragment() {
        if (TextUtils.isEmpty(bankUrl)) {//通过携带的url判断是否是首次呼起
            startH5Pay(this);
            // No fragment is returned here; the page is set later through setContentFragment in
            // onBankUrlReceived.
            return null;
        } else {
            return H5OnLineBankWebFragment.newInstance(true, bankUrl, PayContext.orderId);
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // A missing extra leaves bankUrl null, which makes getFirstFragment start the URL
            // query.
            bankUrl = getIntent().getStringExtra("h5BankUrl");
        }

        // The handler is registered on every create, before the superclass setup runs.
        Hybrid.addHandlerType("cyberBankPayResult", OnlineBankHandler.class);
        super.onCreateSdkActivity(savedInstanceState);
    }

    public static void start(Context context, String h5BankUrl) {
        Intent intent = new Intent(context, H5OnLineBankPayActivity.class);
        intent.putExtra("h5BankUrl", h5BankUrl);
        context.startActivity(intent);
    }

    public static class H5OnLineBankWebFragment extends WebFragment {

        /**
         * The arguments are packed under the WebView_postUrl, WebView_isNeedTitle and
         * WebActivity_main_orderId keys.
         */
        public static H5OnLineBankWebFragment newInstance(boolean isNeedTitle, String postUrl, String orderId) {
            H5OnLineBankWebFragment h5OnLineBankWebFragment = new H5OnLineBankWebFragment();
            Bundle args = new Bundle();
            args.putString("WebView_postUrl", postUrl);
            args.putBoolean("WebView_isNeedTitle", isNeedTitle);
            args.putString("WebActivity_main_orderId", orderId);
            h5OnLineBankWebFragment.setArguments(args);
            return h5OnLineBankWebFragment;
        }

        @Override
        public String getControllerName() {
            return "h5onlinebank";
        }
    }

    public void startH5Pay(H5OnLineBankPayActivity activity) {
        final H5OnLineBankController controller = (H5OnLineBankController) ControllerRouter.getController("h5onlinebank");
        // Without a registered controller, the SDK caller gets code -101 and no request is sent.
        if (controller == null) {
            ExitUtil.failCallback("-101", "SDK\u5185\u90e8\u51fa\u73b0\u9519\u8bef\u9000\u51fa");
            return;
        }

        // When needConfirm is set, the URL query waits for the confirm request to succeed; a
        // failure goes to the controller together with this activity.
        if (controller.needConfirm) {

            NetworkRequest2 networkRequest = new NetworkRequest2() {
                @Override
                public void onSuccess() {
                    H5OnLineBankPayActivity.queryBankUrl(H5OnLineBankPayActivity.this, controller, controller.bankId);
                }

                @Override
                public void onFailure(NewBaseResponse response) {
                    controller.deal(new BaseEvent(response, activity));
                }
            };
            networkRequest.send(null, controller);
        } else {
            queryBankUrl(controller, controller.bankId);
        }
    }

    private void queryBankUrl(final H5OnLineBankController controller, String bankId) {
        JSONObject jsonObject = new JsonBuilder()
                .build();
        LogicUtil.jsonPut(jsonObject, "bankId", bankId);
        HttpClient.startRequest("query_H5_ebank_url.htm", jsonObject, false, this, new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object data) {
                onBankUrlReceived(activity, (H5BankUrl) data);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse newResponse) {
                // Any failure goes to the controller with no activity, and returning true skips
                // the default failure handling.
                controller.deal(new BaseEvent(newResponse, null));
                return true;
            }

            public void onBankUrlReceived(FragmentActivity activity, H5BankUrl bankUrl) {
                // An empty URL is reported to the controller with code -103, and no content
                // fragment is set.
                if (!TextUtils.isEmpty(bankUrl.h5EbankUrl)) {
                    H5OnLineBankPayActivity.this.bankUrl = bankUrl.h5EbankUrl;
                    H5OnLineBankPayActivity.this.setContentFragment(H5OnLineBankWebFragment.newInstance(true, H5OnLineBankPayActivity.this.bankUrl, PayContext.orderId));
                } else {
                    BaseEvent event = new BaseEvent("-103", "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u6709\u8bef");
                    controller.deal(event);
                }
            }
        });
    }
}
