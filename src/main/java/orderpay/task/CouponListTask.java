/*
 * Assembles the coupon list request body from either a single SKU with quantity or a cart string,
 * plus coupon, address, transaction and spmc options, and parses the reply as CouponListModel.
 * Every key is set in the constructor, so the task is fully configured once created.
 */
package orderpay.task;

import android.text.TextUtils;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.CouponListModel;

/**
 * 优惠券列表
 */
public class CouponListTask extends BaseWzpRequestTask {

    /**
     * @param skuId               商品ID，与count同时大于0时按单品查询
     * @param count               数量
     * @param orderCart           购物车信息，仅在未按单品查询时使用
     * @param couponId            指定的优惠券ID
     * @param selectedAddressId   选中的地址ID
     * @param transactionId       事务ID
     * @param orderId             订单ID，大于0时传入
     * @param extraItemService    服务信息
     * @param openSpmc            是否开启spmc
     * @param spmcCardType        spmc卡类型
     * @param userSelectCoupon    用户手动选择优惠券
     */
    public CouponListTask(long skuId, int count, String orderCart, long couponId, long selectedAddressId, String transactionId, long orderId, String extraItemService, boolean openSpmc, int spmcCardType, boolean userSelectCoupon) {
        // A SKU query needs both skuId and count above zero; otherwise the cart string is used if
        // non-empty. For example skuId 12 with count 0 falls through to orderCart, and with an
        // empty cart neither key is sent.
        if (skuId > 0 && count > 0) {
            bodyParams.put("skuId", skuId);
            bodyParams.put("count", count);
        } else if (!TextUtils.isEmpty(orderCart)) {
            bodyParams.put("orderCart", orderCart);
        }
        // These keys are always present, even when couponId or selectedAddressId is 0 or
        // transactionId is null; the address key is spelled selectedAddressID.
        bodyParams.put("couponId", couponId);
        bodyParams.put("selectedAddressID", selectedAddressId);
        bodyParams.put("transactionId", transactionId);
        // orderId is left out when 0 or less, and extraItemService when null or empty.
        if (orderId > 0) {
            bodyParams.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(extraItemService)) {
            bodyParams.put("extraItemService", extraItemService);
        }
        bodyParams.put("openSpmc", openSpmc);
        bodyParams.put("spmcCardType", spmcCardType);
        bodyParams.put("userSelectCoupon", userSelectCoupon);
    }

    @Override
    public Class getModelClass() {
        return CouponListModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/couponList.json";
    }

}
