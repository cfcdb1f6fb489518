/*
 * Parses the result of claiming coupons: a result code and message, the coupons granted, and an
 * optional calendar reminder. Getters and setters cover three of these fields.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

import java.util.List;

public class ActiveCouponResultModel extends BaseModel {

    // 错误码：1-领取成功，119000-缺失手机号，0-默认领取失败
    public int result;
    public String msg;
    // 领取手机优惠券列表
    public List<UserCouponVO> couponList;
    // 日历提醒
    public PromotionCalendarRemindVO calendarRemindVO;
    public boolean mobileBindV2Degrade;

    /**
     * Returns the stored list itself, so any change the caller makes also changes this model.
     */
    public List<UserCouponVO> getCouponList() {
        return couponList;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setCouponList(List<UserCouponVO> couponList) {
        this.couponList = couponList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
