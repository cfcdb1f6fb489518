/*
 * Builds the order initialization request from a cart string, an order id or a service
 * description. Every convenience constructor chains into the six-argument one, which adds only the
 * values that are set, always adds purchaseType, and appends the device seType and whether Alipay
 * is installed. The reply parses as ComposedOrderModel.
 */
package orderpay.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ExtraItemServiceVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.share.ShareUtil;

/**
 * 订单初始化
 */
public class OrderInitTask extends BaseWzpRequestTask {

    /**
     * 按订单ID初始化
     */
    public OrderInitTask(long orderId) {
        // Order id alone: no cart, no instalments, purchaseType 2 and no scene.
        this(null, orderId, 0, 2, null, null);
    }

    /**
     * 按服务信息初始化
     */
    public OrderInitTask(ExtraItemServiceVO extraItemService) {
        // Service only: orderId 0 keeps the orderId key out of the body.
        this(null, 0, 0, 2, null, extraItemService);
    }

    /**
     * 按购物车初始化
     */
    public OrderInitTask(@NonNull String orderCart) {
        // Chain example: new OrderInitTask("c") goes to ("c", 0), then ("c", 0, 2, null), then
        // ("c", 0, 0, 2, null, null), so the body gets orderCart c and purchaseType 2 but no
        // hbFqNum or scene.
        this(orderCart, 0);
    }

    /**
     * @param hbFqNum   花呗分期数
     */
    public OrderInitTask(@NonNull String orderCart, int hbFqNum) {
        this(orderCart, hbFqNum, 2, null);
    }

    /**
     * @param orderCart    同orderCart字段
     * @param hbFqNum      同hbFqNum字段
     * @param purchaseType 订单购买类型
     */
    public OrderInitTask(@NonNull String orderCart, int hbFqNum, int purchaseType, @Nullable Integer scene) {
        this(orderCart, 0, hbFqNum, purchaseType, scene, null);
    }

    /**
     * @param orderCart           购物车信息，不为空时传入
     * @param orderId             订单id，大于0时传入
     * @param hbFqNum             分期数，大于0时传入
     * @param purchaseType        购买类型
     * @param scene               订单入口，可空
     * @param extraItemService    服务信息，可空
     */
    public OrderInitTask(String orderCart, long orderId, int hbFqNum,
                         int purchaseType, Integer scene,
                         ExtraItemServiceVO extraItemService) {
        headers.put("Content-Type", "application/json;");
        if (!TextUtils.isEmpty(orderCart)) {
            bodyParams.put("orderCart", orderCart);
        }
        if (orderId > 0) {
            bodyParams.put("orderId", orderId);
        }

        // An hbFqNum of 0, the default from the shorter constructors, leaves the key out.
        if (hbFqNum > 0) {
            bodyParams.put("hbFqNum", hbFqNum);
        }

        bodyParams.put("purchaseType", purchaseType);

        // scene is an Integer so null can mean unset, unlike the int parameters, where zero means
        // unset.
        if (scene != null) {
            bodyParams.put("scene", scene);
        }

        if (extraItemService != null) {
            // The service object is serialized to a JSON string with fastjson before being stored,
            // unlike orderCart, which the caller already passes as a string.
            bodyParams.put("extraItemService", JSON.toJSONString(extraItemService));
        }
        // Both device values are read when the task is constructed, so a task built before Alipay
        // is installed still reports it as missing.
        bodyParams.put("seType", AndroidPayHelper.getInstance().getSeType());
        bodyParams.put("alipayInstalled", ShareUtil.getInstance().isAlipayInstalled());
    }


    @Override
    public Class getModelClass() {
        return ComposedOrderModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/init.json";
    }

}
