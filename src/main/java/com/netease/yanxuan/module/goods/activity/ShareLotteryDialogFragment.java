/*
 * Dialog offering a share lottery draw. The draw button sends a lottery request when the user is
 * logged in; otherwise it opens login and sends the request once login succeeds. The request's
 * task id is stored so only the matching HTTP response shows its result or error as a toast and
 * closes the dialog.
 */
package com.netease.yanxuan.module.goods.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.account.UserSession;
import app.dialog.BaseDialog;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.share.ShareLotteryVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import login.callback.LoginCallbackManager;

import account.login.LoginCallback;

import share3.ShareLotteryRequest;

public class ShareLotteryDialogFragment extends BaseDialog implements HttpCallback, View.OnClickListener, LoginCallback {
    /**
     * Share identifier sent with every lottery request.
     */
    public String shareId;

    /**
     * Task id of the latest lottery request; responses carrying another tid are ignored.
     */
    public int requestId;


    public ShareLotteryDialogFragment(@NonNull Context context, String shareId) {
        super(context);
        this.shareId = shareId;
    }

    /**
     * Registers for the login result before opening the login screen, so onLoginSuccess can then
     * send the request.
     */
    public final void requestLogin() {
        LoginCallbackManager.getInstance().addListener(this);
        LoginActivity.start(getContext());
    }

    /**
     * Starts the request with this dialog as its callback and returns its task id, which the
     * response handlers compare against requestId.
     */
    public final int queryLotteryTid() {
        ShareLotteryRequest request = new ShareLotteryRequest(shareId);
        request.query(this);
        return request.getTid();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either branch, so a draw started here reports its outcome
        // only through the toasts in the response handlers.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_lottery:
                if (UserSession.isLogin()) {
                    requestId = queryLotteryTid();
                } else {
                    requestLogin();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_lottery);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_lottery).setOnClickListener(this);
    }

    @Override
    public void onHttpErrorResponse(int tid, String url, int code, String msg) {
        if(requestId != tid) {
            return;
        }
        ToastUtils.show(msg);
        dismiss();
    }

    @Override
    public void onHttpSuccessResponse(int tid, String url, Object result) {
        if(requestId != tid) {
            return;
        }

        ToastUtils.show(((ShareLotteryVO)result).resultDesc);
        dismiss();
    }

    @Override
    public void onLoginSuccess() {
        // A draw requested while logged out is sent here, after login completes.
        requestId = queryLotteryTid();
    }

    @Override
    public void onLoginFailed() {

    }
}
