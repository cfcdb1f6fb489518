/*
 * Shows a share-lottery dialog whose lottery button sends a draw request for the given shareId. A
 * logged-out user is sent to the login screen, with this dialog registered on the login result
 * dispatcher, and execute sends the request on that path. Each request's transaction id is kept in
 * requestId, and only responses carrying that id are handled. Those responses toast the returned
 * description or error message and dismiss the dialog.
 */
package app.goods.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.share.ShareLotteryVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import app.prefs.accessors.UserSession2;
import app.util3.ToastUtil2;
import app.ui.dialog2.FullScreenDialog;
import app.login.task.QueryExecutor;
import share.task.ShareLotteryDrawRequest;
import app.http.request.ResponseCallback;

public class ShareLotteryDialogFragment extends FullScreenDialog implements ResponseCallback, View.OnClickListener, QueryExecutor {
    public int requestId;
    public String shareId;

    public ShareLotteryDialogFragment(@NonNull Context context, String shareId) {
        super(context);
        this.shareId = shareId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_lottery);
        findViewById(com.qiyukf.unicorn.R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_lottery).setOnClickListener(this);
    }

    public final void login() {
        LoginResultListenerDispatcher.getInstance().addListener(this);
        LoginActivity.start(getContext());
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog before the button is examined, so the lottery request
        // is sent after the dialog has begun closing.
        dismiss();
        switch (v.getId()) {
            case com.qiyukf.unicorn.R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_lottery:
                if (UserSession2.isLoggedIn()) {
                    requestId = requestLottery();
                } else {
                    login();
                }
                break;
        }
    }

    @Override
    public void notifyError() {
    }

    @Override
    public void execute() {
        // Sends the draw request without checking login state, unlike onClick, and records its id
        // so the callbacks accept only its response.
        requestId = requestLottery();
    }

    // region 业务接口
    public final int requestLottery() {
        ShareLotteryDrawRequest tmpRequest = new ShareLotteryDrawRequest(shareId);
        tmpRequest.query(this);
        // The HTTP callbacks compare this transaction id against requestId; a response for any
        // earlier or unrelated request is dropped.
        return tmpRequest.getTid();
    }

    // endregion 业务接口
    // region HTTP回调
    @Override
    public void onHttpSuccessResponse(int httpTid, String httpName, Object response) {
        if (httpTid != requestId) {
            return;
        }
        ShareLotteryVO retValue = (ShareLotteryVO) response;
        ToastUtil2.showShort(retValue.resultDesc);
        dismiss();
    }

    @Override
    public void onHttpErrorResponse(int httpTid, String httpName, int resultCode, String resultMsg) {
        if (httpTid != requestId) {
            return;
        }
        ToastUtil2.showShort(resultMsg);
        dismiss();
    }
}
