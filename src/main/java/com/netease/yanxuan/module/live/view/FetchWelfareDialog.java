/*
 * Hosts an EnvelopeView as a full-screen dialog and runs one welfare draw request for a live id
 * and welfare id. Tapping the open icon sends the request, first going through login if needed.
 * The response, or an error, is handed to the envelope, which shows the opened result. Callback2
 * is told when a request starts, right after it is sent, and when the user confirms a reward.
 */
package com.netease.yanxuan.module.live.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.common.yanxuan.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.db.talnolor.DbConstants;
import app.login.task.QueryExecutor;
import com.netease.yanxuan.module.live.http.DrawWelfareTask;
import com.netease.talnolor.module.live.model.AppDrawResVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

public class FetchWelfareDialog extends FullScreenDialogWithoutDowngrade implements HttpCallback {
    private EnvelopeView envelopeView;
    private Callback2 callback;
    private long liveId;
    private long welfareId;
    private boolean autoFetch;
    /**
     * Holds the draw request in flight, so it can be cancelled before a new one or when the view
     * is destroyed.
     */
    private Request<String> mRequest;

    public interface Callback2 {

        /**
         * 开始请求接口回调
         */
        void onRequestStarted();

        /**
         * 发起领取请求后的回调
         */
        void onFetchFinished();

        /**
         * 用户点击结果按钮且领取成功时的回调
         */
        void onActionConfirmed();
    }

    public FetchWelfareDialog(long liveId, long welfareId, boolean autoFetch, Callback2 callback) {
        this.liveId = liveId;
        this.welfareId = welfareId;
        this.callback = callback;
        this.autoFetch = autoFetch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createEnvelopeView();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a late response from reaching an envelope that is no longer shown.
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
        super.onDestroyView();
    }

    private View createEnvelopeView() {
        envelopeView = new EnvelopeView(getContext());
        envelopeView.setOnActionListener(new EnvelopeView.ActionListener() {
            @Override
            public void onOpenIconClick() {
                if (!DbConstants.isLoggedIn()) {
                    // The executor repeats the same request-and-notify steps when the login
                    // dispatcher runs it after the login screen started below.
                    LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                        @Override
                        public void execute() {
                            requestWelfare();
                            notifyFetchFinished();
                        }

                        @Override
                        public void notifyError() {

                        }
                    });
                    LoginActivity.start(getContext());
                    return;
                }
                requestWelfare();
                // onFetchFinished fires right after the request is sent, not after its response
                // arrives.
                notifyFetchFinished();
            }

            @Override
            public void onActionButtonClick(boolean isReward) {
                // Only a reward result reaches onActionConfirmed; both reward and fail taps close
                // the dialog.
                if (isReward && callback != null) {
                    callback.onActionConfirmed();
                }
                dismiss();
            }

            @Override
            public void onClose() {
                dismiss();
            }
        });
        return envelopeView;
    }

    private void requestWelfare() {
        // Only one draw is in flight at a time; a newer tap cancels the older request.
        if (mRequest != null) {
            mRequest.cancel();
        }
        envelopeView.startIconAnimation();
        // The flip starts before sending, and setDrawResult stops it when the result or an error
        // comes back.
        mRequest = new DrawWelfareTask(liveId, welfareId).query(this);
        if (callback != null) {
            callback.onRequestStarted();
        }
    }

    private void notifyFetchFinished() {
        if (callback != null) {
            callback.onFetchFinished();
        }
    }

    @Override
    public void onHttpSuccessResponse(int actionId, String message, Object returnValue) {
        if (envelopeView != null) {
            AppDrawResVO drawResult = null;
            // A return value that is not an AppDrawResVO becomes null, which the envelope shows as
            // the fail state.
            if (returnValue instanceof AppDrawResVO) {
                drawResult = (AppDrawResVO) returnValue;
            }
            envelopeView.setDrawResult(drawResult);
        }
    }

    @Override
    public void onHttpErrorResponse(int actionId, String message, int errorCode, String errorMsg) {
        if (envelopeView != null) {
            // Errors are shown the same way as a non-reward result: the fail hint and a confirm
            // button.
            envelopeView.setDrawResult(null);
        }
    }
}
