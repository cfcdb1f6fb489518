/*
 * Describes one red envelope or coupon entry. Server data covers ids, type codes, validity times,
 * price and rule text, tags, inapplicable goods and display colors. Three local UI flags sit
 * alongside it, and this class never sets them.
 */
package com.netease.yanxuan.httptask.userpage.redenvelope;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.RedPacketTag;
import com.netease.talnolor.httptask.orderpay.SkuSimpleVO;

import java.util.List;

public class RedEnvelopeVO extends BaseModel {
    // 非数据字段，用于商详页是否展开可用商品列表布局
    public boolean isExpanded;
    // 非数据字段，用于未登录打开红包界面刷新接口
    public boolean isRefershFlag;
    // 非数据字段，用于是否选中
    public boolean isSelected;
    /**
     * Both id and redPacketId are kept as sent; nothing here links or compares them.
     */
    public long id;
    public long redPacketId;
    public String backgroundPic;   // 背景图片
    public String name;
    // 红包类型: 1:平台券；2:分类券；3:品牌券；4:限定商品的店铺券；5:全场店铺券；6:新客专属券；7：SKU券；8:无门槛券 ,无用offline线下优惠券， 9:APP专享券，10,无门槛拉新券， 11:满就送
    // 12:单品类型，分享红包 13:品类分享红包
    public int type;
    // 拓展红包type,1等同于type=3 品牌优惠券，2等同于type=2 品类优惠券,缺省根据type判断
    // 3等同于type=3 品牌优惠券，使用场景使用"仅"，4等同于type=3 品牌优惠券，使用场景使用"仅"，
    // 5等同于满金额送（对应后台玩法“优惠券方式”的“满就送赠券”），6等同于直减（对应后台玩法“优惠券方式”的“直减赠券/立返赠券”），对应赠券箱
    public int redEnvelopeType;
    public String desc;
    public long startTime;
    public long endTime;
    public String timeDesc;
    /**
     * Price is held as text, so no arithmetic is done on it in this class.
     */
    public String price;
    public String ruleDesc;
    public String schemeUrl;
    public String tag; // 角标
    /**
     * Kept alongside the single tag string; the two are independent fields and neither is derived
     * from the other.
     */
    public List<RedPacketTag> tagList; // 角标列表
    // 不可用商品信息
    public List<SkuSimpleVO> unApplicableSkuList;
    public String unApplicableDesc;
    public String upGradientColor; //渐变色，上
    public String downGradientColor; //渐变色，下
    public String borderColor;   // 左边红边色值
    /**
     * A missing value leaves false, so an entry counts as unusable unless the data says otherwise.
     */
    public boolean canUse; // 优惠券是否可用
}
