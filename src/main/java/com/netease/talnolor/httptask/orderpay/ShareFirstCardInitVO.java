/*
 * Gathers the data for a card-binding share screen: button text, a tag, two rich-text tip lists, a
 * nested popup, an activity id, extra info, a dialog model, a share image link and two card-type
 * codes.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 获取绑卡分享图详情接口shareFirstcard返回的json解析
 */
public class ShareFirstCardInitVO extends BaseModel {
    public String btnDesc; //按钮描述
    public String tag; //标签
    public List<ComplexTextVO> descTip;
    public List<ComplexTextVO> discountTip;
    public ShareFirstCardPopWindowVO shareFirstCardPopWindow;
    public long activityId; //分享绑卡可叠加的活动id
    public String extendInfo; //额外信息
    public EconomicalCardDialogVO economicalCardDialogVO; //优惠分期经济互换弹窗
    public String activityUrl; //分享图链接
    public int discountCardType; //分期卡类型，com.netease.talnolor.httptask.orderpay.ShareFirstCardInitVO.ALI_CARD=1 表示支付宝
    public int discountCardActType; //微信的卡种，ALI_CARD=3时 为支付宝免密，0表示微信，其余值（比如1）为支付宝含密
    /**
     * These two constants are the values of discountCardType; because an int field defaults to 0,
     * an unset type reads as WX_CARD.
     */
    public static final int WX_CARD = 0; //微信分期
    public static final int ALI_CARD = 1; //支付宝分期
}
