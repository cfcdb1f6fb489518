/*
 * Describes one cart group as sent by the server: its promotion (id, type, title, tips, jump
 * link), check and validity flags, the items in it, and optional trial, add-on preview and suit
 * data. localChecked and localShoppingCartMode are client-side values kept beside the server ones.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;
import com.netease.talnolor.httptask.shoppingcart.FreeTryCartVO;

public class CartGroupVO extends BaseStatisticsModel {

    public boolean foldCartGroup;           // 是否是购物车自身折叠
    /**
     * Used as both skuId and promId when a whole group is turned into a selection entry.
     */
    public long promId;
    /**
     * A value of 5 together with a non-null cartGroupSuit makes the group's selection entry take
     * its count and check state from the suit.
     */
    public int promType;
    public String promTitle;
    public String promTip;
    public String jumpTitle;
    public String logoUrl;
    public int localShoppingCartMode;
    //是否折叠提示信息
    public boolean showTable;
    public String tipUrl;

    public boolean canCheck;                // 商品是否可以被勾选
    public boolean checked;                 // 是否没有设置优惠券，而且商品时选中状态
    public String promotionBtn;             // 提示
    public String promotionTip;             // 提示
    public String showPromotionPrice;        // 商品满足优惠券满减差价
    public boolean couponSendOut;
    public boolean promSatisfy;
    public boolean invalid;
    public boolean showCheck;

    public boolean freeTryGroup;             //是否是试用商品
    public FreeTryCartVO freeTryCartVO;      // 试用活动信息

    public boolean localChecked;//当前选中状态是局部
    public List<CartItemVO> cartItemList;
    public AddBuyPreviewVO addBuyPreview;
    /**
     * Holds the suit's own count, check state and limits.
     */
    public CartGroupSuitVO cartGroupSuit;
}
