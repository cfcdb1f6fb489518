/*
 * Builds the coupon-list request for an order being placed, putting every input into the inherited
 * body map. The constructor chooses how the goods are described and adds the optional fields only
 * when they carry a value. getApi and getModelClass name the endpoint and CouponListModel as the
 * response type.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;

/**
 * 查询订单优惠券列表
 */
public class CouponListRequest extends BaseWzpCommonRequestTask {

    public CouponListRequest(long skuId, int count, String orderCartJson, long couponId,
                             long selectedAddressId, String transactionId, long orderId,
                             String extraItemService, boolean openSpmc, int spmcCardType,
                             boolean userSelectCoupon, @Nullable ComposeBuySelectVO composeBuySelect,
                             String patientId) {

        // Goods are sent either as one SKU or as a serialized cart, never both. A direct buy such
        // as skuId 1001 with count 2 wins even when orderCartJson is also set. If neither case
        // holds, no goods key is sent at all.
        if (skuId > 0 && count > 0) {
            mBodyMap.put("skuId", skuId);
            mBodyMap.put("count", count);
        } else if (!TextUtils.isEmpty(orderCartJson)) {
            mBodyMap.put("orderCart", orderCartJson);
        }
        // These keys are put unconditionally, so zero ids and a null transactionId are passed on
        // as given; for example, couponId 0 is still sent.
        mBodyMap.put("couponId", couponId);
        mBodyMap.put("selectedAddressID", selectedAddressId);
        mBodyMap.put("transactionId", transactionId);

        if (orderId > 0) {
            mBodyMap.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(extraItemService)) {
            mBodyMap.put("extraItemService", extraItemService);
        }
        mBodyMap.put("openSpmc", openSpmc);
        mBodyMap.put("spmcCardType", spmcCardType);
        mBodyMap.put("userSelectCoupon", userSelectCoupon);
        if (composeBuySelect != null) {
            mBodyMap.put("composeBuySelect", composeBuySelect);
        }
        if (!TextUtils.isEmpty(patientId)) {
            mBodyMap.put("patientId", patientId);
        }
    }

    @Override
    public Class getModelClass() {
        return CouponListModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/order/couponList.json";
    }
}
