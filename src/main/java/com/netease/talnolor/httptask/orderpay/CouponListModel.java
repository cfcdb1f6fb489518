/*
 * Holds a list of user coupons plus the id of the chosen one, exposed both as public fields and
 * through plain getters and setters.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CouponListModel extends BaseModel {

    public List<UserCouponVO> couponList;
    /**
     * 选中的优惠券id
     */
    public long selectedCouponId;

    public List<UserCouponVO> getCouponList() {
        return couponList;
    }

    public long getSelectedCouponId() {
        return selectedCouponId;
    }

    /**
     * Keeps the caller's list reference as given, without copying it.
     */
    public void setCouponList(List<UserCouponVO> couponList) {
        this.couponList = couponList;
    }

    public void setSelectedCouponId(long selectedCouponId) {
        this.selectedCouponId = selectedCouponId;
    }
}
