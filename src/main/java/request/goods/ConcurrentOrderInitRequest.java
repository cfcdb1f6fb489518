package request.goods;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ConcurrentOrderInitRequest extends BaseWzpRequestTask {
    public ConcurrentOrderInitRequest(@NonNull String orderCart, int hbFqNum) {
        // When no purchaseType is given, it defaults to 2.
        this(orderCart, hbFqNum, 2);
    }

    public ConcurrentOrderInitRequest(@NonNull String orderCart, int hbFqNum, int purchaseType) {
        // Parameters go in a JSON body. orderCart must parse as SimplePelbeViaVO and is
        // stored as that object. hbFqNum is left out unless it is positive.
        headers.put("Content-Type", "application/json;");

        bodyParams.put("orderCart", JSON.parseObject(orderCart, SimplePelbeViaVO.class));
        bodyParams.put("purchaseType", purchaseType);
        if (hbFqNum > 0) {
            bodyParams.put("hbFqNum", hbFqNum);
        }
    }


    @Override
    public Class getModelClass() {
        return ComposedOrderModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/concurrent/init.json";
    }
}
