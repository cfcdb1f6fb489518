/*
 * Plain data model extending BaseModel, with public fields for two tip strings, a subtotal, a
 * button, a pop-up window and highlight ranges.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.ItemPoolBtnVO;
import com.netease.yanxuan.httptask.shoppingcart.ProTipRangeVO;

import java.util.List;

/**
 * 页面底部提示
 */
public class CouponMergeVO extends BaseModel {
    public String tipText;
    public String promTip;
    /**
     * Stored as a String, not a number, so no arithmetic happens here.
     */
    public String subtotalPrice;
    public ItemPoolBtnVO btnVO;
    public ItemPoolPopVO popWindow;
    public List<ProTipRangeVO> highlightRangeList;
}
