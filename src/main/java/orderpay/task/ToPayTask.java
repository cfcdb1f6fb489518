/*
 * Requests the payment methods for one order, sending the order id and, if present, the device
 * seType as query strings; the reply parses as GetPayMethodModel.
 */
package orderpay.task;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;

public class ToPayTask extends BaseWzpRequestTask {

    public ToPayTask(long orderId, @Nullable String seType) {
        queryParams.put("orderId", Long.toString(orderId));
        // A null or empty seType omits the key, while orderId is sent even when 0.
        if (!TextUtils.isEmpty(seType)) {
            queryParams.put("seType", seType);
        }

    }

    @Override
    public Class getModelClass() {
        return GetPayMethodModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/topay.json";
    }

}
