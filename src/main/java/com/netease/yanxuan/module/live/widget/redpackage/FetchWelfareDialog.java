/*
 * Shows an EnvelopeView full-screen and claims the prize for one activity and draw through
 * LotteryPrizeRequest. Tapping the open icon starts the request at once when the user is logged
 * in; otherwise it opens the login screen and starts the request after a successful login. The
 * HTTP callbacks bind the result into the envelope and report the outcome for the activity. The
 * action button reports a reward to FetchListener only for a won result, and both the action
 * button and the close view dismiss the dialog.
 */
package com.netease.yanxuan.module.live.widget.redpackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.talnolor.module.live.model.AppDrawResVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import java.util.Locale;

import app.account.UserSession;
import app.live.LiveActivityReporter;
import app.live.request.LotteryPrizeRequest;

import account.login.LoginCallback;

import login.callback.LoginCallbackManager;

/**
 * 领取福利(红包、优惠券)的弹框
 */
public class FetchWelfareDialog extends FullScreenDialogWithoutDowngrade implements HttpCallback {

    /**
     * Host callbacks; every call site checks listener for null, so it may be absent.
     */
    public interface FetchListener {
        /**
         * 请求开始
         */
        void onRequestStart();

        /**
         * 发起领取后回调
         */
        void onRequestEnd();

        /**
         * 领取到奖励
         */
        void onRewardGranted();
    }

    public EnvelopeView envelope;
    public long activityId;
    public long drawId;
    public FetchListener listener;
    /**
     * The in-flight prize request; startFetch replaces it and onDestroyView clears it.
     */
    public Request<String> request;

    public boolean isCoupon;


    public FetchWelfareDialog(@NonNull long activityId, long drawId, boolean isCoupon, FetchListener listener) {
        this.activityId = activityId;
        this.drawId = drawId;
        this.listener = listener;
        this.isCoupon = isCoupon;
    }

    public final View createEnvelopeView() {
        // A new envelope is built each time the view is created, replacing the earlier reference.
        envelope = new EnvelopeView(getContext());
        envelope.setOnActionListener(new EnvelopeView.OnActionListener() {
            @Override
            public void onOpenClick() {
                if (!UserSession.isLogin()) {
                    // 记录下用户意图：拆红包/优惠券，方便登录成功后自动触发请求
                    LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            startFetch();
                            // onRequestEnd fires right after the request is issued, not when its
                            // response arrives.
                            notifyRequestEnd();
                        }

                        @Override
                        public void onLoginFailed() {

                        }
                    });
                    LoginActivity.start(getContext());
                } else {
                    startFetch();
                    notifyRequestEnd();
                }
            }

            @Override
            public void onActionClick(boolean isSuccess) {
                // A not-won result only dismisses; onRewardGranted needs both a win and a
                // listener.
                if (isSuccess && listener != null) {
                    listener.onRewardGranted();
                }
                dismiss();
            }

            @Override
            public void onClose() {
                dismiss();
            }
        });
        return envelope;
    }

    public final void notifyRequestEnd() {
        if (listener != null) {
            listener.onRequestEnd();
        }
    }

    public final void startFetch() {
        // 取消上一次未完成的请求
        if (request != null) {
            request.cancel();
        }
        // Starts the icon loop and disables the icon before the request goes out.
        envelope.startLoading();
        // query takes this dialog as the callback, and the returned request is kept so it can be
        // cancelled later.
        request = new LotteryPrizeRequest(activityId, drawId).query(this);
        if (listener != null) {
            listener.onRequestStart();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        if (envelope != null) {
            // Binding null shows the not-won view, so any HTTP error looks the same as no prize.
            envelope.bindData(null);
        }
        try {
            // For example: "Task: <class name> \n Code: 500\n errorMsg: <msg>".
            String content = String.format(Locale.ENGLISH, "Task: %s \n Code: %d\n errorMsg: %s", className, errorCode, errorMsg);
            // The catch keeps a failure in formatting or reporting from escaping the error
            // callback.
            LiveActivityReporter.reportFailure(activityId, "redBag", content);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        if (envelope != null) {
            // A result that isn't an AppDrawResVO is shown as not won.
            envelope.bindData(result instanceof AppDrawResVO ? (AppDrawResVO) result : null);
            // Success is reported even when the result was not an AppDrawResVO and so was shown as
            // not won.
            LiveActivityReporter.reportSuccess(activityId, "redBag");
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog content is only the envelope, with its action listener already attached.
        return createEnvelopeView();
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            // The request is cancelled and dropped before the view is torn down, so no pending
            // request outlives the view that started it.
            request.cancel();
            request = null;
        }
        super.onDestroyView();
    }
}
