/*
 * Holds a flash-sale discount breakdown: title, tip, discount and add-on purchase lists of
 * ItemActivityDescVO, final-price text, a button's title, link and type, and an integer user type.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 商品限时抢购优惠明细信息
 *
 */
public class ItemDiscountDetailVO extends BaseModel {
    //标题
    public String title;
    // 提示语
    public String tip;
    public String spmcDiscountDesc;
    //优惠明细
    public List<ItemActivityDescVO> discountDetailList;
    // 加价购优惠明细
    public List<ItemActivityDescVO> spmcExtDiscountList;
    public String spmcFinalPriceDesc;
    public String btnTitle;
    public String btnLinkUrl;
    public String btnType;
    public int userType;
}
