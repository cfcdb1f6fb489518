/*
 * Drives a digital-RMB payment for one order inside DcepPayingActivity, which creates it and
 * forwards UI events to it. loadData asks the server for either a bound-wallet list or a launch
 * scheme. The bound path shows an in-SDK checkout counter where pay sends the token payment; the
 * scheme path opens the external wallet app. After that app has been opened, each later onResume
 * polls the order status on the main handler. Every outcome ends in a BaseEvent handed to the
 * dcepPay controller, or in a dialog asking the user to continue or give up.
 */
package com.netease.epay.sdk.dcep.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.LoadingHandler;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.TwoButtonMessageFragment;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.dcep.DcepPayController;
import com.netease.epay.sdk.dcep.DcepUtil;
import com.netease.epay.sdk.dcep.model.DcepPayingResponse;
import com.netease.epay.sdk.dcep.model.DcepSchemeResponse;
import com.netease.epay.sdk.dcep.model.DcepWalletInfo;
import com.netease.epay.sdk.dcep.model.GetDcepPayMethodResp;
import com.netease.epay.sdk.dcep.model.QueryOrderInfo;
import com.netease.epay.sdk.model.JsonBuilder;

import java.util.List;

import org.json.JSONObject;

public class DcepPayPresenter {

    /**
     * Delays in seconds, indexed by loopCount, before the next poll is re-posted; with
     * MAX_LOOP_COUNT at 2 only the first two entries (0 and 1) are read.
     */
    private static final int[] LOOP_INTERVAL = {0, 1, 2, 7, 9, 10, 10, 10};
    /**
     * Number of re-posts per polling round. Example: poll 1 runs at once and is re-posted after 0
     * s (loopCount 1), poll 2 after 1 s (loopCount 2), and poll 3 stops the round, so a round
     * makes at most three queries.
     */
    private static final int MAX_LOOP_COUNT = 2;

    final DcepPayingActivity payingActivity;

    private final DcepPayController payController;

    /**
     * Both values come from the extras that DcepPayingActivity.start puts on the intent, and they
     * are sent with every request.
     */
    private String orderId;
    private String callbackScheme;

    /**
     * Bound to the activity's main looper, so polling and its callbacks run on the UI thread;
     * stopLoop clears every message queued on it.
     */
    private Handler mainHandler;

    /**
     * Filled by setupView from the server response; read later when wallets are shown or the
     * counter is reopened.
     */
    private List<DcepWalletInfo> walletInfoList;
    private String selectionPageTitle;
    private String amount;
    private boolean allowCallingDcepApp;

    /**
     * Stops showReEnterMsg from stacking a second dialog; it is set when the dialog is shown and
     * cleared by the dialog's onDismiss.
     */
    private boolean reEnterInfoShown;


    public DcepPayPresenter(DcepPayingActivity hostActivity) {
        payController = (DcepPayController) ControllerRouter.getController("dcepPay");
        payingActivity = hostActivity;
        reEnterInfoShown = false;

        Intent intent = hostActivity.getIntent();
        orderId = intent.getStringExtra("orderId");
        callbackScheme = intent.getStringExtra("callbackScheme");

        mainHandler = new Handler(hostActivity.getMainLooper());
    }


    public void handleDcepClosedAction() {
        payController.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, payingActivity));
    }

    /**
     * Back from the selection page reopens the counter with the first wallet from the last
     * loadData response.
     */
    public void handleNoWalletSelected() {
        //切换为默认支付方式
        payingActivity.showCheckoutCounter(amount, walletInfoList.get(0));
    }

    public void handleWalletChangeClick() {
        payingActivity.showWallets(selectionPageTitle, walletInfoList, allowCallingDcepApp);
    }

    public void handleWalletSelected(DcepWalletInfo selectedInfo) {
        payingActivity.showCheckoutCounter(amount, selectedInfo);
    }

    /**
     * Asks the server for a launch scheme so the user can pay in the external wallet app instead
     * of a bound wallet.
     */
    public void handleDcepAppClick() {
        JSONObject requestObj = new JsonBuilder().build();
        LogicUtil.jsonPut(requestObj, "orderId", orderId);
        LogicUtil.jsonPut(requestObj, "schemeSuffix", callbackScheme);

        HttpClient.startRequest("get_ecny_scheme.htm", requestObj,
                false, payingActivity,
                new NetCallback<DcepSchemeResponse>() {
                    @Override
                    public void success(FragmentActivity activity, DcepSchemeResponse response) {
                        // A missing response or an empty scheme is reported with a toast and a
                        // Sentry code, and the user stays on the current page.
                        if (response == null || TextUtils.isEmpty(response.scheme)) {
                            ToastUtil.show(activity, "数据异常，请重试");
                            ExceptionUtil.uploadSentry("EP2001");
                        } else {
                            openOuterApp(response.scheme);
                        }
                    }
                });
    }


    /**
     * Entry point of the flow, also rerun when the user picks "continue" in the re-enter dialog;
     * setupView decides between the counter and the external app.
     */
    public void loadData() {
        JSONObject requestObj = new JsonBuilder().build();
        LogicUtil.jsonPut(requestObj, "orderId", orderId);
        LogicUtil.jsonPut(requestObj, "schemeSuffix", callbackScheme);

        HttpClient.startRequest("get_ecny_pay_method_or_scheme.htm", requestObj,
                false, payingActivity,
                new NetCallback<GetDcepPayMethodResp>() {
                    @Override
                    public void success(FragmentActivity activity, GetDcepPayMethodResp response) {
                        setupView(response);
                    }


                    @Override
                    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                        // Failures not handled by the default callback end the flow with the
                        // server's response as the event.
                        payController.deal(
                                new BaseEvent(response, activity));
                    }
                });
    }

    /**
     * Removes queued polls so none fire against a destroyed activity, and resets the resume count
     * for this presenter.
     */
    public void onDestroy() {
        stopLoop();
        resumeCount = 0;
    }


    /**
     * True only after openOuterApp launched the external app; showWalletCounter clears it, so
     * polling happens only for the app path.
     */
    private boolean useDcepAppPaying;
    /**
     * The first onResume is the activity's own start, so a count of 2 or more means the user came
     * back, for example from the wallet app.
     */
    int resumeCount;



    public void onResume() {
        resumeCount += 1;

        // Each return from the wallet app restarts polling from zero and closes any re-enter
        // dialog left from an earlier round.
        if (resumeCount >= 2 && useDcepAppPaying) {
            dismissExistReEnterDialog();
            startLoopOrderStatus();
            checkLoopStatus();
        }
    }

    /**
     * Set once a poll sees the order paid; checkLoopStatus and showReEnterMsg read it so a late
     * resume or dialog exits with success.
     */
    private boolean loopStatusSuccess;

    private void checkLoopStatus() {
        if (loopStatusSuccess) {
            exitSuccessful();
        }
    }


    /**
     * On success the flow ends with code 000000; on an unhandled failure the default handling runs
     * first and then the counter is shown again with the same wallet.
     */
    public void pay(final DcepWalletInfo walletInfo) {

        JSONObject requestObj = new JsonBuilder().build();
        LogicUtil.jsonPut(requestObj, "orderId", orderId);
        LogicUtil.jsonPut(requestObj, "ecnyWalletId", walletInfo.walletId);

        HttpClient.startRequest("ecny_token_pay.htm", requestObj,
                false, payingActivity,
                new NetCallback<DcepPayingResponse>() {
                    @Override
                    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                        super.onUnhandledFail(activity, response);
                        payingActivity.showCheckoutCounter(amount, walletInfo);
                    }

                    @Override
                    public void success(FragmentActivity activity, DcepPayingResponse response) {
                        payController.deal(new BaseEvent("000000", null, activity));
                    }
                });
    }


    public void exitOnError() {
        payController.deal(new BaseEvent("FC0302", "SDK内部出现错误退出", payingActivity));
    }


    private void showBindError() {
        exitOnError();
    }

    private void showDcepNotInstallInfo() {
        payController.deal(new BaseEvent("FC2101",
                "系统检测到未安装数字人民币APP，请下载数字人民币APP后再试或使用其他方式完成支付。",
                payingActivity));
    }

    private void showSchemeError() {
        exitOnError();
    }

    /**
     * allowCallingDcepApp needs both the server flag and a local DcepUtil check. A bound account
     * with an empty or null wallet list exits with an error, and an unbound account without a
     * scheme does too.
     */
    private void setupView(GetDcepPayMethodResp response) {

        amount = response.totalOrderAmount;
        walletInfoList = response.ecnyWalletInfoList;
        selectionPageTitle = response.getTitle();
        allowCallingDcepApp = response.allowInvokeEcnyApp && DcepUtil.isDcepPayAvailable(payingActivity);

        if (response.bind) {
            if (walletInfoList == null || walletInfoList.isEmpty()) {
                showBindError();
            } else {
                showWalletCounter();
            }
        } else {
            if (!TextUtils.isEmpty(response.scheme)) {
                openOuterApp(response.scheme);
            } else {
                showSchemeError();
            }
        }

    }


    /**
     * Polling is stopped before the event is sent so that no queued query reports again afterward.
     */
    private void exitByUser() {
        stopLoop();
        payController.deal(new BaseEvent("FC0000",
                "用户手动退出该业务", payingActivity));
    }


    /**
     * Shows the first wallet by default; the user can switch with handleWalletChangeClick.
     */
    private void showWalletCounter() {
        payingActivity.showCheckoutCounter(amount, walletInfoList.get(0));
        useDcepAppPaying = false;
    }


    /**
     * Skipped when polling already found a success, in which case any open dialog is dismissed, or
     * when the dialog is already showing.
     */
    private void showReEnterMsg() {
        if (loopStatusSuccess) {
            dismissExistReEnterDialog();
            return;
        }

        if (reEnterInfoShown) {
            return;
        }

        TwoButtonMessageFragment fragment = TwoButtonMessageFragment.getInstance(true, new TwoButtonMessageFragment.ITwoBtnFragCallback() {
            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String getMsg() {
                return "系统检测到支付流程被打断\n请确认是否继续完成支付？";
            }

            @Override
            public String getLeft() {
                return "放弃支付";
            }

            @Override
            public void leftClick() {
                // Giving up still queries the order once, so a payment that completed meanwhile
                // exits as success rather than as a user abort.
                exitByQuery();
            }

            @Override
            public String getRight() {
                return "继续支付";
            }

            @Override
            public void rightClick() {
                // Continuing reruns loadData, which may open the wallet app again and so re-arm
                // polling on the next resume.
                loadData();
            }

            @Override
            public void onDismiss() {
                reEnterInfoShown = false;
            }
        });
        fragment.show(payingActivity.getSupportFragmentManager(), "reEnter");
        reEnterInfoShown = true;

    }


    private void dismissExistReEnterDialog() {
        // Looks the dialog up by the tag used in showReEnterMsg; dismissAllowingStateLoss allows
        // this to run from onResume.
        Fragment fragment = payingActivity.getSupportFragmentManager().findFragmentByTag("reEnter");
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    private void exitByQuery() {
        JSONObject requestObj = new JsonBuilder().build();
        LogicUtil.jsonPut(requestObj, "orderId", orderId);


        HttpClient.startRequest("query_order_info.htm", requestObj,
                false,
                payingActivity,
                new NetCallback<QueryOrderInfo>() {
                    @Override
                    public void success(FragmentActivity activity, QueryOrderInfo response) {
                        if (response.isPaySuccess()) {
                            exitSuccessful();
                        } else {
                            exitByUser();
                        }

                    }
                }, true);

    }

    private void exitSuccessful() {
        stopLoop();
        payController.deal(new BaseEvent("000000", "支付成功", payingActivity));
    }



    /**
     * A launch counts as failed when AppUtils.openOuterApp returns an empty string, and this ends
     * the flow with FC2102. Only a successful launch sets useDcepAppPaying, which is what enables
     * polling on return.
     */
    private void openOuterApp(String scheme) {
        if (DcepUtil.isDcepPayAvailable(payingActivity)) {
            String address = AppUtils.openOuterApp(payingActivity, scheme, false);

            if (TextUtils.isEmpty(address)) {
                payController.deal(new BaseEvent("FC2102", "唤起数字人民币App失败", payingActivity));
                ExceptionUtil.uploadSentry("EP2002");
            } else {
                useDcepAppPaying = true;
            }
        } else {
            showDcepNotInstallInfo();
            LogUtil.e("DcepPay", "没有安装数币钱包");
            ExceptionUtil.uploadSentry("EP2003");
        }
    }



    /**
     * stopLoop runs first so an earlier round's queued poll cannot run alongside the new one; the
     * loading indicator stays up until a round ends.
     */
    private void startLoopOrderStatus() {
        loopCount = 0;
        stopLoop();

        LoadingHandler.getInstance().showLoading(payingActivity);

        mainHandler.post(this.loopQueryOrderStatus);
    }

    private void stopLoop() {
        mainHandler.removeCallbacksAndMessages(null);
        loopCount = 0;
    }


    private int loopCount = 0;
    /**
     * Each poll either finishes with success, re-posts itself with the next LOOP_INTERVAL delay
     * while the order is pending, or stops and shows the re-enter dialog.
     */
    private final Runnable loopQueryOrderStatus = new Runnable() {
        @Override
        public void run() {
            JSONObject requestObj = new JsonBuilder().build();
            LogicUtil.jsonPut(requestObj, "orderId", orderId);

            HttpClient.startRequest("query_order_info.htm", requestObj,
                    false,
                    payingActivity,
                    new SilentNetCallback<QueryOrderInfo>() {
                        @Override
                        public void success(FragmentActivity activity, QueryOrderInfo response) {
                            LogUtil.i("轮询订单状态@%s：%s %s", loopCount, response.order.orderStatus, response.order.orderStatusDesc);

                            // The loading indicator is dismissed on the final poll of a round,
                            // before the status is checked.
                            if (loopCount >= MAX_LOOP_COUNT) {
                                LoadingHandler.getInstance().dismissLoading(payingActivity);
                            }
                            if (response.isPaySuccess()) {

                                loopStatusSuccess = true;
                                exitSuccessful();
                            } else if (response.isPending()) {
                                if (loopCount < MAX_LOOP_COUNT) {
                                    // The post-increment reads the delay at the current index and
                                    // then advances loopCount, so the first re-post uses index 0.
                                    mainHandler.postDelayed(loopQueryOrderStatus, LOOP_INTERVAL[loopCount++]*1000);
                                } else {
                                    stopLoop();
                                    showReEnterMsg();
                                    // 等待弹窗操作
                                }
                            } else {
                                LoadingHandler.getInstance().dismissLoading(payingActivity);
                                stopLoop();
                                showReEnterMsg();
                                // 等待弹窗操作
                            }
                        }

                        @Override
                        public boolean parseFailureBySelf(NewBaseResponse response) {
                            LoadingHandler.getInstance().dismissLoading(payingActivity);
                            stopLoop();
                            showReEnterMsg();
                            return true;
                        }
                    }, false);
        }
    };


    /**
     * Base callback for background requests: parseFailureBySelf returns true and onUnhandledFail
     * does nothing, so failures show no default error UI unless a subclass overrides them.
     */
    public abstract static class SilentNetCallback<T> extends NetCallback<T> {

        @Override
        public boolean parseFailureBySelf(NewBaseResponse response) {
            return true;
        }

        @Override
        public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
            // Do nothing
        }
    }

}
