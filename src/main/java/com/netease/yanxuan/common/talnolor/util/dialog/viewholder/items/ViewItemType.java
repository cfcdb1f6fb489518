/*
 * Integer view-type codes that dialog list items return from getViewType, so each row can be
 * matched to its view holder. The codes run from 0 to 17 with no gaps or repeats. A new type needs
 * an unused value, because two types that share a code cannot be told apart by view type.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

/**
 * 弹窗viewholder类型
 */
public class ViewItemType {
    public static final int SKU_ITEM = 0;  //sku弹窗
    public static final int COUPON_SEND_OUT = 1; //赠送优惠券模板
    public static final int SUBMIT_ALERT_INFO = 2; //提交订单模板弹出
    public static final int SUBMIT_ALERT_ACTIVITY_LIST = 3; //提交订单模板弹出活动
    public static final int COMMODITY_RESTRICT_TYPE = 4; //限购类型
    public static final int BUY_NOW_VIEWHOLDER = 5; //立即购买
    public static final int PAY_COMPLETE_MEMBER_GIFT_VIEW_HOLDER = 6; //支付完成会员礼包
    public static final int SALE_SERVICE_ADDRESS_ERROR = 7; //申请售后地址填写错误弹窗
    public static final int ITEM_ONLY_STRING_CONTENT_ITEM = 8; //仅含文字内容
    /**
     * The two super-member item classes return these two codes, 9 for a single right and 10 for a
     * group.
     */
    public static final int SUPER_MEM_RIGHTS_VIEWHOLDER = 9; //超级会员权益
    public static final int SUPER_MEM_RIGHTS_GROUP_VIEWHOLDER = 10;// 超级会员权益分组
    public static final int SUPER_MEM_CART_DETAIL = 11;// 超级会员购物车详情
    public static final int SUPER_MEM_CART_TIPS = 12;// tips
    public static final int NECESSARY_INFO_NOT_WRITE = 13; //必填信息未填写
    public static final int ECONOMICAL_CARD_TITLE = 14; //省钱卡 title
    public static final int ECONOMICAL_CARD_RED_ENVELOPE = 15; //省钱卡红包金额
    public static final int PRO_SAVE_MONEY_CALC = 16; //pro省钱结算对比
    public static final int PRO_RIGHTS_ITEMS = 17; //pro会员权益单个item
}
