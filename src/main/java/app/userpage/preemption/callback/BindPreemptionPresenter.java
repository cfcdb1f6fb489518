/*
 * Submits a code by creating a BindPreemption task and querying it with this presenter as the
 * callback, then forwards the result to the listener. Responses are matched by using the task
 * class name as the tag. Success also requires a BindPreemptionVO result. A null listener silently
 * drops both outcomes.
 */
package app.userpage.preemption.callback;

import android.content.Context;
import android.text.TextUtils;

import com.netease.talnolor.httptask.preemption.BindPreemptionVO;

import app.cart.dialog.code.CodeSubmitListener;
import app.http.request.ResponseCallback;
import app.preemption.BindPreemption;

/**
 * 绑定抢购码Presenter
 */
public class BindPreemptionPresenter implements CodeSubmitListener, ResponseCallback {
    public BindPreemptionListener listener;

    public BindPreemptionPresenter(BindPreemptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCodeSubmit(Context context, String code) {
        BindPreemption task = new BindPreemption(code);
        task.query(this);
    }

    //处理错误回调
    @Override
    public void onHttpErrorResponse(int totalCount, String tag, int errorCode, String message) {
        if (TextUtils.equals(BindPreemption.class.getName(), tag)) {
            if (listener != null) {
                listener.onBindPreemptionFailed(errorCode, message);
            }
        }
    }

    //处理成功回调
    @Override
    public void onHttpSuccessResponse(int totalCount, String tag, Object result) {
        // A matching tag with a result of another type is ignored, so the listener gets neither
        // success nor failure for that response.
        if (!TextUtils.equals(BindPreemption.class.getName(), tag) || !(result instanceof BindPreemptionVO)) {
            return;
        }
        BindPreemptionVO bindPreemptionVO = (BindPreemptionVO) result;
        if (listener != null) {
            listener.onBindPreemptionSuccess(bindPreemptionVO);
        }
    }
}
