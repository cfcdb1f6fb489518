/*
 * Loads the payment methods for one order and hands them to a single callback, adding the current
 * BaiTiao status model when the response includes QuHua pay. fetch stores the callback, clears the
 * cancel flag and starts a ToPayTask with this object as its response handler. The synchronized
 * HTTP handlers then funnel into notifyResult, which picks cancelled, success or failure and then
 * drops the callback. cancel only sets a flag, so the request still completes but reports
 * onPayMethodFetchCancelled instead.
 */
package app.order.quickpay;

import android.text.TextUtils;

import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusFetcher;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;

import app.http.request.ResponseCallback;
import app.util3.LogUtils2;
import orderpay.task.ToPayTask;

/**
 * <p>
 * 查询可用支付方式和白条信息
 */
public class PayMethodFetcher implements ResponseCallback {
    public PayMethodCallback mCallback;
    /**
     * Read when the response arrives, not when cancel is called; a cancel after the result has
     * been delivered has no effect.
     */
    public boolean isCancel = false;

    public interface PayMethodCallback {
        void onPayMethodFetchSuccess(GetPayMethodModel getPayMethodModel, NEBaiTiaoStatusModel baiTiaoStatusModel);

        void onPayMethodFetchFailed();

        void onPayMethodFetchCancelled();
    }

    public void cancel() {
        isCancel = true;
    }

    /**
     * 拉取支付方式信息
     *
     * @param orderId  订单id
     * @param callBack
     */
    public void fetch(long orderId, PayMethodCallback callBack) {
        mCallback = callBack;
        isCancel = false;
        final ToPayTask task = new ToPayTask(orderId, AndroidPayHelper.getInstance().getSeType());
        task.query(this);
    }

    public final synchronized void notifyResult(boolean isSuccess, boolean cancelled, GetPayMethodModel payMethodModel, NEBaiTiaoStatusModel baiTiaoModel) {
        if (cancelled) {
            if (mCallback != null) {
                mCallback.onPayMethodFetchCancelled();
            }
        } else if (isSuccess) {
            if (mCallback != null) {
                mCallback.onPayMethodFetchSuccess(payMethodModel, baiTiaoModel);
            }
        } else {
            if (mCallback != null) {
                mCallback.onPayMethodFetchFailed();
            }
        }
        // Each fetch delivers at most one result; any further response finds no callback.
        mCallback = null;
    }

    @Override
    public synchronized void onHttpSuccessResponse(int tid, String className, Object data) {
        // Responses tagged with any other task class are ignored.
        if (TextUtils.equals(ToPayTask.class.getName(), className)) {
            if (data instanceof GetPayMethodModel) {
                GetPayMethodModel result = (GetPayMethodModel) data;
                if (result.getQuHuaPay() == null) {
                    LogUtils2.info("PayMethodFetcher", "GetPayMethodHttpTask quHuaPay is null");
                    notifyResult(true, isCancel, result, null);
                } else {
                    LogUtils2.info("PayMethodFetcher", "GetPayMethodHttpTask: BaiTiaoModel first, GetPayMethod second");
                    // The BaiTiao status is not fetched here; it is whatever
                    // NEBaiTiaoStatusFetcher returns at this moment.
                    notifyResult(true, isCancel, result, NEBaiTiaoStatusFetcher.getInstance().getStatusModel());
                }
            } else {
                notifyResult(false, isCancel, null, null);
            }
        }
    }

    @Override
    public synchronized void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        if (TextUtils.equals(ToPayTask.class.getName(), className)) {
            LogUtils2.info("PayMethodFetcher", "onHttpErrorResponse");
            notifyResult(false, isCancel, null, null);
        }
    }
}
