package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

/**
 * 超级优惠券套餐模型
 */
public class CouponSaleItemVO extends BaseModel {

    /**
     * itemId is numeric, while codeIdStr keeps the code id as a string. Prices are doubles, so
     * round before comparing or summing them.
     */
    public long itemId;
    // 券码id，字串
    public String codeIdStr;
    // 原价
    public double originalPrice;
    // 零售价
    public double retailPrice;
    // 标题
    public String title;
    // 描述
    public String itemDesc;
    // 图标
    public String picUrl;
    // 标签
    public String tagName;
    // 状态 0 未开始 1 秒杀中 2 已抢光 3 已结束
    public int status;
    // 按钮文案
    public String buttonDesc;
    public String promDesc;
    // 按钮链接
    public String buttonUrl;
    // ui渲染
    public boolean isShowDivider;
}
