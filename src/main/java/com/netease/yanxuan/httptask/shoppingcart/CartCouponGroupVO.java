package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.neimodel.ComplexTextVO;

import java.util.List;

public class CartCouponGroupVO extends BaseModel {
    /**
     * The title comes as a list of ComplexTextVO pieces, not one string.
     */
    public List<ComplexTextVO> title;
    public List<UserCouponVO> couponList;
    public boolean rcmdCoupon;
}
