package app.httptask;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.yanxuan.module.pay.OrderPurchaseType;

/**
 * 订单初始化
 */

public class ConcurrentInitRequest extends BaseWzpCommonRequestTask {

    /**
     * Uses the NORMAL order purchase type.
     */
    public ConcurrentInitRequest(@NonNull String orderCart) {
        this(orderCart, OrderPurchaseType.NORMAL.getValue());
    }

    public ConcurrentInitRequest(@NonNull String orderCart, int purchaseType) {
        mHeaderMap.put("Content-Type", "application/json;");
        // orderCart is parsed from JSON into a SimplePelbeViaVO here, so malformed JSON fails
        // when the request is built, not when it is sent.
        mBodyMap.put("orderCart", JSON.parseObject(orderCart, SimplePelbeViaVO.class));
        mBodyMap.put("purchaseType", purchaseType);
    }

    @Override
    public String getApi() {
        return "/xhr/order/concurrent/init.json";
    }

    @Override
    public Class getModelClass() {
        return ComposedOrderModel.class;
    }
}
