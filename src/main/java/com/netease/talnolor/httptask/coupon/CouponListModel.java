/*
 * Wraps a list of user coupons and a hasMore flag behind plain getters and setters. The setters
 * store the list reference as given, and the getters return that same reference without copying.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

import java.util.List;

public class CouponListModel extends BaseModel {
    private List<UserCouponVO> list;

    private boolean hasMore;

    public List<UserCouponVO> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<UserCouponVO> list) {
        this.list = list;
    }
}
