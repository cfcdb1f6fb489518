/*
 * Describes how a title is shown: its text, font size, colour id, height and underline flag, plus
 * an extended title-and-description model and a scheme link string.
 */
package com.netease.yanxuan.module.coupon.model;

import com.netease.libs.neimodel.BaseModel;

public class CouponSaleTitleModel extends BaseModel {
    public String title;
    /**
     * 标题字体大小
     */
    public int textSize;
    /**
     * 标题颜色
     */
    public int colorId;
    /**
     * 标题高度
     */
    public int height;
    /**
     * 是否显示下划线
     */
    public boolean isShowUnderline;

    /**
     * 扩展内容
     */
    public CouponSaleTitleExtModel extModel;

    public String schemeUrl;

}
