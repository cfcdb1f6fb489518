/*
 * Screen that hosts the credit-pay flows started from CreditPay. On creation it restores any
 * params from its intent, forces the bridge handlers to register, and registers the device through
 * CreditPayRegistrar while a loading indicator shows. On success it hands off by
 * CreditPayState.activityType to the matching flow manager or page. On failure it shows a message
 * page, and dismissing that page closes the activity and reports the failure to the callback
 * registered under the current type code.
 */
package com.netease.epay.sdk.creditpay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.creditpay.activate.CreditPayManager;
import com.netease.epay.sdk.creditpay.device.CreditPayRegistrar;
import com.netease.epay.sdk.creditpay.pay.CreditPayFlowManager;
import com.netease.epay.sdk.creditpay.postloan.PostLoanFlowManager;

/**
 * 分期页面的Activity
 *
 * @see CreditPayBaseActivity
 **/
public class CreditPayActivity extends CreditPayBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parser is set only when none is installed, so one set by an entry point is kept.
        // Params and handler registration come before super.onCreate, so they are in place when
        // the base class's creation logic runs.
        if (HttpClient.isCallbackNull())
            HttpClient.setParseCallback(new CreditPayResponseParser());
        loadInitParams();
        CreditPay.initialize();
        super.onCreate(savedInstanceState);
    }

    /**
     * No first fragment: onCreateSdkActivity starts the flow, whose pages open as their own
     * screens.
     */
    @Override
    public androidx.fragment.app.Fragment getFirstFragment() {
        return null;
    }

    private void loadInitParams() {
        Intent intent = getIntent();
        // This extra is filled by openQuhuaUrlSchema. Without it, CreditPayState keeps what the
        // entry point loaded; with it, orderId and platformId are overwritten, and platformId uses
        // the appPlatformId fallback.
        if (intent != null && intent.getParcelableExtra("quhua_activity_init_params") != null) {
            CreditPayInitParams initParams = intent.getParcelableExtra("quhua_activity_init_params");
            CreditPayState.loadParams(initParams);
            CreditPayState.orderId = initParams.getOrderId();
            CreditPayState.platformId = initParams.getPlatformId();
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        // CookieSyncManager is created only below API 21; a failure is printed and ignored, so
        // device registration still runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            try {
                CookieSyncManager.createInstance(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        new CreditPayRegistrar(this, flowCallback, false, true).registerDevice();
        LogicUtil.showLoading("CPayActivity_loading", this);
    }

    /**
     * Turns the registrar result into handleActivateResult, with success mapped to the code
     * "000000".
     */
    private CreditPayRegistrar.RegisterListener flowCallback = new CreditPayRegistrar.RegisterListener() {
        @Override
        public void onSuccess() {
            handleActivateResult("000000", null);
        }

        @Override
        public void onFailure(NewBaseResponse baseResponse) {
            handleActivateResult(baseResponse.retcode, baseResponse.retdesc);
        }
    };


    /**
     * "000000" means success. The flow is chosen by CreditPayState.activityType, and any code not
     * listed here does nothing.
     */
    private void handleActivateResult(String retcode, String retdesc) {
        if ("000000".equals(retcode)) {
            switch (CreditPayState.activityType) {
                case 914:
                    CreditPayManager.getInstance().requestQuHuaUrl(this);
                    break;
                case 915:
                    CreditPayFlowManager.getInstance().startPay(this);
                    break;
                case 916:
                    PostLoanFlowManager.getInstance().requestIndexUrl(this);
                    break;
                case 921:
                    // For 921 this opens the page for the schema extra and finishes this activity
                    // either way, while the other codes leave it open for their flow.
                    if (getIntent() != null) {
                        CreditPayNavigator.openActivityPage(this, getIntent().getStringExtra("quhua_activity_schema"));
                    } else {
                        CallbackDispatcher.dispatchFailure(921, "-101", "SDK\u5185\u90e8\u51fa\u73b0\u9519\u8bef\u9000\u51fa");
                    }
                    finish();
                    break;
            }
        } else {
            hideLoading();
            String resultCode = retcode;
            String resultMessage = retdesc;
            // Only a null retcode gets the fallback code -101 and its fixed message; a non-null
            // code keeps its retdesc even when that is null.
            if (retcode == null) {
                resultCode = "-101";
                resultMessage = "SDK\u5185\u90e8\u51fa\u73b0\u9519\u8bef\u9000\u51fa";
            }
            LogicUtil.showFragmentInActivity(OnlyMessageFragment.createWithoutButton(resultCode, resultMessage,
                    new OnlyMessageFragment.OnlyMessageCallback() {
                        @Override
                        public void callback(String resultCode, String resultMessage) {
                            // The failure goes to whichever callback is registered under the type
                            // code in CreditPayState at the moment of dismissal.
                            finish();
                            CallbackDispatcher.dispatchFailure(CreditPayState.activityType, resultCode, resultMessage);
                        }
                    }), this);
        }
    }

    /**
     * 结束LoadingFragment
     */
    public void hideLoading() {
        LogicUtil.dismissLoading("CPayActivity_loading", this);
    }

    @Override
    public void finish() {
        super.finish();
        // 去除activity关闭动画
        overridePendingTransition(0, 0);
    }
}
