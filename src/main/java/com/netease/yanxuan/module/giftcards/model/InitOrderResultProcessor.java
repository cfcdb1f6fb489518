/*
 * Starts order initialisation once the auth step reports success, then closes the calling screen
 * when the server answers. onSuccess shows a loading dialog, sends the order-init request with the
 * cart data, and keeps a weak reference to the activity plus that data for the callbacks. Both
 * callbacks act only on order-init responses, and only while the activity is still reachable.
 */
package com.netease.yanxuan.module.giftcards.model;

import android.app.Activity;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;

public class InitOrderResultProcessor extends RealNameAuthBaseResultProcessor implements HttpCallback {
    /**
     * Weak so a pending request does not keep a finished activity alive; if it has been cleared,
     * responses are ignored.
     */
    private WeakReference<Activity> mActivityRef;
    private String mData;//下单信息
    @Override
    public void onHttpErrorResponse(int requestCode, String requestName, int errorCode, String msg) {
        if (OrderInitRequest.class.getName().equals(requestName)) {
            if (mActivityRef != null && mActivityRef.get() != null) {
                Activity activity = mActivityRef.get();
                LoadingDialogHelper.dismiss(activity);
                ErrorHandler.showErrorCode(errorCode, msg);
                activity.finish();
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestName, Object result) {
        if (OrderInitRequest.class.getName().equals(requestName)) {
            if (mActivityRef != null && mActivityRef.get() != null) {
                Activity activity = mActivityRef.get();
                LoadingDialogHelper.dismiss(activity);
                if (result instanceof ComposedOrderModel) {
                    // The cart data saved in onSuccess is passed to the order screen along with
                    // the model.
                    OrderCommoditiesActivity.start(activity, (ComposedOrderModel) result, mData);
                } else {
                    ToastUtils.showToastByResId(R.string.scf_init_order_false);
                }
                // The activity is finished whether or not the result had the expected model type.
                activity.finish();
            }

        }
    }

    @Override
    public boolean onSuccess(Activity activity, String data) {
        LoadingDialogHelper.show(activity, false);
        OrderInitRequest request = new OrderInitRequest.OrderInitBuilder()
                .setOrderCart(data)
                .build();
        request.query(this);

        mActivityRef = new WeakReference<>(activity);
        mData = data;
        return false;
    }
}
