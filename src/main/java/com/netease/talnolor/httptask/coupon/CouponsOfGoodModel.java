/*
 * Gathers a goods item's coupons and red packets, each split into final-price ones and others,
 * along with the final price, its formula and the discount lines.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

import java.util.List;

import app.util3.CollectionUtils;

public class CouponsOfGoodModel extends BaseModel {
    public ItemPriceDescVO finalPrice;
    public Formula formula;
    public List<UserCouponVO> finalPriceCoupons;
    public List<UserCouponVO> otherCoupons;
    public List<FormulaDiscount> discountList;
    public List<UserRedPacketVO> finalPriceRedPackets;
    public List<UserRedPacketVO> otherRedPackets;

    /**
     * Returns true only when all seven fields are empty: both single objects must be null and
     * every list empty by CollectionUtils.isEmpty. A single non-empty list makes it false. The
     * method is final, so subclasses cannot change this test.
     */
    public final boolean isEmpty() {
        return finalPrice == null && formula == null && CollectionUtils.isEmpty(discountList) && CollectionUtils.isEmpty(finalPriceCoupons) && CollectionUtils.isEmpty(finalPriceRedPackets) && CollectionUtils.isEmpty(otherCoupons) && CollectionUtils.isEmpty(otherRedPackets);
    }
}
